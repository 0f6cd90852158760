/*
 * Binds the recommendation list rows to users held by RecommendPresenter and picks one of two row
 * layouts for each position. A row is either a card (a User carrying only a complete image URL) or
 * a full user row with avatar, badges and action buttons. Each holder gets one click listener,
 * which looks up the user at the holder's current position and passes the action to the presenter.
 * The fragment then updates the row's look from the presenter's callbacks.
 */
package app.recommend;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.pelsaro.recommend.R;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class RecommendAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public RecommendPresenter presenter;
    /**
     * Created once per adapter and reused for every row's image loads.
     */
    public ImageLoadPresenter imageLoader;

    public RecommendAdapter(RecommendPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImageLoadPresenter();
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int resolveLayoutRes(int viewType) {
        // The view type is used directly as the layout resource id.
        return viewType;
    }

    @Override
    public int getItemLayout(int uid) {
        // The uid argument is a list position. A non-empty complete image URL marks the card the
        // presenter inserts, so that position gets the card layout, and every other user gets the
        // normal row.
        String imageUrl = presenter.getUser(uid).getComplete_image_url();
        if (!TextUtils.isEmpty(imageUrl)) {
            return R.layout.item_recomm_complete;
        }
        return R.layout.item_recommend;
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        // One listener serves the card image, both action buttons and the whole row. It tells them
        // apart by view id and reads the position at click time, so a recycled holder always acts
        // on the row it currently shows.
        ItemClickListener itemClickListener = new ItemClickListener(viewHolder);
        viewHolder.setOnClickListener(R.id.iv_complete, itemClickListener);
        viewHolder.setOnClickListener(R.id.rl_jallalix, itemClickListener);
        viewHolder.setOnClickListener(R.id.rl_pullwires, itemClickListener);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public void bindItem(ViewHolder holder, int uid) {
        User user = presenter.getUser(uid);
        // Null when the position is outside the presenter's list; the holder is then left as it
        // was.
        if (user == null) {
            return;
        }
        // The layout is chosen again from the same user rather than read from the holder. Both
        // agree as long as the user's complete image URL has not changed since the view type was
        // picked.
        int layoutRes = getItemLayout(uid);
        if (layoutRes == R.layout.item_recommend) {
            bindUserItem(holder, user);
        } else if (layoutRes == R.layout.item_recomm_complete) {
            bindCompleteItem(holder, user);
        }
    }

    public final void bindCompleteItem(ViewHolder holder, User user) {
        imageLoader.loadImageCached(user.getComplete_image_url(), holder.getImageView(R.id.iv_complete));
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        // Counts the presenter's list itself, so the card the presenter may insert counts as a
        // row.
        return presenter.getUsers().size();
    }

    public final void bindUserItem(ViewHolder holder, User user) {
        // BaseUtil supplies a default avatar based on the listed user's sex.
        imageLoader.loadImageNoCallback(user.getAvatar_url(), holder.getImageView(R.id.iv_avatar), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // colour is only parsed when a value is present.
        if (!TextUtils.isEmpty(user.getNickname_color())) {
            holder.setTextColor(R.id.tv_nickname, Color.parseColor(user.getNickname_color()));
        }
        holder.setVisibility(R.id.iv_vip, user.isVip() ? View.VISIBLE : View.GONE);

        // The new-user and diamond badges appear only when the current user's sex is 0. For any
        // other value both are hidden, whatever the listed user's data.
        if (presenter.getCurrentUser().getSex() == 0) {
            if (user.isIs_new()) {
                holder.getView(R.id.iv_newpeople).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_newpeople).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.iv_newpeople).setVisibility(View.GONE);
        }
        if (presenter.getCurrentUser().getSex() == 0) {
            // The diamond badge needs at least 30: a user with 30 shows it, one with 29 does not.
            if (user.getDiamond() >= 30) {
                holder.getView(R.id.iv_zuanshi).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_zuanshi).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.iv_zuanshi).setVisibility(View.GONE);
        }
        // Online status 0 hides the dot. Status 2 shows it selected, and any other non-zero value
        // shows it unselected.
        if (user.getOnline_status() == 0) {
            holder.setVisibility(R.id.iv_online, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_online, View.VISIBLE);
            holder.setSelected(R.id.iv_online, user.getOnline_status() == 2);
        }
        // An empty info text clears the location text.
        if (!TextUtils.isEmpty(user.getInfo_text())) {
            holder.setText(R.id.tv_location, user.getInfo_text());
        } else {
            holder.setText(R.id.tv_location, "");
        }

        holder.setVisibility(R.id.iv_auth, user.isAuthIdCard() ? View.VISIBLE : View.GONE);
        // The auth badge and the age label both switch to their selected state when the listed
        // user's sex is 1.
        holder.setSelected(R.id.iv_auth, user.getSex() == 1);
        holder.setVisibility(R.id.iv_people_auth, user.isRealAuthPerson() ? View.VISIBLE : View.GONE);

        AnsenTextView textView = (AnsenTextView) holder.getView(R.id.tv_age);
        if (user.getSex() == 1) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        // The duration gets a trailing double quote, so 15 shows as 15".
        holder.setText(R.id.tv_audio_time, user.getAudio_duration() + "\"");

        // The jallalix controls are reset on every bind because an earlier animation or a recycled
        // row may have changed them.
        holder.setVisible(R.id.tv_jallalix_icon, true);
        holder.setVisible(R.id.rl_jallalix, true);
        holder.setVisible(R.id.tv_goto_chat, false);
        holder.setTextRes(R.id.tv_jallalix, R.string.str_accost);

        holder.setVisible(R.id.tv_monologue, true);
        holder.setText(R.id.tv_monologue, user.getMonologue());
        // The holder is kept as the row view's tag.
        holder.itemView.setTag(holder);
    }


    /**
     * SafeClickListener calls onSafeClick for each click. The listener keeps the holder it was
     * made for, so the position is read fresh on every click.
     */
    public class ItemClickListener extends SafeClickListener {
        public ViewHolder holder;

        public ItemClickListener(ViewHolder viewHolder) {
            holder = viewHolder;
        }

        @Override
        public void onSafeClick(View view) {
            // getAdapterPosition returns -1 while the row's position is unknown; getUser returns
            // null for that and the click is dropped.
            int uid = holder.getAdapterPosition();
            User user = presenter(RecommendAdapter.this).getUser(uid);
            if (user == null) {
                return;
            }

            int id = view.getId();
            if (id == R.id.iv_complete) {
                presenter(RecommendAdapter.this).getCache().openUrl(user.getComplete_client_url());
            } else if (id == R.id.rl_jallalix) {
                // The statistics event is recorded before the request is sent, so it counts even
                // if the request later fails.
                RuntimeData.getInstance().addStatisticalEvent("accost","推荐-女端");
                presenter(RecommendAdapter.this).sendJallalix(holder.getAdapterPosition());
            } else if (id == R.id.rl_pullwires) {
                AnsenRelativeLayout relativeLayout = (AnsenRelativeLayout) holder.getView(R.id.rl_pullwires);
                // The fragment marks this button selected once a pull wires request has been
                // answered, so a selected button sends nothing more.
                if (!relativeLayout.isSelected()) {
                    presenter(RecommendAdapter.this).sendPullWires(holder.getAdapterPosition());
                }
            } else {
                // Any other id, in practice the row itself, opens the profile by the user's id
                // rather than by the position.
                presenter(RecommendAdapter.this).openUserProfile(user.getId());
                RuntimeData.getInstance().addStatisticalEvent("userdetails","推荐进主页");
            }
        }
    }

    /**
     * Static accessor the inner listener uses to reach the adapter's presenter.
     */
    public static RecommendPresenter presenter(RecommendAdapter adapter) {
        return adapter.presenter;
    }
}
