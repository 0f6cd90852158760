package app.adapter;

/**
 * Told which item of a barrage was tapped, with its holder.
 */
public interface ItemProvider<T> {

    /**
     * holder.item is the same item that is passed here.
     */
    void onItemClick(BaseRecyclerAdapter.ItemViewHolder<T> holder, T item);
}
