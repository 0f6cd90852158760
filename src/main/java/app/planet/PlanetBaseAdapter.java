package app.planet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the planets of a planet sphere (com.app.views.soulplanet.view.SoulPlanetsView): how
 * many, the view of each, and its level (which sets its colour depth on the sphere).
 */
public abstract class PlanetBaseAdapter {
    public OnDataSetChangeListener onDataSetChangeListener;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract int getLevel(int position);

    /** Updates a planet's view after the sphere moved (its depth changed). */
    public abstract void updateView(View view, int position);

    /** Rebuilds the sphere from the adapter's current data. */
    public final void notifyDataSetChanged() {
        if (onDataSetChangeListener != null) {
            onDataSetChangeListener.onChange();
        }
    }

    public void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        onDataSetChangeListener = listener;
    }

    public interface OnDataSetChangeListener {
        void onChange();
    }
}
