/*
 * Shows the greeting phrases held by the chat presenter as list rows and reports a tapped row back
 * to it. Each row reads its text from the presenter by position. The click listener is added once
 * when a holder is created, and it asks the holder for its position only at tap time, so a reused
 * holder reports the row it shows now.
 */
package app.chat;

import android.view.View;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import com.pelsaro.chat.R;

public class ChatBottomAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public ChatPresenter source;

    public ChatBottomAdapter(ChatPresenter source) {
        this.source = source;
    }

    public static ChatPresenter getSource(ChatBottomAdapter adapter) {
        return adapter.source;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_chatbottom;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new ChatBottomClickListener(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        String greetings = source.getGreeting(position);
        holder.setText(R.id.tv_content, greetings);
        holder.itemView.setTag(holder);
    }

    @Override
    public int getDataCount() {
        // A null greeting list counts as empty, giving zero rows.
        return source.getGreetings() == null ? 0 : source.getGreetings().size();
    }


    public class ChatBottomClickListener extends SafeClickListener {
        public ViewHolder holder;

        public ChatBottomClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            source.notifyItemUpdated(holder.getHolderPosition());
        }
    }
}
