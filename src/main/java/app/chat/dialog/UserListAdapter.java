/*
 * Shows up to nine users from a UserSelectPresenter with avatar, nickname, age, a select marker
 * and one extra detail line. Clicking a row toggles that user's selected flag in the presenter's
 * data and redraws the list. Selection therefore lives in the User objects.
 */
package app.chat.dialog;

import android.text.TextUtils;
import android.view.View;

import app.presenter.UserSelectPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.User;
import com.bravatro.pelsaro.R;

public class UserListAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public UserSelectPresenter presenter;

    public UserListAdapter(UserSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new UserSelectClickListener((holder)));
    }

    public class UserSelectClickListener extends SafeClickListener {
        public ViewHolder holder;

        public UserSelectClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            // 单击事件
            presenter.getUser(holder.getItemPosition()).setSelect(!presenter.getUser(holder.getItemPosition()).isSelect());
            UserListAdapter.this.notifyDataChanged();
        }
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        User user = presenter.getUser(position);
        if (user == null) {
            return;
        }
        holder.setImageUrl(R.id.iv_avatar, user.getAvatar_url());
        holder.setText(R.id.tv_nickname, user.getNickname());
        holder.setText(R.id.tv_age, user.getAge() + "");
        holder.setSelected(R.id.iv_select, user.isSelect());
        // When show_today_fate_content equals "age", tv_content is marked selected and shows the
        // age. Any other value, including null, shows the location text and leaves it unselected.
        holder.setSelected(R.id.tv_content, TextUtils.equals(user.getShow_today_fate_content(), "age"));
        holder.setText(R.id.tv_content, TextUtils.equals(user.getShow_today_fate_content(), "age") ? user.getAge() : user.getLocation_text());
        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_today_fate;
    }

    @Override
    public int getDataCount() {
        // At most nine rows: 15 users give 9 rows, and 3 users give 3.
        return Math.min(presenter.getUsers().size(), 9);
    }
}
