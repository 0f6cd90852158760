/*
 * Footer contract that adds a switch for the no-more-data state.
 */
package app.refresh;

public interface RefreshFooterComponent extends RefreshComponent {

    boolean setEnableNoMoreData(boolean enable);
}
