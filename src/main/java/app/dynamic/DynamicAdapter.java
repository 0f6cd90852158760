/*
 * Binds feed posts from DynamicPresenter into item_dynamic_detail rows and routes taps on them
 * back to that presenter. bindItem fills the header fields, then bindVideo and bindPreviewImages
 * choose between a sized video cover and the audio bar plus image grid. Each holder gets one
 * ClickListener when created, which resolves the post from the holder's current position at tap
 * time. Audio is fetched by loadAudio, then AudioLoadCallback and AudioPlayRunnable set holder and
 * playingPosition, which resetAudioView and onViewDetachedFromWindow read to restore or stop the
 * playing row.
 */
package app.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.app.model.RuntimeData;
import com.app.model.protocol.FeedRewardP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;
import com.app.player.PrepareView;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.app.util.MLog;
import com.pelsaro.dynamiclist.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ServiceHolder;
import app.presenter2.ImageLoadPresenter;
import app.dialog.RewardDialog;
import app.dynamic.ui.AlbumAdapter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import app.videocall2.CallDialogManager;
import audio.AudioPlayer;
import app.event.AlbumPickEvent;
import app.videocall2.TimeFormatter;

public class DynamicAdapter extends BaseRecyclerAdapter<ViewHolder> {

    /**
     * Context used for the image grid's layout manager, the reward dialog and audio playback.
     */
    public Context context5;
    /**
     * Source of the post list and the current user, and target of every action the rows trigger;
     * item count and binding both read from it.
     */
    public DynamicPresenter dataSource;

    public ImageLoadPresenter imageLoader8;

    public AudioPlayer audioPlayer;
    /**
     * Adapter position of the row whose audio was last started, -1 until AudioPlayRunnable sets
     * it.
     */
    public int playingPosition = -1;
    /**
     * Holder of the row whose audio was last started, kept so resetAudioView can restore its icons
     * before another row plays.
     */
    public ViewHolder holder;

    public DynamicAdapter(Context context, DynamicPresenter dataSource) {
        this.context5 = context;
        this.dataSource = dataSource;
        this.imageLoader8 = new ImageLoadPresenter(-1);
        this.audioPlayer = new AudioPlayer();
    }

