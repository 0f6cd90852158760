package adapter;

import android.view.View;

import app.tabs.ViewHolder;

/**
 * The row holder that BaseRecyclerAdapter builds for the adapters naming this type; all the
 * row helpers are those of app.tabs.ViewHolder.
 */
public class ItemViewHolder extends ViewHolder {

    /**
     * Adds no state or behaviour to ViewHolder.
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
