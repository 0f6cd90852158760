/*
 * Shows up to nine users from a BatchFollowPresenter as selectable rows with avatar, nickname, age
 * and a select marker. Each holder gets one click listener when it is created. A click flips that
 * user's selected flag in the presenter's data and then redraws the list. Selection state
 * therefore lives in the User objects, not in the adapter.
 */
package app.chat.dialog;

import android.view.View;

import app.presenter.BatchFollowPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.User;
import com.bravatro.pelsaro.R;

public class BatchFollowAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public BatchFollowPresenter presenter;

    public BatchFollowAdapter(BatchFollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listener is attached once per holder, not on every bind. It reads the holder's
        // current position at click time, so a recycled row acts on the user it shows now.
        holder.itemView.setOnClickListener(new BatchSelectClickListener((holder)));
    }

    public class BatchSelectClickListener extends SafeClickListener {
        public ViewHolder holder;

        public BatchSelectClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            // 单击事件
            presenter.getUserAt(holder.getItemPosition()).setSelect(!presenter.getUserAt(holder.getItemPosition()).isSelect());
            BatchFollowAdapter.this.notifyDataChanged();
        }
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        User user = presenter.getUserAt(position);
        // A null user returns before any view is set, so the row keeps whatever it showed before.
        if (user == null) {
            return;
        }
        holder.setImageUrl(R.id.iv_avatar, user.getAvatar_url());
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setText(R.id.tv_age, user.getAge() + "");
        holder.setSelected(R.id.iv_select, user.isSelect());
        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_batch_follow;
    }

    @Override
    public int getDataCount() {
        // Caps the row count at nine: a list of 12 users shows 9 rows, and a list of 4 shows 4.
        return Math.min(presenter.getUserList().size(), 9);
    }
}
