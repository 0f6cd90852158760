package tabs;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Hears a tab strip: a tab newly selected, or the selected tab tapped again.
 */
public interface TabSelectListener extends OnTabSelectListener {
    void onTabSelected(int position);

    void onTabReselected(int position);
}
