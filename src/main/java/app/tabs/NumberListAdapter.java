/*
 * RecyclerView adapter for a list of number choices, each row showing a description and its
 * number. Every bind sets a click listener that captures that row's position and item. A click
 * reports the position and item to the listener, if one is set at click time.
 */
package app.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import com.app.model.protocol.bean.SelectNumber;

import java.util.List;

public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.NumberHolder> {
    public List<SelectNumber> numbers;
    public Context context;
    public OnNumberClickListener listener;

    public interface OnNumberClickListener {
        void onNumberClick(int position, SelectNumber number);
    }

    public void setListener(OnNumberClickListener l) {
        listener = l;
    }


    public NumberListAdapter(Context context, List<SelectNumber> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the context passed to the constructor, not the parent's context, and inflates
        // without attaching because RecyclerView adds the row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_number, viewGroup, false);
        NumberHolder holder = new NumberHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(NumberHolder numberHolder, final int position) {
        final SelectNumber selectNumber = numbers.get(position);
        numberHolder.contentView.setText(selectNumber.getDesc());
        // Adding an empty string turns the number into text, so setText receives a CharSequence
        // and not an int, which would be read as a resource id.
        numberHolder.numberView.setText(selectNumber.getNum() + "");
        // The listener is replaced on each bind, so a recycled row reports its latest position and
        // item.
        numberHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked on click, so setListener can be called after rows are
                // bound.
                if (listener != null) {
                    listener.onNumberClick(position, selectNumber);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    /**
     * Holds the two text views, looked up once when the row is inflated.
     */
    public class NumberHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView numberView;

        public NumberHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }
}
