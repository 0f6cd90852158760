package tabs;

/**
 * One tab of a tab strip: its title and its icons (0 for none) when selected and not.
 */
public interface TabEntry {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
