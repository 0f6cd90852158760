/*
 * Shows a list of text phrases in a RecyclerView, with each phrase set on the tv_item text view of
 * an inflated row. One shared click listener, given through setClickListener, is attached to every
 * row's text view when the row is bound. The listener therefore receives the clicked view, not the
 * row position.
 */
package qs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.R;
import com.braletia.shape.AnsenTextView;

import java.util.List;

public class UsefulExpressionsAdapter extends RecyclerView.Adapter<UsefulExpressionsAdapter.PreviewHolder> {
    public List<String> items;
    public Context context;
    public View.OnClickListener clickListener;


    public UsefulExpressionsAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating with the parent and attachToRoot set to false takes layout params from the
        // parent without adding the row to it; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_useful_expressions_preview_item, parent, false);
        return new PreviewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviewHolder holder, final int position) {
        String item = items.get(position);
        ((AnsenTextView) holder.itemView.findViewById(R.id.tv_item)).setText(item);
        // Rows bound before setClickListener is called keep the earlier listener, which may be
        // null, until they are bound again.
        holder.itemView.findViewById(R.id.tv_item).setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public class PreviewHolder extends RecyclerView.ViewHolder {

        public PreviewHolder(View itemView) {
            super(itemView);
        }
    }
}
