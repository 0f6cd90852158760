package tabs;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Hears a tab strip: a tab newly selected, or the selected tab tapped again; the tab strip's own
 * listener.
 */
public interface TabSelectListener extends OnTabSelectListener {
}
