/*
 * Binds feed items from the presenter into rows: author details, like and comment counts, the
 * top-reward strip, and then either a video cover or a voice clip with an image grid. Each holder
 * gets one DynamicClickListener when it is created; on each click it looks up the item at the
 * holder's current adapter position and passes the action to the presenter, a dialog or the voice
 * player. Voice playback runs from a click through downloadAndPlay, DownloadCallback and
 * PlayAudioTask, which resets the previous row and records currentHolder and playingPosition
 * before playing through the single shared AudioPlayer. onViewAttachedToWindow stops that player
 * when the playing row is attached again, and release frees it.
 */
package app.dynamic3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceHolder;
import audio.AudioPlayer;
import app.dialog.RewardDialog;
import app.dynamic.ui.AlbumAdapter;
import app.event.AlbumPickEvent;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.videocall2.TimeFormatter;
import app.ui2.SafeClickListener;
import app.videocall2.CallDialogManager;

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

/**
 * 动态列表Adapter
 */
public class DynamicListAdapter extends BaseRecyclerAdapter<ViewHolder> {


    /**
     * Loads avatars and video thumbnails for every row; one instance is created per adapter.
     */
    public ImageLoadPresenter imageLoader;

    /**
     * Supplies the items (getDynamic, getDynamics) and the current user, and carries out the click
     * actions such as likes, follows, gifts and navigation.
     */
    public DynamicListPresenter presenter;

    public Context context;
    /**
     * One player shared by all rows; each voice click passes this same instance on to
     * downloadAndPlay.
     */
    public AudioPlayer audioPlayer;
    /**
     * The row whose voice views show the playing state; PlayAudioTask sets it, and resetAudioViews
     * restores it before the next clip starts.
     */
    public ViewHolder currentHolder;
    /**
     * Adapter position of the row that last started a clip, or -1 before any playback; it is not
     * cleared when playback stops.
     */
    public int playingPosition = -1;

    public DynamicListAdapter(Context context, DynamicListPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        this.imageLoader = new ImageLoadPresenter(-1);
        this.audioPlayer = new AudioPlayer();
    }

    /**
     * 资源回收
     */
    public void release() {
        // The null check lets release run even if the player field has been cleared.
        if (audioPlayer != null) {
            audioPlayer.release();
        }

    }


