/*
 * Shows a list of dynamics taken from the presenter. Each row carries author info, text, like and
 * greeting buttons, a reward banner, and either a video preview or an audio clip with an image
 * grid. DynamicClickListener is set up once per holder; it looks up the row's dynamic when a click
 * arrives and routes the click to the presenter, its navigator or a dialog. Audio spans three
 * classes: a click downloads the file, AudioDownloadCallback posts a PlayAudioRunnable, and that
 * runnable stops the previous row's animation and records currentHolder and playingPosition.
 * stopAudio and onViewRecycled later read those two fields.
 */
package app.dynamic2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import audio.AudioPlayer;
import app.dialog.RewardDialog;
import app.dialog2.ConfirmDialog;
import app.dialog2.DialogHelper;
import app.dynamic.ui.AlbumAdapter;
import app.event.AlbumPickEvent;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import app.util.ClipboardUtil;
import app.videocall2.TimeFormatter;
import app.videocall2.CallDialogManager;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.FeedRewardP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;
import com.app.player.PrepareView;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.pelsaro.dynamiclist.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseRecyclerAdapter<ViewHolder> {

    /**
     * Position of the row whose audio was started last, written by PlayAudioRunnable. -1 means no
     * row yet. onViewRecycled stops the player when this row is recycled.
     */
    int playingPosition = -1;

    private DynamicDetailPresenter presenter;
    private ImageLoadPresenter imageLoader;
    private AudioPlayer mediaPlayer;
    Context context;
    /**
     * Holder of the row whose audio was started last, written by PlayAudioRunnable so that
     * stopAudio can reset that row's views.
     */
    ViewHolder currentHolder;

    public DynamicAdapter(Context context, DynamicDetailPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        this.imageLoader = new ImageLoadPresenter(-1);
        mediaPlayer = new AudioPlayer();
    }

    /**
     * One instance serves every clickable view of a holder and branches on the view id.
     */
    private class DynamicClickListener extends SafeClickListener {
        ViewHolder holder;

        public DynamicClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(final View v) {
            int id = v.getId();
            // The position is read at click time because the listener outlives any single bind of
            // the holder.
            int position = holder.getPosition();
            final Dynamic dynamic = presenter.getDynamicAt(position);
            if (dynamic == null) {
                return;
            }
            User user = dynamic.getUser();
            if (id == R.id.rl_like) {
                presenter.likeDynamicAt(position);
            } else if (id == R.id.view_video_cover) {
                presenter.getNavigator().openFullScreenPlay(dynamic.getVideoForm());
            } else if (id == R.id.rl_jallalix) {
                presenter.jallaLixDynamic(position);
            } else if (id == R.id.iv_avatar) {
                // Compares against the main dynamic's author, not this row's user, matching the
                // rule used when binding rl_jallalix.
                if (presenter.getCurrentUser().getSex() != presenter.getDynamic().getUser().getSex()) {
                    presenter.getNavigator().openUserProfile(user.getId());
                }
            } else if (id == R.id.tv_watch) {
                // The comment-count view opens images with -1 rather than with this row's
                // position.
                presenter.openImageAt(-1);
            } else if (id == R.id.tv_delete) {
                // Deletion needs confirmation. Only onConfirm calls the presenter, using the
                // dynamic captured at click time; cancel falls back to the interface default and
                // dismiss does nothing.
                new ConfirmDialog(context, "确定删除此条动态吗？", "delete_dynamic", new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onConfirm(String tag, String result) {
                        // 调用删除接口
                        presenter.deleteDynamic(dynamic.getId());
                    }

                    @Override
                    public void onCancel(String tag) {
                        ConfirmDialog.ConfirmDialogCallback.super.onCancel(tag);
                    }

                    @Override
                    public void onDismiss(String tag) {

                    }
                }).show();
            } else if (id == R.id.tv_give_reward) {
                RewardDialog dialog = new RewardDialog(context, dynamic.getId());
                dialog.setRewardListener(new RewardDialog.RewardListener() {
                    @Override
                    public void onRewarded(FeedRewardP result) {
                        // The top info from the reward response replaces the row's own.
                        // notifyItemChanged then rebinds the row so the top avatar and text
                        // refresh. The position used is the one captured at click time.
                        dynamic.setTop_info(result.getFeed().getTop_info());
                        notifyItemChanged(position);
                    }
                });
                dialog.show();
            }
        }

        @Override
        public void onClick(View v) {
            // The audio container is handled here, after super.onClick, rather than in
            // onSafeClick, and it repeats the position lookup and null check on its own.
            super.onClick(v);
            int id = v.getId();
            int position = holder.getPosition();
            Dynamic dynamic = presenter.getDynamicAt(position);
            if (dynamic == null) {
                return;
            }

            if (id == R.id.tv_audio_container) {
                // A true result from the busy check ends the click without downloading the audio.
                if (CallDialogManager.getInstance().toastIfCallBusy()) {
                    return;
                }

                downloadAudio(dynamic.getAudio_url(), mediaPlayer, holder);
            }
        }
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);

        // Built once per holder and shared by all of that holder's clickable views.
        final DynamicClickListener adapterListener = new DynamicClickListener(holder);
        holder.setClickListener(R.id.rl_like, adapterListener);
        holder.setClickListener(R.id.view_video_cover, adapterListener);
        holder.setClickListener(R.id.rl_jallalix, adapterListener);
        holder.setClickListener(R.id.iv_avatar, adapterListener);
        holder.setClickListener(R.id.tv_audio_container, adapterListener);
        holder.setClickListener(R.id.iv_dynamic_more, adapterListener);
        holder.setClickListener(R.id.tv_delete, adapterListener);
        holder.setClickListener(R.id.tv_watch, adapterListener);
        holder.setClickListener(R.id.tv_give_reward, adapterListener);
        // The text long-press uses one listener for the whole adapter, because copying needs only
        // the pressed view and not the row position.
        holder.setLongClickListener(R.id.tv_content, contentLongClickListener);
    }

    /**
     * Set up as a field initialiser, which runs before the constructor body, so it exists before
     * any holder is created.
     */
    private View.OnLongClickListener contentLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.tv_content) {
                TextView view = (TextView) v;
                if (!TextUtils.isEmpty(view.getText())) {
                    // Empty text is skipped. Otherwise the message is shown and the text is
                    // copied. True is returned in every case, so the press is always consumed.
                    presenter.showMessage("复制成功");
                    ClipboardUtil.copyToClipboard(view.getText().toString());
                }
            }
            return true;
        }
    };

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // A missing dynamic or author returns early and leaves the holder showing whatever it was
        // last bound with.
        Dynamic dynamic = presenter.getDynamicAt(position);
        if (dynamic == null) {
            return;
        }

        User user = presenter.getDynamicAt(position).getUser();

        if (user == null) {
            return;
        }

        // 点赞与打招呼显示逻辑
        if (presenter.getCurrentUser().getSex() == presenter.getDynamic().getUser().getSex()) {
            // The greeting button depends on the author of the main dynamic, not this row's
            // author. It hides when that author has the same sex as the current user.
            holder.setVisibility(R.id.rl_jallalix, View.GONE);
        } else {
            holder.setVisibility(R.id.rl_jallalix, View.VISIBLE);
        }

        // Delete is offered only when the row author's id equals the current user's id.
        holder.setVisibility(R.id.tv_delete, dynamic.getUser().getId() == presenter.getCurrentUser().getId() ?
                View.VISIBLE : View.GONE);

        imageLoader.loadImageNoCallback(dynamic.getUser().getAvatar_url(), holder.getImageView(R.id.iv_avatar), R.mipmap.icon_default_avatar);
        holder.setTextValue(R.id.tv_nickname, dynamic.getUser().getNickname());
        holder.setVisibility(R.id.iv_vip, user.isVip() ? View.VISIBLE : View.GONE);

        if (dynamic.getUser().isMan()) {
            holder.setTextValue(R.id.tv_info, "男 | " + dynamic.getUser().getAge_text());
        } else {
            holder.setTextValue(R.id.tv_info, "女 | " + dynamic.getUser().getAge_text());
        }

        holder.setTextValue(R.id.tv_watch, "" + dynamic.getComment_num());
        holder.setTextValue(R.id.tv_time, dynamic.getShow_at_text());
        holder.setTextValue(R.id.tv_like, dynamic.getLike_num());
        holder.setChecked(R.id.iv_like, dynamic.isIs_like());
        holder.setVisibility(R.id.iv_auth, dynamic.getUser().getReal_person_status() == 1 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_location, dynamic.getCity_name());
        // The separator between time and city appears only when both are non-empty.
        holder.setViewVisible(R.id.v_time_line_location, !TextUtils.isEmpty(dynamic.getCity_name()) && !TextUtils.isEmpty(dynamic.getShow_at_text()));
        holder.setText(R.id.tv_content, dynamic.getContent());

        // The noble badge is loaded only when its URL is non-empty, so an empty URL never reaches
        // the image loader.
        if (TextUtils.isEmpty(user.getNoble_icon_url())) {
            holder.setVisibility(R.id.iv_noble, View.GONE);
        } else {
            int id = R.id.iv_noble;
            holder.setVisibility(id, View.VISIBLE);
            holder.loadImage(id, user.getNoble_icon_url());
        }

        // getTop_info is dereferenced without a check, so every dynamic must carry a top-info
        // object. Its avatar view hides when the URL is empty.
        if (!TextUtils.isEmpty(dynamic.getTop_info().getAvatar_url())) {
            holder.setVisibility(R.id.iv_one_avatarl, View.VISIBLE);
            holder.loadImage(R.id.iv_one_avatarl, dynamic.getTop_info().getAvatar_url());
        } else {
            holder.setVisibility(R.id.iv_one_avatarl, View.GONE);
        }

        holder.setTextValue(R.id.tv_one_content, dynamic.getTop_info().getText());

        // 打赏按钮仅对异性显示
        if (dynamic.getUser().getSex() == presenter.getCurrentUser().getSex()) {
            holder.setVisibility(R.id.tv_give_reward, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_give_reward, View.VISIBLE);
        }

        // bindVideo runs before bindImages, and each returns early for the other kind of media, so
        // a row shows either the video preview or the audio and image grid.
        bindVideo(holder, position, dynamic);
        bindImages(holder, position, dynamic);

        // Stores the holder on its item view so it can be fetched from the view with getTag.
        holder.itemView.setTag(holder);
    }

    private void bindVideo(ViewHolder holder, int position, Dynamic dynamic) {
        // Non-video rows hide the player and its cover here; bindImages sets their audio and image
        // views.
        if (!dynamic.isVideo()) {
            holder.setVisibility(R.id.player_container, View.GONE);
            holder.setVisibility(R.id.view_video_cover, View.GONE);
            return;
        }

        holder.setVisibility(R.id.tv_audio_container, View.GONE);
        holder.setVisibility(R.id.rv_image, View.GONE);

        holder.setVisibility(R.id.player_container, View.VISIBLE);
        holder.setVisibility(R.id.view_video_cover, View.VISIBLE);
        RelativeLayout rl_container = (RelativeLayout) holder.findView(R.id.player_container);
        ViewGroup.LayoutParams layoutParams = rl_container.getLayoutParams();
        // The width is two fifths of the screen width, and the height is the screen width times
        // 414/790. On a 1080-pixel screen that gives 432 by 565 pixels after integer division. The
        // container, the preview and the cover all get this same size.
        layoutParams.width = DisplayHelper.getWidthPixels() * 2 / 5;
        layoutParams.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
        rl_container.setLayoutParams(layoutParams);
        PrepareView prepareView = (PrepareView) holder.findView(R.id.prepare_view);
        ViewGroup.LayoutParams containerLayoutParams = prepareView.getLayoutParams();
        containerLayoutParams.width = DisplayHelper.getWidthPixels() * 2 / 5;
        containerLayoutParams.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
        prepareView.setLayoutParams(containerLayoutParams);

        View mask = holder.findView(R.id.view_video_cover);
        ViewGroup.LayoutParams nativeLayoutParams = mask.getLayoutParams();
        nativeLayoutParams.width = DisplayHelper.getWidthPixels() * 2 / 5;
        nativeLayoutParams.height = DisplayHelper.getWidthPixels() * 2 * 207 / 790;
        mask.setLayoutParams(nativeLayoutParams);

        imageLoader.loadImageCached(dynamic.getVideoPreviewUrl(), prepareView.getThumbView());
    }

    private void bindImages(final ViewHolder holder, final int position, final Dynamic dynamic) {
        if (dynamic.isVideo()) {
            return;
        }

        final User user = dynamic.getUser();

        // Audio shows only when both the URL and the duration are present. The duration must be a
        // decimal integer string, since Integer.parseInt throws otherwise.
        if (!TextUtils.isEmpty(dynamic.getAudio_url()) && !TextUtils.isEmpty(dynamic.getDuration())) {
            holder.setVisibility(R.id.tv_audio_container, View.VISIBLE);
            holder.setTextValue(R.id.tv_audio, TimeFormatter.formatDuration(Integer.parseInt(dynamic.getDuration())));
        } else {
            holder.setVisibility(R.id.tv_audio_container, View.GONE);
        }

        final String[] images = dynamic.getPreview_urls();
        // A null preview array hides the grid. An empty array still shows the grid, with no cells.
        if (images == null) {
            holder.setVisibility(R.id.rv_image, View.GONE);
            return;
        }

        holder.setVisibility(R.id.rv_image, View.VISIBLE);
        RecyclerView rv_photo = (RecyclerView) holder.findView(R.id.rv_image);
        List<Album> albums = new ArrayList<>();
        for (String image : images) {
            albums.add(new Album(image));
        }

        final int count = albums.size();
        // Each row has six spans. With four images each takes three spans, making a two-by-two
        // grid. Any other count takes two spans each, so three images fit per row; five images
        // give rows of three and two.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6, OrientationHelper.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int _count = count == 4 ? 3 : 2;
                return _count;
            }
        });
        rv_photo.setNestedScrollingEnabled(false);
        rv_photo.setLayoutManager(layoutManager);

        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // keeps another row's images.
        final AlbumAdapter adapter = new AlbumAdapter(albums);
        adapter.setOnAlbumClickListener(new AlbumAdapter.OnAlbumClickListener() {
            @Override
            public void onAlbumClick(int adapterPosition) {
                // The row position, dynamic and author are captured at bind time; the index of the
                // tapped cell is passed through.
                openPreview(position, dynamic, user, adapterPosition);
            }
        });
        rv_photo.setAdapter(adapter);
    }

    private void openPreview(int position, final Dynamic dynamic, User user, int adapterPosition) {
        // The dynamic is fetched again by row position, and its full file URLs are sent rather
        // than the preview URLs. A null array, or a tap index past the end of that array, opens
        // nothing.
        Dynamic redirect = presenter.getDynamicAt(position);
        String[] images = redirect.getFile_urls();
        if (images == null) {
            return;
        }

        if (adapterPosition > images.length - 1) {
            return;
        }

        // 保存此次浏览动态的状态
        presenter.saveDynamic(dynamic);

        // The event bundles the author's id, ring status and sex, the dynamic's id, like state and
        // like count, the row position, the tapped index and the file URLs, tagged with
        // from_dynamic.
        AlbumPickEvent event = new AlbumPickEvent(user.getId(),
            dynamic.getId(),
            "from_dynamic",
            dynamic.isIs_like(),
            position,
            user.getRing_status(),
            user.getSex(),
            dynamic.getLike_num(),
            adapterPosition,
            images);

        presenter.getNavigator().openPicturePreview(event);
    }

    private void downloadAudio(String path, AudioPlayer player, ViewHolder holder) {
        // The callback keeps the adapter, the holder and the shared player, and starts playback
        // only after the download yields a non-empty path.
        DownloadUtil.load(path, new AudioDownloadCallback(this, holder, player));
    }

    /**
     * Resets only the views of the row started last: its animation stops and shows the
     * placeholder, and its audio icon is deselected. The shared player is not touched here.
     */
    public void stopAudio() {
        if (currentHolder != null) {
            SVGAImageView svgaImageView = (SVGAImageView) currentHolder.findView(R.id.svga_audio_play);
            AnsenImageView iv_audio = (AnsenImageView) currentHolder.findView(R.id.iv_audio);

            if (svgaImageView != null) {
                svgaImageView.stopAnimation(true);
                svgaImageView.setImageResource(R.mipmap.audio_play_placeholder);
            }

            if (null != iv_audio) {
                iv_audio.setSelected(false);
            }
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

        // 滑动回收时停止正在播放的音频
        if (holder.getPosition() == playingPosition) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dynamic_detail;
    }

    @Override
    public int getItemCount() {
        // The row count follows the presenter's dynamic list, the same list that bindItem reads.
        return presenter.getDynamicList().size();
    }
}
