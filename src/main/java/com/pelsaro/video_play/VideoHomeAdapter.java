/*
 * Binds each User in the presenter's video list to one full-height page of a vertical video feed,
 * and sends taps on that page back to the presenter. bindItem fills in the text, badges and
 * avatar, attaches an ItemClickListener to each tappable view and tags the TikTokView with the
 * page's user. For the page at the presenter's current index, it also schedules a one-shot call
 * animation. ItemClickListener finds the tapped user through the holder's item position, which
 * indexes the same list the widget hands to the adapter, so adapter data and presenter list must
 * stay in step.
 */
package com.pelsaro.video_play;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenLinearLayout;
import com.app.model.protocol.bean.User;
import com.app.player.TikTokView;
import com.app.svga.SVGAImageView;
import com.pelsaro.video_home.R;

import java.util.List;

import videohome.BaseAdapter;
import videohome.BaseViewHolder;
import videohome.VideoHomePresenter;

public class VideoHomeAdapter extends BaseAdapter<User, VideoHomeAdapter.VideoHomeViewHolder> {

    /**
     * Used for the cached avatar load in bindItem.
     */
    public ImageLoadPresenter imageLoader;
    /**
     * Shared with VideoHomePlayWidget; it supplies the current index, the video list and every
     * action run by ItemClickListener.
     */
    public VideoHomePresenter presenter;

    public VideoHomeAdapter(List<User> datas, VideoHomePresenter presenter) {
        super(datas);
        this.imageLoader = new ImageLoadPresenter(-1);
        this.presenter = presenter;
    }


    /**
     * Runs on each bind, so listeners and visibility are reset every time a holder is reused for
     * another user.
     */
    @Override
    public void bindItem(VideoHomeViewHolder holder, User data, int position) {
        // Forcing MATCH_PARENT height makes each item fill the RecyclerView, so the widget's
        // PagerSnapHelper snaps one user per screen.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // A new listener is attached on every bind; each keeps the holder rather than a position,
        // so a recycled holder reports its current position when tapped.
        holder.closeButton.setOnClickListener(new ItemClickListener(holder));
        holder.callLayout.setOnClickListener(new ItemClickListener(holder));
        holder.messageButton.setOnClickListener(new ItemClickListener(holder));
        holder.avatarView.setOnClickListener(new ItemClickListener(holder));
        holder.followButton.setOnClickListener(new ItemClickListener(holder));

        imageLoader.loadImageCached(data.getAvatar_url(), holder.avatarView);
        holder.nicknameView.setText(data.getNickname());
        // The follow button shows only for users not yet followed; after a follow, the widget's
        // onFollowChanged hides it directly on the snapped page.
        holder.followButton.setVisibility(data.isFollowing() ? View.GONE : View.VISIBLE);
        holder.infoView.setText(data.getAge_text() + " · " + data.getHeight_text());
        holder.authBadge.setVisibility(data.isRealAuthPerson() ? View.VISIBLE : View.GONE);
        holder.realNameBadge.setVisibility(data.isAuthIdCard() ? View.VISIBLE : View.GONE);
        // Only the page at the presenter's current index gets the call animation, started 3000 ms
        // after binding.
        if (position == presenter.getCurrentIndex()) {
            new Handler().postDelayed(() -> playCallAnimation(holder), 3000);
        }
        // The tag is read from the presenter's list at this position, which matches the adapter's
        // own item because the widget builds the adapter on that same list.
        holder.videoView.setTag(presenter.getDataModel().getVideoList().get(position));
    }

    @Override
    public VideoHomeViewHolder onCreateViewHolder() {
        return new VideoHomeViewHolder(inflateItemView(R.layout.item_video_home_play));
    }

    /**
     * Delegates to the base bindHolder, then marks the holder inactive after binding.
     */
    @Override
    public void onBindHolder(VideoHomeViewHolder holder, int position) {
        super.bindHolder(holder, position);
        holder.setActive(false);
    }

    /**
     * Loads the call SVGA asset and limits it to a single loop.
     */
    private static void playCallAnimation(VideoHomeViewHolder holder) {
        holder.callAnimView.loadFromString("svga_video_home_call.svga");
        holder.callAnimView.setLoops(1);
    }


    /**
     * Looks up each child view once from the item layout; the ids are the same ones compared in
     * ItemClickListener.
     */
    public class VideoHomeViewHolder extends BaseViewHolder {
        public View closeButton;
        public AnsenLinearLayout callLayout;
        public TextView nicknameView;
        public ImageView realNameBadge;
        public ImageView authBadge;
        public TextView infoView;
        public TextView messageButton;
        public AnsenImageView avatarView;
        public ImageView followButton;
        public TikTokView videoView;
        public SVGAImageView callAnimView;

        public VideoHomeViewHolder(View itemView) {
            super(itemView);
            closeButton = itemView.findViewById(R.id.v_close);
            callLayout = itemView.findViewById(R.id.ll_call);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            realNameBadge = itemView.findViewById(R.id.iv_realname);
            authBadge = itemView.findViewById(R.id.iv_auth_persion);
            infoView = itemView.findViewById(R.id.tv_info);
            messageButton = itemView.findViewById(R.id.tv_message);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            followButton = itemView.findViewById(R.id.iv_follow);
            videoView = itemView.findViewById(R.id.tiktok_view);
            callAnimView = itemView.findViewById(R.id.svga_call);
        }
    }

    /**
     * Dispatches by view id, since one class serves all five tappable views. Call, message, avatar
     * and follow taps look up the user at holder.getItemPosition() in the presenter's list; follow
     * also passes that position so onFollowChanged can update the same entry.
     */
    public class ItemClickListener extends SafeClickListener {
        public VideoHomeViewHolder holder;

        public ItemClickListener(VideoHomeViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.v_close) {
                presenter.closePopup();
            } else if (v.getId() == R.id.ll_call) {
                presenter.requestCall("video", null, holder.getItemPosition());
            } else if (v.getId() == R.id.tv_message) {
                presenter.getChatHelper().sendMessage(presenter.getDataModel().getVideoList().get(holder.getItemPosition()).getId());
            } else if (v.getId() == R.id.iv_avatar) {
                presenter.getChatHelper().openProfile(presenter.getDataModel().getVideoList().get(holder.getItemPosition()).getId());
            } else if (v.getId() == R.id.iv_follow) {
                presenter.followUser(presenter.getDataModel().getVideoList().get(holder.getItemPosition()).getId(), holder.getItemPosition());
            }
        }
    }
}