    /**
     * 下载并播放语音
     */
    public final void downloadAndPlay(String audioUrl, AudioPlayer audioPlayer, ViewHolder holder) {
        // The callback keeps the clicked holder, so once the download reports a non-empty path it
        // is that row's animation and icon that get updated.
        DownloadUtil.load(audioUrl, new DownloadCallback(this, holder, audioPlayer));
    }


    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // When the row that started playback is attached again, for example after scrolling back
        // into view, a running clip is paused and stopped; playingPosition stays the same and the
        // row's views are not reset here.
        if (holder.getAdapterPosition() == playingPosition) {

            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.pause();
                audioPlayer.stop();
            }
        }
        MLog.i("dev", "onViewAttachedToWindow:adapterPosition-->" + holder.getAdapterPosition());
    }

    /*还原语音相关View的状态*/
    public void resetAudioViews() {
        // With no current holder, which is the case before the first playback, there is nothing to
        // restore; each view is checked for null before it is used.
        if (currentHolder != null) {
            SVGAImageView svgaView = (SVGAImageView) currentHolder.getView(R.id.svga_audio_play);
            ImageView audioIcon = (ImageView) currentHolder.getView(R.id.iv_audio);
            if (svgaView != null) {
                svgaView.stopAnimation(true);
                // After the animation stops, the placeholder image is put back as the idle look.
                svgaView.setImageResource(R.mipmap.audio_play_placeholder);
            }
            if (audioIcon != null) {
                // Clearing the selected state returns the voice icon to its idle state.
                audioIcon.setSelected(false);
            }
        }
    }


    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per holder, made once at creation; it reads the adapter position at click
        // time, so it follows the item if rows move.
        DynamicClickListener listener = new DynamicClickListener(holder);
        holder.setOnClickListener(R.id.rl_like, listener);
        holder.setOnClickListener(R.id.tv_goto_chat, listener);
        holder.setOnClickListener(R.id.view_video_cover, listener);
        holder.setOnClickListener(R.id.rl_jallalix, listener);
        holder.setOnClickListener(R.id.iv_avatar, listener);
        holder.setOnClickListener(R.id.tv_audio_container, listener);
        holder.setOnClickListener(R.id.iv_dynamic_more, listener);
        holder.setOnClickListener(R.id.tv_watch, listener);
        holder.setOnClickListener(R.id.tv_content, listener);
        holder.setOnClickListener(R.id.tv_give_reward, listener);
        holder.setOnClickListener(R.id.ll_reward, listener);
        // A click on the row itself matches no id branch and ends in the final else, which calls
        // requestFollow(position, false).
        holder.itemView.setOnClickListener(listener);
    }

    public class DynamicClickListener extends SafeClickListener {
        public ViewHolder holder;

        public DynamicClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            int rid = v.getId();
            // The position is read at click time, and a null item ends the click with no action.
            int position = this.holder.getAdapterPosition();
            Dynamic d = presenter.getDynamic(position);
            if (d == null) {
                return;
            }
            final User u = d.getUser();

            MLog.i("dev","viewHolder.getAdapterPosition(): "+ position);


            if (rid == R.id.rl_like) {
                if (d.isIs_like()) {
                    // An item that is already liked only shows a toast; no second like request is
                    // sent.
                    presenter.getIView().showToast("您已经点赞过了！");
                } else {
                    presenter.likeFromIndex(position);
                }
            } else if (rid == R.id.tv_goto_chat) {
                // Ring status 1 shows a toast and 2 opens chat and logs a statistic; any other
                // value does nothing.
                if (u.getRing_status() == 1) {
                    presenter.getIView().showToast(getString2(R.string.old_jallalix));
                } else if (u.getRing_status() == 2) {
                    presenter.getIView().toChat(u.getId());
                    RuntimeData.getInstance().addStatisticalEvent("tochat", "动态");
                }
            } else if (rid == R.id.view_video_cover) {
                presenter.getIView().playVideo(d.getVideoForm());
            } else if (rid == R.id.rl_jallalix) {
                RuntimeData.getInstance().addStatisticalEvent("accost", "动态");
                presenter.sendGift(holder.getAdapterPosition());
            } else if (rid == R.id.iv_avatar) {
                // The profile opens only when the author's sex differs from the current user's; a
                // tap on a same-sex avatar is ignored.
                if (presenter.getCurrentUser().getSex() != d.getUser().getSex()) {
                    ServiceHolder.getAppHelper().trackEvent("open", "feed");
                    presenter.getIView().toUserDetail(u.getId());
                }
            } else if (rid == R.id.iv_dynamic_more) {
            } else if (rid == R.id.tv_audio_container) {
                // During a busy call a toast is shown and the voice clip is neither downloaded nor
                // played.
                if (CallDialogManager.getInstance().toastIfCallBusy()) {
                    return;
                }

                downloadAndPlay(d.getAudio_url(), audioPlayer, holder);

            } else if (rid == R.id.tv_watch) {
                presenter.requestFollow(position, true);

            } else if (rid == R.id.tv_give_reward) {
                // The dialog is opened for this item's id; after a reward, the new top_info is
                // copied into the item and only this row is rebound, using the position captured
                // at click time.
                RewardDialog rewardDialog = new RewardDialog(context, d.getId());
                rewardDialog.setRewardListener(new RewardDialog.RewardListener() {
                    @Override
                    public void onRewarded(FeedRewardP feedRewardP) {
                        d.setTop_info(feedRewardP.getFeed().getTop_info());
                        notifyItemChanged(position);
                    }
                });
                rewardDialog.show();

            } else if (rid == R.id.ll_reward) {
                // The top-reward strip opens the rewarding user's profile, with the same
                // opposite-sex rule as the avatar.
                if (presenter.getCurrentUser().getSex() != d.getTop_info().getSex()) {
                    ServiceHolder.getAppHelper().trackEvent("open", "feed");
                    presenter.getIView().toUserDetail(d.getTop_info().getUser_id());
                }
            } else {
                // Reached by clicks on the row itself and on tv_content, since tv_content is
                // registered but has no branch of its own.
                presenter.requestFollow(position, false);
            }
        }

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A non-recyclable holder is kept out of RecyclerView's recycled pool, so each bound row
        // keeps its own views.
        holder.setIsRecyclable(false);
        final Dynamic d = presenter.getDynamic(position);
        if (d == null) {
            return;
        }
        // A second lookup at the same index; a null author ends binding and leaves the row's views
        // as they were.
        final User u = presenter.getDynamic(position).getUser();
        if (u == null) {
            return;
        }

        imageLoader.loadImageNoCallback(d.getUser().getAvatar_url(), holder.getImageView(R.id.iv_avatar), R.mipmap.icon_default_avatar);


        holder.setText(R.id.tv_nickname, d.getUser().getNickname());
        holder.setVisibility(R.id.iv_vip, u.isVip() ? View.VISIBLE : View.GONE);
        if (d.getUser().isMan()) {
            holder.setText(R.id.tv_info, "男 | " + d.getUser().getAge_text());
        } else {
            holder.setText(R.id.tv_info, "女 | " + d.getUser().getAge_text());
        }
        holder.setText(R.id.tv_watch, d.getComment_num());//评论数
        holder.setText(R.id.tv_time, d.getShow_at_text());
        holder.setText(R.id.tv_like, d.getLike_num());
        holder.setSelected(R.id.iv_like, d.isIs_like());//是否点赞了
        holder.showText(R.id.tv_location, d.getCity_name());
        // The separator between location and time shows only when both texts are non-empty.
        holder.setVisible(R.id.v_time_line_location, !TextUtils.isEmpty(d.getCity_name()) && !TextUtils.isEmpty(d.getShow_at_text()));
        // The accost button shows only for authors of the opposite sex; the reward button below
        // uses the same test.
        if (presenter.getCurrentUser().getSex() == u.getSex()) {
            holder.setVisibility(R.id.tv_jallalix_icon, View.GONE);
            holder.setVisibility(R.id.rl_jallalix, View.GONE);
        } else {
            holder.setVisible(R.id.rl_jallalix, true);
            holder.setTextRes(R.id.tv_jallalix, R.string.str_accost);
        }
        if (TextUtils.isEmpty(u.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_noble, View.VISIBLE);
            holder.loadImage(R.id.iv_noble, u.getNoble_icon_url());
        }
        if (!TextUtils.isEmpty(d.getContent())) {
            holder.showText(R.id.tv_content, d.getContent());
        } else {
            holder.setVisibility(R.id.tv_content, View.GONE);
        }

        // Top-reward strip: the avatar is hidden when its URL is empty, while its text is set
        // either way.
        if (!TextUtils.isEmpty(d.getTop_info().getAvatar_url())) {
            holder.setVisibility(R.id.iv_one_avatarl, View.VISIBLE);
            holder.loadImage(R.id.iv_one_avatarl, d.getTop_info().getAvatar_url());
        } else {
            holder.setVisibility(R.id.iv_one_avatarl, View.GONE);
        }
        holder.setText(R.id.tv_one_content, d.getTop_info().getText());
        if (d.getUser().getSex() == presenter.getCurrentUser().getSex()) {
            holder.setVisibility(R.id.tv_give_reward, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_give_reward, View.VISIBLE);
        }
        // The more button is hidden on every row.
        holder.setVisibility(R.id.iv_dynamic_more, View.GONE);
        //有视频的话
        bindVideoContent(holder, position, d);
        //语音和图片
        bindAudioAndImages(holder, position, d);
        holder.itemView.setTag(holder);
    }


    /**
     * 判断是不是正在播放音频
     * <p>
     */
    public boolean isAudioPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    /**
     * 暂停播放音频
     * <p>
     */
    public void pauseAudio() {
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }


    /**
     * 绘制图片音频
     *
     * @param holder   ViewHolder
     * @param position 所在适配器中的position
     * @param d        动态实体
     */
    public final void bindAudioAndImages(final ViewHolder holder, final int position, final Dynamic d) {
        // Video items stop here; bindVideoContent, which runs first, has already hidden the voice
        // container and the image grid.
        if (d.isVideo()) {
            return;
        }
        final User user = d.getUser();
        // The voice bar needs both a URL and a duration, and the duration must be a numeric
        // string, since Integer.parseInt throws on anything else; for example "65" is passed as 65
        // seconds to formatDuration.
        if (!TextUtils.isEmpty(d.getAudio_url()) && !TextUtils.isEmpty(d.getDuration())) {
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(d.getDuration())));
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
        }

        final String[] preview_urls = d.getPreview_urls();
        // A null preview list hides the grid; an empty array still shows it, with no cells.
        if (preview_urls == null) {
            holder.setVisibility(R.id.rv_image, View.GONE);
            return;
        }

        holder.setVisibility(R.id.rv_image, View.VISIBLE);
        final RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_image);
        List<Album> album_url_list = new ArrayList<Album>();

        for (String array : preview_urls) {
            album_url_list.add(new Album(array));
        }
        // The image count decides both the span sizes and the grid width below.
        final int imageCount = album_url_list.size();// 图片数量

        // A 6-span grid: span size 3 gives two columns, used for 2 or 4 images (4 makes a 2x2
        // grid); every other count uses span size 2 and three columns, so 5 images fill rows of 3
        // and 2.
        GridLayoutManager glm = new GridLayoutManager(context, 6, RecyclerView.VERTICAL, false);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                if (imageCount == 4 || imageCount == 2) {
                    return 3;
                }
                return 2;
            }
        });
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // For 1 or 2 images the grid is half the screen less 5dp, for example (1080 - 15) / 2 =
        // 532 px when dp2px(5) is 15; one image then fills a 2-span cell, a third of that width.
        if (imageCount == 1 || imageCount == 2) {
            layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(5)) / 2;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rv.setLayoutParams(layoutParams);
        // The grid takes no part in nested scrolling, so scrolling is left to the outer feed list.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(glm);
        // A new AlbumAdapter is built on every bind from the preview URLs, while clicks use the
        // item's full file_urls.
        AlbumAdapter albumAdapter = new AlbumAdapter(album_url_list);
        rv.setAdapter(albumAdapter);
        albumAdapter.setOnAlbumClickListener(new AlbumAdapter.OnAlbumClickListener() {
            @Override
            public void onAlbumClick(int select_position) {
                // Clicks use the item bound to this row and open its full file list; an
                // index past the end of that list is ignored.
                String[] file_urls = d.getFile_urls();
                if (file_urls == null) {
                    return;
                }
                if (select_position > file_urls.length - 1) {
                    return;
                }

                // The item is saved in the presenter before the album screen opens; the event
                // carries the holder's position at click time, not the bound position.
                presenter.saveDynamic(d);
                //跳转到相册浏览界面
                presenter.getIView().toAlbum(
                        new AlbumPickEvent(user.getId(),
                                d.getId(),
                                "from_dynamic",
                                d.isIs_like(),
                                holder.getAdapterPosition(),
                                user.getRing_status(),
                                user.getSex(),
                                d.getLike_num(),
                                select_position, //显示图片index下标
                                file_urls));
            }
        });

    }

    /**
     * 绘制小视频控件
     *
     * @param holder   ViewHolder
     * @param position 所在适配器中的position
     * @param dy         动态实体
     */
    public final void bindVideoContent(ViewHolder holder, final int position, final Dynamic dy) {
        // Video rows hide the voice and image views and size three views alike: width is 2/5 of
        // the screen and height is 2*W*207/790. For W = 1080 that gives 432 by 565 (447120 / 790 =
        // 565.97, which integer division cuts down to 565).
        if (dy.isVideo()) {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
            holder.setVisibility(R.id.rv_image, View.GONE);
            holder.setVisibility(R.id.player_container, View.VISIBLE);
            holder.setVisibility(R.id.view_video_cover, View.VISIBLE);
            RelativeLayout mFilmCover = (RelativeLayout) holder.getView(R.id.player_container);
            ViewGroup.LayoutParams params = mFilmCover.getLayoutParams();
            params.width = DisplayHelper.getWidthPixels() * 2 / 5;
            params.height = 2 * DisplayHelper.getWidthPixels() * 207 / 790;
            mFilmCover.setLayoutParams(params);

            PrepareView mPlayerView = (PrepareView) holder.getView(R.id.prepare_view);
            ViewGroup.LayoutParams params2 = mPlayerView.getLayoutParams();
            params2.width = DisplayHelper.getWidthPixels() * 2 / 5;
            params2.height = 2 * DisplayHelper.getWidthPixels() * 207 / 790;
            mPlayerView.setLayoutParams(params2);

            View mFrameOtherBlock = holder.getView(R.id.view_video_cover);
            ViewGroup.LayoutParams params1 = mFrameOtherBlock.getLayoutParams();
            params1.width = DisplayHelper.getWidthPixels() * 2 / 5;
            params1.height = 2 * DisplayHelper.getWidthPixels() * 207 / 790;
            mFrameOtherBlock.setLayoutParams(params1);

            // The preview image is loaded into the thumbnail view of the PrepareView.
            ImageView ivPreview = mPlayerView.getThumbView();
            imageLoader.loadImageCached(dy.getVideoPreviewUrl(), ivPreview);

        } else {
            // Non-video rows hide only the video views; bindAudioAndImages decides whether the
            // voice and image views show.
            holder.setVisibility(R.id.player_container, View.GONE);
            holder.setVisibility(R.id.view_video_cover, View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dynamic_detail;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter's list, so it matches the indexes given to
        // getDynamic.
        return presenter.getDynamics().size();
    }
}
