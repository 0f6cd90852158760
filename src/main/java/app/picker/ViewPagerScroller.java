/*
 * Replaces a ViewPager's scroller with an MScroller when constructed, so paging scrolls can then
 * be controlled through getScroller.
 */
package app.picker;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.widget.MScroller;

import java.lang.reflect.Field;

public class ViewPagerScroller {
    public ViewPager viewPager;
    public MScroller scroller;

    public ViewPagerScroller(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.injectScroller();
    }

    // replaces the ViewPager's internal scroller field through reflection
    public final void injectScroller() {
        this.scroller = new MScroller(this.viewPager.getContext());

        try {
            // Looks up the declared ViewPager field named "kv". If the lookup or the set fails,
            // the error is printed, the pager keeps its own scroller, and getScroller still
            // returns the new MScroller, which is not attached.
            Field field = ViewPager.class.getDeclaredField("kv");
            field.setAccessible(true);
            field.set(this.viewPager, this.scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public MScroller getScroller() {
        return this.scroller;
    }

}
