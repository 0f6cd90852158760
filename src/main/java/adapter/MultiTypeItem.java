package adapter;

/**
 * An item of a list with several layouts: its view type picks the layout.
 */
public interface MultiTypeItem {
    /**
     * Items of the same type share one layout.
     */
    int getType();
}
