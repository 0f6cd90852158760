package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener: told when a tab is selected, or tapped again (named as the app's build of the library names them).
 */
public interface OnTabSelectListener {
    void onTabSelected(int position);

    void onTabReselected(int position);
}
