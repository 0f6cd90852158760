/*
 * Wraps another RecyclerView adapter, forwarding item count, view types, ids, holder creation,
 * binding and lifecycle callbacks to it, and adds an entrance animation on bind. Subclasses supply
 * the animators through createAnimators. onBindViewHolder lets the wrapped adapter bind first,
 * then runs those animators with the shared duration and interpolator. lastPosition and firstOnly
 * together decide whether a rebound position animates again.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter with animation extensions.
 */
public abstract class BaseAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Wrapped adapter.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * Duration of the animation in milliseconds.
     */
    public int duration = 250;
    /**
     * Interpolator for the animation.
     */
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Index of the last item that was animated.
     */
    public int lastPosition = -1;
    /**
     * Indicates if the animation should only be run the first time.
     */
    public boolean firstOnly = true;

    /**
     * Constructor.
     *
     * @param wrapped Wrapped adapter.
     */
    public BaseAnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped) {
        // The wrapped adapter owns the data and the view holders; this adapter only forwards to
        // it.
        wrappedAdapter = wrapped;
    }

    /**
     * Animators.
     *
     * @param view View.
     * @return Animators.
     */
    public abstract Animator[] createAnimators(View view);

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
        // The position is read from the holder rather than taken from the argument, so it is the
        // holder's adapter position at bind time.
        int adapterPosition = holder.getAdapterPosition();
        // With firstOnly true, only positions beyond the furthest one animated so far run: binding
        // 0, 1, 2 animates each, and scrolling back to 1 does not, since 1 is not greater than 2.
        // With firstOnly false every bind animates.
        if (!firstOnly || adapterPosition > lastPosition) {
            for (Animator anim : createAnimators(holder.itemView)) {
                anim.setDuration(duration).start();
                anim.setInterpolator(interpolator);
            }
            // Records the furthest animated position. When firstOnly is false it just tracks the
            // latest bound position, so it can move backwards.
            lastPosition = adapterPosition;
        } else {
            // Holders are recycled, so a view skipped here may be one that was animated earlier.
            // ViewHelper.clear is applied to it instead of the animators.
            ViewHelper.clear(holder.itemView);
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        // Registering the observer on both adapters lets change notifications raised by the
        // wrapped adapter reach the RecyclerView that observes this one.
        super.registerAdapterDataObserver(adapterDataObserver);
        wrappedAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Count, ids and view types all come from the wrapped adapter, so positions seen here
        // match positions in it.
        return wrappedAdapter.getItemCount();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are the wrapped adapter's own types, so onBindViewHolder can hand them straight
        // back to it.
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        super.unregisterAdapterDataObserver(adapterDataObserver);
        wrappedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        wrappedAdapter.onViewDetachedFromWindow(holder);
    }

}
