/*
 * Shows the presenter's quick-reply phrases in a RecyclerView and, when a row is tapped, asks the
 * same presenter to show the message at that row's position. The adapter keeps no list of its own.
 * Row count and binding both read getFastWords() from the presenter each time, so the presenter
 * owns the data.
 */
package app.chat.dialog;

import android.view.View;

import com.app.model.protocol.bean.FastWord;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.presenter.ChatPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class FastWordAdapter2 extends BaseRecyclerAdapter<ViewHolder> {

    /**
     * Keeps the holder it was made for and reads the holder's position when the click happens, not
     * when the listener is attached.
     */
    public class ClickListener extends SafeClickListener {

        public ViewHolder viewHolder;

        public ClickListener(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onSafeClick(View v) {
            dataSource.showMessageAt(viewHolder.getPosition());
        }
    }

    public ChatPresenter dataSource;

    public FastWordAdapter2(ChatPresenter dataSource) {
        this.dataSource = dataSource;
    }
    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listener is attached once per created holder, not on every bind, so a recycled row
        // keeps the same listener.
        holder.itemView.setOnClickListener(new ClickListener(holder));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<FastWord> messages = dataSource.getFastWords();
        // A null list also gives a count of zero, so this guard only matters if the list turns
        // null between counting and binding.
        if(messages == null) return;
        holder.setText(R.id.tv_content,messages.get(position).getContent());
        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout. item_chatbottom;
    }

    @Override
    public int getItemCount() {
        return dataSource.getFastWords() == null ? 0 : dataSource.getFastWords().size();
    }
}