    /**
     * Both this and pauseAudio only call stop on the shared player.
     */
    public void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    public void pauseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    // Puts the previously playing item's audio views back into their idle state
    public void resetAudioView() {
        // Nothing happens before the first playback, because holder is set only by
        // AudioPlayRunnable.
        if (holder != null) {
            SVGAImageView audioPlayIcon = (SVGAImageView) holder.getView(R.id.svga_audio_play);
            AnsenImageView audioIcon = (AnsenImageView) holder.getView(R.id.iv_audio);
            if (audioPlayIcon != null) {
                // Stops the running animation and shows the placeholder frame, while the audio
                // icon is deselected below.
                audioPlayIcon.stopAnimation(true);
                audioPlayIcon.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (audioIcon != null)
                audioIcon.setSelected(false);
        }
    }

    /**
     * All tappable views and the whole row share one listener per holder; because holders are
     * recycled, the listener reads the position at click time instead of storing one.
     */
    @Override
    public void onViewHolderCreated(ViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        ClickListener clickListener = new ClickListener(viewHolder);
        viewHolder.setOnClick(R.id.rl_like, clickListener);
        viewHolder.setOnClick(R.id.tv_goto_chat, clickListener);
        viewHolder.setOnClick(R.id.view_video_cover, clickListener);
        viewHolder.setOnClick(R.id.rl_jallalix, clickListener);
        viewHolder.setOnClick(R.id.iv_avatar, clickListener);
        viewHolder.setOnClick(R.id.tv_audio_container, clickListener);
        viewHolder.setOnClick(R.id.iv_dynamic_more, clickListener);
        viewHolder.setOnClick(R.id.tv_watch, clickListener);
        viewHolder.setOnClick(R.id.tv_content, clickListener);
        viewHolder.setOnClick(R.id.tv_give_reward, clickListener);
        viewHolder.setOnClick(R.id.ll_reward, clickListener);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        // A missing post or user stops binding early, leaving the holder's views as they were.
        Dynamic dynamic = dataSource.getDynamic(position);
        if (dynamic == null) return;
        User user = dataSource.getDynamic(position).getUser();
        if (user == null) return;
        imageLoader8.loadImageNoCallback(dynamic.getUser().getAvatar_url(), viewHolder.getImageView(R.id.iv_avatar), R.mipmap.icon_default_avatar);
        viewHolder.setText(R.id.tv_nickname, dynamic.getUser().getNickname());
        viewHolder.setVisibility(R.id.iv_vip, user.isVip() ? View.VISIBLE : View.GONE);
        if (dynamic.getUser().isMan()) {
            // The info line is a sex label, a " | " separator and the age text.
            viewHolder.setText(R.id.tv_info, "男" + " | " + dynamic.getUser().getAge_text());
        } else {
            viewHolder.setText(R.id.tv_info, "女" + " | " + dynamic.getUser().getAge_text());
        }
        viewHolder.setText(R.id.tv_watch, dynamic.getComment_num());
        viewHolder.setText(R.id.tv_time, dynamic.getShow_at_text());
        viewHolder.setText(R.id.tv_like, dynamic.getLike_num());
        viewHolder.setSelected(R.id.iv_like, dynamic.isIs_like());
        viewHolder.showText(R.id.tv_location, dynamic.getCity_name());
        // The divider appears only when both a city and a time text exist.
        viewHolder.setVisible(R.id.v_time_line_location, !TextUtils.isEmpty(dynamic.getCity_name()) && !TextUtils.isEmpty(dynamic.getShow_at_text()));

        // Accost and reward controls are shown only for authors whose sex differs from the current
        // user's.
        if (dataSource.getCurrentUser().getSex() == user.getSex()) {
            viewHolder.setVisibility(R.id.tv_jallalix_icon, View.GONE);
            viewHolder.setVisibility(R.id.rl_jallalix, View.GONE);
        } else {
            viewHolder.setVisible(R.id.rl_jallalix, true);
            viewHolder.setTextRes(R.id.tv_jallalix, R.string.str_accost);
        }
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            viewHolder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.iv_noble, View.VISIBLE);
            viewHolder.loadImage(R.id.iv_noble, user.getNoble_icon_url());
        }
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            viewHolder.showText(R.id.tv_content, dynamic.getContent());
        } else {
            viewHolder.setVisibility(R.id.tv_content, View.GONE);
        }
        // Top info, which a completed reward replaces in ClickListener, shows its avatar only when
        // it has a URL; its text is set either way.
        if (!TextUtils.isEmpty(dynamic.getTop_info().getAvatar_url())) {
            viewHolder.setVisibility(R.id.iv_one_avatarl, View.VISIBLE);
            viewHolder.loadImage(R.id.iv_one_avatarl, dynamic.getTop_info().getAvatar_url());
        } else {
            viewHolder.setVisibility(R.id.iv_one_avatarl, View.GONE);
        }
        viewHolder.setText(R.id.tv_one_content, dynamic.getTop_info().getText());
        if (dynamic.getUser().getSex() == dataSource.getCurrentUser().getSex()) {
            viewHolder.setVisibility(R.id.tv_give_reward, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.tv_give_reward, View.VISIBLE);
        }

        // Order matters: bindVideo hides the audio bar and image grid for videos, and
        // bindPreviewImages returns early for videos so it does not show them again.
        bindVideo(viewHolder, position, dynamic);
        bindPreviewImages(viewHolder, position, dynamic);
        viewHolder.itemView.setTag(viewHolder);
    }

    /**
     * Non-video posts only hide the player and cover here. For videos the container, prepare view
     * and cover get the same size, two fifths of the screen width wide and 2*207/790 of it high;
     * on a 1080 px wide screen that is 432 by 565 px after integer division.
     */
    public final void bindVideo(ViewHolder viewHolder, final int position, Dynamic dynamic) {
        if (!dynamic.isVideo()) {
            viewHolder.setVisibility(R.id.player_container, View.GONE);
            viewHolder.setVisibility(R.id.view_video_cover, View.GONE);
            return;
        } else {
            viewHolder.setVisibility(R.id.tv_audio_container, View.GONE);
            viewHolder.setVisibility(R.id.rv_image, View.GONE);
            viewHolder.setVisibility(R.id.player_container, View.VISIBLE);
            viewHolder.setVisibility(R.id.view_video_cover, View.VISIBLE);
        }
        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.getView(R.id.player_container);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = DisplayHelper.getWidthPixels() * 2 / 5;
        layoutParams.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
        relativeLayout.setLayoutParams(layoutParams);

        PrepareView prepareView = (PrepareView) viewHolder.getView(R.id.prepare_view);
        ViewGroup.LayoutParams layoutParams2 = prepareView.getLayoutParams();
        layoutParams2.width = DisplayHelper.getWidthPixels() * 2 / 5;
        layoutParams2.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
        prepareView.setLayoutParams(layoutParams2);

        View videoCoverView = viewHolder.getView(R.id.view_video_cover);
        ViewGroup.LayoutParams layoutParams3 = videoCoverView.getLayoutParams();
        layoutParams3.width = DisplayHelper.getWidthPixels() * 2 / 5;
        layoutParams3.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
        videoCoverView.setLayoutParams(layoutParams3);

        // The preview frame goes into the prepare view's thumbnail, with an empty-video image as
        // placeholder.
        imageLoader8.loadImageNoCallback(dynamic.getVideoPreviewUrl(), prepareView.getThumbView(), R.mipmap.icon_video_empty);
    }

    @Override
    public int getItemCount() {
        // Row count reads the presenter's list directly, so that list's changes need a notify call
        // on this adapter.
        return dataSource.getDynamics().size();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dynamic_detail;
    }

    /**
     * Dispatches every tap in a row by view id, looking up the post for the tap's current
     * position.
     */
    public class ClickListener extends SafeClickListener {
        public ViewHolder holder;

        public ClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            int viewId = view.getId();
            // Position is read now, not at bind time, so a recycled holder acts on the post it
            // currently shows.
            int position = holder.getItemPosition();
            Dynamic dynamic = dataSource.getDynamic(position);
            if (dynamic == null) return;
            User user = dynamic.getUser();
            MLog.i("dev", "viewHolder.getAdapterPosition(): " + position);
            if (viewId == R.id.rl_like) {
                // An already liked post only shows a toast; likeAt runs only for unliked posts.
                if (dynamic.isIs_like()) {
                    dataSource.getDynamicView().showToast("您已经点赞过了！");
                } else {
                    dataSource.likeAt(position);
                }
            } else if (viewId == R.id.tv_goto_chat) {
                // Ring status 1 shows a toast, and 2 opens chat and records a statistics event;
                // any other value does nothing.
                if (user.getRing_status() == 1) {
                    dataSource.getDynamicView().showToast(getString2(R.string.old_jallalix));
                } else if (user.getRing_status() == 2) {
                    dataSource.getDynamicView().toChat(user.getId());
                    RuntimeData.getInstance().addStatisticalEvent("tochat", "动态");
                }
            } else if (viewId == R.id.view_video_cover) {
                dataSource.getDynamicView().playVideo(dynamic.getVideoForm());

            } else if (viewId == R.id.rl_jallalix) {
                RuntimeData.getInstance().addStatisticalEvent("accost", "动态");
                dataSource.jallaLixUser(holder.getItemPosition());

            } else if (viewId == R.id.iv_avatar) {
                // The profile opens only across sexes, matching the accost rule in bindItem.
                if (dataSource.getCurrentUser().getSex() != dynamic.getUser().getSex()) {
                    ServiceHolder.getAppHelper().trackEvent("open", "feed");
                    dataSource.getDynamicView().showUserDetail(user.getId());
                }

            } else if (viewId == R.id.iv_dynamic_more) {
                dataSource.openDynamic(position);

            } else if (viewId == R.id.tv_audio_container) {
                // Audio is not started when toastIfCallBusy reports a busy call.
                if (CallDialogManager.getInstance().toastIfCallBusy()) return;
                loadAudio(dynamic.getAudio_url(), audioPlayer, holder);

            } else if (viewId == R.id.tv_watch) {
                dataSource.submitDynamicForm(position, true);

            } else if (viewId == R.id.tv_give_reward) {
                // The dialog gets the post id; on success the post's top info is replaced from the
                // response and the row rebinds at the position read for this tap.
                RewardDialog rewardDialog = new RewardDialog(context5, dynamic.getId());
                rewardDialog.setRewardListener(new RewardDialog.RewardListener() {
                    @Override
                    public void onRewarded(FeedRewardP feedRewardP) {
                        dynamic.setTop_info(feedRewardP.getFeed().getTop_info());

                        notifyItemChanged(position);
                    }
                });
                rewardDialog.show();

            } else if (viewId == R.id.ll_reward) {
                // Opens the top-info user's profile only when that user's sex differs from the
                // current user's.
                if (dataSource.getCurrentUser().getSex() != dynamic.getTop_info().getSex()) {
                    ServiceHolder.getAppHelper().trackEvent("open", "feed");
                    dataSource.getDynamicView().showUserDetail(dynamic.getTop_info().getUser_id());

                }

            } else {
                // Every other tap, including the row itself and the content text, calls
                // submitDynamicForm with false, while the comment count passes true.
                dataSource.submitDynamicForm(position, false);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stop the audio when its item leaves the screen
        if (holder.getItemPosition() == playingPosition) {
            // Stop and release happen only while playback is active, so a finished or
            // never-started player is left alone.
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.stop();
                audioPlayer.release();
            }
        }
    }

    /**
     * True only while the single shared player is playing, whichever row started it.
     */
    public boolean isAudioPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    /**
     * Playback begins only after the download reports a local path to AudioLoadCallback, which
     * posts AudioPlayRunnable to the row's view.
     */
    public final void loadAudio(String url, AudioPlayer audioPlayer, ViewHolder holder) {
        DownloadUtil.load(url, new AudioLoadCallback(this, holder, audioPlayer));
    }

    public final void bindPreviewImages(ViewHolder holder, int position, Dynamic dynamic) {
        // Videos are skipped, since bindVideo already hid their audio bar and grid.
        if (dynamic.isVideo()) return;
        final User user = dynamic.getUser();
        // The audio bar needs both a URL and a duration; the duration goes through
        // Integer.parseInt, so a non-numeric string throws NumberFormatException.
        if (!TextUtils.isEmpty(dynamic.getAudio_url()) && !TextUtils.isEmpty(dynamic.getDuration())) {
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
        }

        String[] previews_urls = dynamic.getPreview_urls();
        // A null preview array hides the grid, while an empty array still shows it with no cells.
        if (previews_urls == null) {
            holder.setVisibility(R.id.rv_image, View.GONE);
            return;
        } else {
            holder.setVisibility(R.id.rv_image, View.VISIBLE);
        }

        RecyclerView imagesRecyclerView = (RecyclerView) holder.getView(R.id.rv_image);
        List<Album> list = new ArrayList<>();
        for (String s : previews_urls) {
            list.add(new Album(s));
        }
        final int count = list.size();
        // The grid has 6 spans: 2 or 4 images take span 3 each, two per row, and any other count
        // takes span 2, three per row; 5 images, for example, fill a row of three and a row of
        // two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context5, 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return count == 4 || count == 2 ? 3 : 2;
            }
        });
        ViewGroup.LayoutParams layoutParams = imagesRecyclerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // One or two images narrow the grid to half the screen width minus 5 dp; on a 1080 px
        // screen where 5 dp is 15 px, that is (1080 - 15) / 2 = 532 px. Other counts wrap their
        // content.
        if (count == 1 || count == 2) {
            layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(5)) / 2;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        imagesRecyclerView.setLayoutParams(layoutParams);
        // Nested scrolling is off so the inner grid does not scroll on its own inside the feed
        // list.
        imagesRecyclerView.setNestedScrollingEnabled(false);
        imagesRecyclerView.setLayoutManager(gridLayoutManager);
        // A new AlbumAdapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous post's images.
        AlbumAdapter albumAdapter = new AlbumAdapter(list);
        imagesRecyclerView.setAdapter(albumAdapter);
        albumAdapter.setOnAlbumClickListener(new AlbumAdapter.OnAlbumClickListener() {
            @Override
            public void onAlbumClick(int index) {
                String[] file_urls = dynamic.getFile_urls();
                // Taps are ignored when the post has no file URLs or the tapped index lies beyond
                // them, since previews and files are separate arrays.
                if (file_urls == null || index > file_urls.length - 1) return;
                // The post is saved on the presenter before the album opens; the event carries its
                // id, like state, current row position, the author's ring status and sex, the
                // tapped index and all file URLs.
                dataSource.saveDynamic(dynamic);
                AlbumPickEvent albumPickEvent = new AlbumPickEvent(
                        user.getId(),
                        dynamic.getId(),
                        "from_dynamic",
                        dynamic.isIs_like(),
                        holder.getItemPosition(),
                        user.getRing_status(),
                        user.getSex(),
                        dynamic.getLike_num(),
                        index,
                        file_urls);
                dataSource.getDynamicView().showAlbum(albumPickEvent);
            }
        });
    }
}
