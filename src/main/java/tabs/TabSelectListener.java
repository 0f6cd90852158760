package tabs;

/**
 * Hears a tab strip: a tab newly selected, or the selected tab tapped again.
 */
public interface TabSelectListener {
    void onTabSelected(int position);

    void onTabReselected(int position);
}
