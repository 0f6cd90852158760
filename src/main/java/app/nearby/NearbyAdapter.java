/*
 * Binds the presenter's list of nearby users into a RecyclerView. Each row uses either an
 * image-only layout, when the user has a complete image URL, or a full user card. The adapter
 * holds no list of its own: item count, layout choice and binding all ask the presenter by
 * position. One ItemClickListener per view holder sends taps on the card's controls back to the
 * presenter and its router, and records statistics events for some of them.
 */
package app.nearby;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.pelsaro.nearby.R;

import app.api.ServiceHolder;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

public class NearbyAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public NearbyPresenter presenter;
    /**
     * Loads the image-only row picture and the avatar on user cards.
     */
    public ImageLoadPresenter imageLoader18;

    public NearbyAdapter(NearbyPresenter presenter) {
        super();
        this.presenter = presenter;
        imageLoader18 = new ImageLoadPresenter();
    }

    @Override
    public int resolveLayoutRes(int res) {
        return res;
    }

    /**
     * Returns 0 because layouts are chosen per position by getItemLayout.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    /**
     * A non-empty complete image URL picks item_near, otherwise item_nearby_adapter; bindItem
     * compares this returned layout id to choose how to bind.
     */
    @Override
    public int getItemLayout(int position) {
        User user = presenter.getUser(position);
        if (!TextUtils.isEmpty(user.getComplete_image_url())) {
            return R.layout.item_near;
        }
        return R.layout.item_nearby_adapter;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);

        // The shared listener reads the holder's position at click time, so it stays correct after
        // the holder is rebound to another row.
        ItemClickListener listener = new ItemClickListener(holder);
        holder.setClickListener(R.id.iv_avatar, listener);
        holder.setClickListener(R.id.rl_jallalix, listener);
        holder.setClickListener(R.id.tv_goto_chat, listener);
        holder.setClickListener(R.id.iv_more, listener);
        holder.setClickListener(R.id.iv_complete, listener);
        holder.setClickListener(R.id.rl_pullwires, listener);
        View itemView = holder.itemView;
        // The row itself is wired too, so a tap outside the listed controls falls through to the
        // profile branch.
        itemView.setOnClickListener(listener);

    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        User user = presenter.getUser(position);
        if (user == null) {
            return;
        }

        // Recomputes the layout choice from the same user, so the binding matches the layout as
        // long as the user's image URL is unchanged.
        int viewType = getItemLayout(position);

        if (viewType == R.layout.item_nearby_adapter) {
            bindUserItem(holder, user);
        } else if (viewType == R.layout.item_near) {
            imageLoader18.loadImageCached(user.getComplete_image_url(), holder.findImageView(R.id.iv_complete));
            holder.itemView.setTag(holder);
        }
        holder.itemView.setTag(holder);

    }

    public final void bindUserItem(ViewHolder holder, User user) {
        // A sex-based default avatar is handed to the image loader together with the avatar URL.
        imageLoader18.loadImageNoCallback(user.getAvatar_url(), holder.findImageView(R.id.iv_avatar), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
        // Color.parseColor throws on a malformed string; an empty value leaves the nickname with
        // whatever color the view already had.
        if (!TextUtils.isEmpty(user.getNickname_color())) {
            holder.setTextColor(R.id.tv_nickname, Color.parseColor(user.getNickname_color()));
        }
        holder.setVisibility(R.id.iv_vip, user.isVip() ? View.VISIBLE : View.GONE);
        //是否是新人
        if (presenter.getCurrentUser().getSex() == 0) {
            // Reached only when the viewer's sex is 0; the new-user badge shows for users flagged
            // as new and is hidden in every other case, so reused rows reset.
            if (user.isIs_new()) {
                holder.findView(R.id.iv_newpeople).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.iv_newpeople).setVisibility(View.GONE);
            }
        } else {
            holder.findView(R.id.iv_newpeople).setVisibility(View.GONE);
        }


        //是否是钻石男
        if (presenter.getCurrentUser().getSex() == 0) {
            // The diamond badge needs a viewer of sex 0 and a diamond count of at least 30; for
            // example, 30 shows it and 29 hides it.
            if (user.getDiamond() >= 30) {
                holder.findView(R.id.iv_zuanshi).setVisibility(View.VISIBLE);
            } else
                holder.findView(R.id.iv_zuanshi).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.iv_zuanshi).setVisibility(View.GONE);
        }


        // Status 0 hides the online dot; any other value shows it, and only status 2 marks it
        // selected, so status 1 shows it unselected.
        if (user.getOnline_status() == 0) {
            holder.setVisibility(R.id.iv_online, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_online, View.VISIBLE);
            holder.setSelected(R.id.iv_online, (user.getOnline_status() == 2));
        }
        // An empty info text leaves the location view with its current text.
        if (!TextUtils.isEmpty(user.getInfo_text())) {
            holder.setText(R.id.tv_location, user.getInfo_text());
        }
        holder.setVisibility(R.id.iv_auth, user.isAuthIdCard() ? View.VISIBLE : View.GONE);
        holder.setSelected(R.id.iv_auth, (user.getSex() == 1));

        holder.setVisibility(R.id.iv_people_auth, user.isRealAuthPerson() ? View.VISIBLE : View.GONE);


        AnsenTextView tv_age = (AnsenTextView) holder.findView(R.id.tv_age);

        // The age view's selected state, like the auth icon's, is true only for sex 1, and it is
        // set both ways so reused rows reset.
        if (user.getSex() == 1) {
            tv_age.setSelected(true);
        } else {
            tv_age.setSelected(false);
        }

        // Each bind resets these enabled states, so on every user card the greeting controls are
        // enabled and the chat entry is disabled.
        holder.setEnabled(R.id.tv_jallalix_icon, true);
        holder.setEnabled(R.id.rl_jallalix, true);
        holder.setEnabled(R.id.tv_goto_chat, false);

        //搭讪
        holder.setTextRes(R.id.tv_jallalix, R.string.str_accost);

        holder.setEnabled(R.id.tv_monologue, true);
        holder.setText(R.id.tv_monologue, user.getMonologue());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter's list, which must be non-null.
        return presenter.getUsers().size();
    }

    /**
     * Lets the inner listener reach the adapter's getString2 through an explicit adapter
     * reference.
     */
    public static String getStringRes(NearbyAdapter listener, int id) {
        return listener.getString2(id);
    }



    public class ItemClickListener extends SafeClickListener {
        public ViewHolder holder;

        public ItemClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            // The position is read at click time; if the presenter has no user there, the click is
            // ignored.
            int position = holder.getPosition();
            User user = presenter.getUser(position);
            if (user == null) {
                return;
            }
            // The avatar, the more icon and the row fallback all store the "open" preference as
            // "home" before opening the profile.
            if (v.getId() == R.id.iv_avatar) {
                //头像
                ServiceHolder.getAppHelper().putPreference("open","home"); //打开用户详情

                presenter.getRouter().openUserProfile(user.getId());
                //添加事件
                RuntimeData.getInstance().addStatisticalEvent("userdetails", "附近");
            } else if (v.getId() == R.id.rl_jallalix) {
                //打招呼事件
                RuntimeData.getInstance().addStatisticalEvent("accost", "附近");
                // Passes the position rather than the user, so the presenter looks the user up
                // again.
                presenter.sendJallaLix(holder.getPosition());

            } else if (v.getId() == R.id.tv_goto_chat) {

                // Ring status 1 shows a toast, 2 opens the chat and records an event, and any
                // other value does nothing.
                if(user.getRing_status() == 1) {
                    presenter.getView().showToast(getStringRes(NearbyAdapter.this, R.string.old_jallalix));
                }else if(user.getRing_status() == 2){
                    presenter.getRouter().openChat(user.getId());
                    RuntimeData.getInstance().addStatisticalEvent("tochat", "附近");
                }
            } 
            else if(v.getId() == R.id.iv_more){
                ServiceHolder.getAppHelper().putPreference("open","home"); //打开用户详情
                presenter.getRouter().openUserProfile(user.getId());
            } else if (R.id.iv_complete == v.getId()) {
                // Opens the complete client URL, which is a different field from the image URL
                // that chose the layout.
                presenter.getRouter().openUrl(user.getComplete_client_url());
            } else if (v.getId() == R.id.rl_pullwires) {
                AnsenRelativeLayout ansenRelativeLayout = (AnsenRelativeLayout) holder.findView(R.id.rl_pullwires);

                // A selected pull-wires view is ignored; the fragment's markItemSelected sets this
                // state after a greeting, so repeat taps send nothing.
                if(ansenRelativeLayout.isSelected()){
                    return;
                }
                presenter.sendGreeting(holder.getPosition());

            } 
            else {
                // Any other wired view, including the row itself, opens the profile.
                ServiceHolder.getAppHelper().putPreference("open","home"); //打开用户详情
                presenter.getRouter().openUserProfile(user.getId());
            }
        }


    }
}
