package drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch callback for a grid whose items can be dragged into another order (no swiping). The
 * adapter moves its data when it is an ItemMover; otherwise nothing moves.
 */
public class DragConfig extends ItemTouchHelper.Callback {

    /** An adapter whose items can change places; returns false when the move is refused. */
    public interface ItemMover {
        boolean moveItem(int from, int to);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions, since grid items move sideways as well as up and down.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so items are never swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof ItemMover)) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        // Either position can be RecyclerView.NO_POSITION (-1) while a layout is pending. moveItem
        // receives it as is and must refuse it.
        int to = target.getAdapterPosition();
        if (((ItemMover) adapter).moveItem(from, to)) {
            // Notified only after the data moved, so the list on screen and the adapter's data
            // stay in the same order.
            adapter.notifyItemMoved(from, to);
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
