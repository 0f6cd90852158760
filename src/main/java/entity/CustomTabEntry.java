/*
 * A TabEntry that holds only a title; both icon resource ids are 0.
 */
package entity;

import tabs.TabEntry;

/**
 * A tab with a title and no icons.
 */
public class CustomTabEntry implements TabEntry {
    public final String title;

    public CustomTabEntry(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
