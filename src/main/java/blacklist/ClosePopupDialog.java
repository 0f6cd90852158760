/*
 * Shows one row per user in the presenter's list and reads the count and each row from that live
 * list, so refreshList after the list changes redraws it. Each row's unblock button is wired once
 * per view holder. On a tap it looks up the user at the holder's current position and asks the
 * presenter to unblock them.
 */
package blacklist;

import android.view.View;

import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.pelsaro.mysetting.R;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

/**
 * The black list's adapter (the page names it ClosePopupDialog): one row per blocked user, with a
 * button that unblocks them.
 */
public class ClosePopupDialog extends BaseRecyclerAdapter<ViewHolder> {

    public RewardDialog presenter;

    public ClosePopupDialog(RewardDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_blacklist;
    }

    @Override
    public int getItemCount() {
        // Counts the presenter's list directly; the adapter keeps no copy of its own.
        return presenter.getUsers().size();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // Wired when the holder is created rather than in bindItem, so one listener serves every
        // user the holder later shows.
        holder.setClickListener(R.id.tv_relieve, new RelieveClickListener(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        User user = presenter.getUser(position);
        if (user == null) {
            return;
        }
        // The placeholder avatar depends on the user's sex.
        holder.loadImageWithPlaceholder(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    public class RelieveClickListener extends SafeClickListener {
        public ViewHolder holder;

        public RelieveClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            // getUser returns null for any position outside the list, including a negative one, so
            // such a tap does nothing.
            User user = presenter.getUser(holder.getAdapterPosition());
            if (user != null) {
                presenter.unblack(user);
            }
        }
    }
}
