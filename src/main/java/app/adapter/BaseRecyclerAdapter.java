package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravatro.barrage.ui.BarrageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a barrage: the items that fly across it, the layout of each and its holder. A tap
 * on an item (when the barrage allows taps) goes to the item listener.
 */
public abstract class BaseRecyclerAdapter<T> {

    /** The views of one barrage item. */
    public abstract static class ItemViewHolder<T> {
        public final View itemView;
        public T item;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public abstract void bindData(T item);
    }

    public final ItemProvider<T> listener;
    public final Context context;
    /**
     * Owned by the adapter: setItems copies the given list, so later changes to that list are not
     * seen.
     */
    public final List<T> items = new ArrayList<T>();
    public BarrageView barrageView;

    public BaseRecyclerAdapter(ItemProvider<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public abstract int getItemLayoutId(T item);

    public abstract ItemViewHolder<T> onCreateHolder(View itemView, int viewType);

    /** Replaces the items; the barrage starts sending them. */
    public void setItems(List<T> list) {
        items.clear();
        // A null list just empties the barrage.
        if (list != null) {
            items.addAll(list);
        }
        // Before attach the items are only stored; no barrage is told.
        if (barrageView != null) {
            barrageView.onItemsChanged();
        }
    }

    public void addItem(T item) {
        items.add(item);
        if (barrageView != null) {
            barrageView.onItemsChanged();
        }
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void attach(BarrageView view) {
        barrageView = view;
    }

    /** Makes the view of an item, bound and (when taps are on) clickable. */
    public View createItemView(ViewGroup parent, final T item, boolean clickable) {
        // Inflated without being attached, so the caller adds the view to the barrage.
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(item), parent, false);
        // The view type is always 0; each item's layout comes from getItemLayoutId instead.
        final ItemViewHolder<T> holder = onCreateHolder(view, 0);
        holder.item = item;
        holder.bindData(item);
        // Without a listener the view is never clickable, whatever the barrage allows.
        if (clickable && listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder, item);
                }
            });
        }
        return view;
    }
}
