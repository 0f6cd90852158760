/*
 * Page transformer type that PageChangeListenerGroup keeps in its list.
 */
package app.ui.tabs;

import androidx.viewpager.widget.ViewPager;

public interface PageScrollListener extends ViewPager.PageTransformer {

}
