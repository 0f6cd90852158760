/*
 * Adapts a list of items to a RecyclerView. The view-type-aware creation records the parent and
 * defers to the subclass's no-argument factory. Binding passes through onBindHolder and bindHolder
 * to bindItem with the item at that position. A null list is replaced by an empty one, so the
 * count and lookups never meet null.
 */
package videohome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items: subclasses make an item's holder and fill it for an item.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> datas;
    public ViewGroup parent;

    public BaseAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Called only from onCreateViewHolder(ViewGroup, int) after parent is set, so a subclass can
     * use inflateItemView inside it.
     */
    public abstract VH onCreateViewHolder();

    public abstract void bindItem(VH holder, T data, int position);

    /** Inflates an item layout into the list. */
    public View inflateItemView(int layoutId) {
        // Inflates with attachToRoot false, because RecyclerView adds the item view to the list
        // itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        return onCreateViewHolder();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(VH holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(VH holder, int position) {
        bindItem(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setData(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Positions out of range, such as -1, give null instead of throwing.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }
}
