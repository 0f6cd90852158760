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
    public void es(RecyclerView.ViewHolder holder) {
        wrappedAdapter.es(holder);
        super.es(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Item queries go straight to the wrapped adapter, so this class adds no items or view
        // types of its own.
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void ij(RecyclerView.ViewHolder holder) {
        super.ij(holder);
        wrappedAdapter.ij(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The wrapped adapter binds first, so the view already shows its content when the
        // animators start on itemView.
        wrappedAdapter.onBindViewHolder(holder, position);
        int adapterPosition = holder.getAdapterPosition();
        // With firstOnly set, only positions beyond the highest one animated so far are animated.
        // Scrolling back shows rows without animation. Clearing firstOnly animates every bind.
        if (!firstOnly || adapterPosition > lastPosition) {
            for (Animator anim : createAnimators(holder.itemView)) {
                anim.setDuration(duration).start();
                anim.setInterpolator(interpolator);
            }
            // Binds at 0, 1 and 2 leave lastPosition at 2, so a later rebind of 1 is not animated.
            lastPosition = adapterPosition;
        } else {
            // Binds that are not animated take this branch; a recycled view may still carry
            // properties set by an earlier animator.
            ViewHelper.clear(holder.itemView);
        }
    }

    @Override
    public void ji(RecyclerView.AdapterDataObserver adapterDataObserver) {
        super.ji(adapterDataObserver);
        wrappedAdapter.ji(adapterDataObserver);
    }

    @Override
    public void og(RecyclerView recyclerView) {
        super.og(recyclerView);
        wrappedAdapter.og(recyclerView);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public void ul(RecyclerView recyclerView) {
        super.ul(recyclerView);
        wrappedAdapter.ul(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void ws(RecyclerView.AdapterDataObserver adapterDataObserver) {
        super.ws(adapterDataObserver);
        wrappedAdapter.ws(adapterDataObserver);
    }

    @Override
    public void ze(RecyclerView.ViewHolder holder) {
        super.ze(holder);
        wrappedAdapter.ze(holder);
    }

}
