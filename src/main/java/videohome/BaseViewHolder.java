package videohome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item's views; an item can be marked active (the one that plays).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public boolean active;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The item's position in the adapter, or -1 while it has none. */
    public int getItemPosition() {
        // RecyclerView gives NO_POSITION (-1) while the holder is being laid out or removed.
        return getAdapterPosition();
    }

    public void setActive(boolean active) {
        this.active = active;
        // The view's activated state is set too, so state_activated selectors follow it.
        itemView.setActivated(active);
    }

    public boolean isActive() {
        return active;
    }
}
