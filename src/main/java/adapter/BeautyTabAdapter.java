/*
 * Draws one text tab per presenter item, reading the items and the current index from the
 * presenter on every bind. A tap asks the presenter to select that position and redraws all tabs
 * so the highlight moves.
 */
package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.BeautySettingsPresenter;

/**
 * The tabs of the beauty settings (smoothing, whitening, rosiness): tapping one selects it, and the
 * seek bar then shows and sets its level.
 */
public class BeautyTabAdapter extends RecyclerView.Adapter<BeautyTabAdapter.TabHolder> {

    /**
     * These are ARGB values: opaque white for the selected tab, and white at alpha 0x99 (153/255,
     * about 60%) for the others.
     */
    public static final int COLOR_SELECTED = 0xffffffff;
    public static final int COLOR_NORMAL = 0x99ffffff;

    public final Context context;
    public final BeautySettingsPresenter presenter;

    public BeautyTabAdapter(Context context, BeautySettingsPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Keys without a label here are shown as they are.
     */
    public static String label(String item) {
        if ("smoothness".equals(item)) {
            return "磨皮";
        } else if ("lightening".equals(item)) {
            return "美白";
        } else if ("redness".equals(item)) {
            return "红润";
        }
        return item;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // This is 12dp in pixels; at density 3 that is 36px left and right, and half of it, 18px,
        // above and below.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        boolean selected = position == presenter.getCurrentIndex();
        holder.text.setText(label(presenter.getItem(position)));
        holder.text.setSelected(selected);
        holder.text.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    @Override
    public int getItemCount() {
        return presenter.getItems().size();
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TabHolder(TextView view) {
            super(view);
            text = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the row is being removed or before a new
                    // layout, so the tap is ignored then.
                    if (position != RecyclerView.NO_POSITION) {
                        presenter.selectItem(position);
                        // Every tab is redrawn, not only the tapped one, because the previously
                        // selected tab must lose its white color too.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
