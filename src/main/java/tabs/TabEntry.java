package tabs;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a tab strip: its title and its icons (0 for none) when selected and not; the tab
 * strip's own tab entity.
 */
public interface TabEntry extends CustomTabEntity {
}
