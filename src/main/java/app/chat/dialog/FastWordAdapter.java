/*
 * Lists quick-reply phrases held by a FastWordPresenter, one text row each. Clicking a row passes
 * its current position to the presenter's selectWord, which decides what happens next. The adapter
 * keeps no selection state of its own.
 */
package app.chat.dialog;

import android.view.View;

import app.presenter.FastWordPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.FastWord;
import com.bravatro.pelsaro.R;

public class FastWordAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public FastWordPresenter presenter;

    public FastWordAdapter(FastWordPresenter fastWordPresenter){
        this.presenter = fastWordPresenter;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listener is created once per holder and resolves the position only when clicked, so
        // it follows the holder through recycling.
        holder.itemView.setOnClickListener(new FastWordClickListener(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        FastWord fastWord = presenter.getFastWord(position);
        if(fastWord == null){
            return;
        }
        holder.setText(R.id.tv_content, fastWord.getContent());
        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_topic;
    }

    @Override
    public int getDataCount() {
        // The row count follows the presenter's list size directly, with no cap.
        return presenter.getFastWords().size();
    }

    public class FastWordClickListener extends SafeClickListener {
        public ViewHolder holder;
        public FastWordClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            presenter.selectWord(holder.getItemPosition());
        }
    }
}
