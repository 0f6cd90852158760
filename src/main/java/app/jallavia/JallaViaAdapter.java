/*
 * RecyclerView adapter that renders one item_commond_words row per JallaViaInfo. It reads both the
 * item count and the items straight from JallaViaPresenter.getWords(), so that list must not
 * change without notifying the adapter. Tapping a row hands its position to presenter.copyWord.
 */
package app.jallavia;

import android.view.View;

import com.app.model.protocol.bean.JallaViaInfo;
import com.pelsaro.commond_words.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class JallaViaAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public JallaViaPresenter presenter;

    public JallaViaAdapter(JallaViaPresenter presenter) {
        this.presenter=presenter;
    }

    public class ItemClickListener extends SafeClickListener {
        public ViewHolder viewHolder;

        public ItemClickListener(ViewHolder viewHolder) {
            this.viewHolder=viewHolder;
        }

        @Override
        public void onSafeClick(View view) {
            // The position is read at click time rather than bind time, so the row's current index
            // is used after inserts or removals.
            int position =viewHolder.getItemPosition();
            presenter.copyWord(position);
        }
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new ItemClickListener(holder));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_commond_words;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        JallaViaInfo info =presenter.getWords().get(position);
        // Null entries are skipped, which leaves a recycled row showing whatever text it last
        // held.
        if(null==info){
            return;
        }
        holder.setText(R.id.tv_comond_word,info.getContent());
        holder.itemView.setTag(holder);
    }

    @Override
    public int getDataCount() {
        return presenter.getWords().size();
    }

}
