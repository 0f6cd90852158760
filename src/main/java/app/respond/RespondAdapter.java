/*
 * Shows a user's reply messages as a list. Each row gets a text or audio layout by its message
 * type, and the row's avatar, selection box, edit icon and content are bound from the presenter's
 * data. Click listeners are created once per holder. At click time each listener looks up the
 * message at the holder's current position and routes the tap to playback, image preview,
 * selection toggle, edit or tip handling. Playback shares one AudioPlayer, and playingHolder and
 * audioPosition record which row is playing so its animated icon can be reset or restored after
 * scrolling.
 */
package app.respond;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import audio.AudioPlayer;
import callback.WeexCallback;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.RespondDetail;
import com.app.svga.SVGAImageView;
import com.app.util.DownloadUtil;
import com.app.views.HtmlTextView;
import com.pelsaro.chat.R;
import app.event.AlbumPickEvent;
import helper.ClipboardUtil;
import app.json.WeexResult;

import java.util.ArrayList;

public class RespondAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public RespondPresenter presenter;
    public AudioPlayer audioPlayer;
    public int audioPosition;
    public ViewHolder playingHolder;

    public RespondAdapter(RespondPresenter presenter) {
        this.presenter = presenter;
        audioPlayer = new AudioPlayer();
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int resolveLayoutRes(int i) {
        return i;
    }

    /**
     * An empty type maps to the text layout and "audio" maps to the audio layout. Every other
     * type, "image" included, falls through to the text layout.
     */
    @Override
    public int getItemLayout(int position) {
        Respond respond = presenter.getRespond(position);
        if (TextUtils.isEmpty(respond.getType())) {
            return R.layout.item_respond_text;
        } else if (TextUtils.equals(respond.getType(), "audio")) {
            return R.layout.item_respond_audio;
        }
        return R.layout.item_respond_text;
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);

        // Each clickable child gets its own listener bound to this holder. The listener reads the
        // holder's position when clicked, so it stays correct after the holder is rebound to
        // another row.
        holder.setOnClickListener(R.id.layout_audio_msg, new ItemClickListener(holder));
        holder.setOnClickListener(R.id.tv_content, new ItemClickListener(holder));
        holder.setOnClickListener(R.id.iv_select, new ItemClickListener(holder));
        holder.setOnClickListener(R.id.v_select, new ItemClickListener(holder));
        holder.setOnClickListener(R.id.iv_edit, new ItemClickListener(holder));
        holder.setOnClickListener(R.id.tv_tip, new ItemClickListener(holder));
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        Respond respond = presenter.getRespond(position);
        // getRespond gives null for a missing list or a position at or past its end, and the row
        // is then left unbound.
        if (respond == null) return;

        loadImageAtWithOptions(holder, R.id.iv_avatar, presenter.getCurrentUser().getAvatar_url(), -1);
        holder.setChecked(R.id.iv_select, respond.isSelect());
        // Holders are reused, so the select and edit icons are reset to visible on every bind. The
        // empty-type branch below hides or shows them again.
        holder.setVisibility(R.id.iv_select, View.VISIBLE);
        holder.setVisibility(R.id.iv_edit, View.VISIBLE);

        if (getItemLayout(position) == R.layout.item_respond_audio) {
            // 音频消息。设置控件宽度
            RespondDetail detail = respond.getDetail();
            FrameLayout audioMsg = holder.findView(R.id.layout_audio_msg);
            // The row width follows the audio duration, and the label shows the duration with a
            // trailing double quote, e.g. 12 becomes 12".
            ClipboardUtil.setAudioWidth(audioMsg, detail.getAudio_duration());
            holder.setText(R.id.tv_audio_time, detail.getAudio_duration() + "\"");
        } else {

            if (TextUtils.isEmpty(respond.getType())) {
                holder.setVisibility(R.id.tv_content, View.GONE);
                holder.setVisibility(R.id.tv_tip, View.VISIBLE);
                TextView tip = holder.findView(R.id.tv_tip);
                // The edit text is rendered as HTML exactly as given.
                tip.setText(Html.fromHtml(respond.getEdit_content()));
                holder.setVisibility(R.id.iv_select, View.GONE);
                // For tip rows the checkbox is hidden, and the edit icon shows only when the
                // message status is 1.
                holder.setVisibility(R.id.iv_edit, respond.getStatus() == 1 ? View.VISIBLE : View.GONE);
            } else if (TextUtils.equals(respond.getType(), "image")) {
                holder.setVisibility(R.id.tv_content, View.VISIBLE);
                holder.setVisibility(R.id.tv_tip, View.GONE);
                HtmlTextView content = holder.findView(R.id.tv_content);
                // An image message shows a fixed coloured label instead of the picture. Tapping
                // that label opens the preview through sendImage.
                content.setHtmlText("<font color=\"#0EA2EB\">[查看图片]</font>");
            } else {
                holder.setVisibility(R.id.tv_content, View.VISIBLE);
                holder.setVisibility(R.id.tv_tip, View.GONE);
                HtmlTextView content = holder.findView(R.id.tv_content);
                // Text longer than ten characters is cut to its first ten plus an ellipsis. For
                // example, a 12-character text shows characters 0 to 9 followed by "...".
                if (respond.getDetail().getContent().length() > 10) {
                    content.setHtmlText(respond.getDetail().getContent().substring(0, 10) + "...");
                } else {
                    content.setHtmlText(respond.getDetail().getContent());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getRespondMessages().size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // When the row at audioPosition scrolls back into view while audio is playing, its
        // animation is reloaded from the String held in the view's tag, if one is set.
        if (holder.getPosition() == audioPosition) {
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                SVGAImageView image = holder.findView(R.id.svga_audio_play);
                if (image != null && image.getTag() != null) image.loadFromString((String) image.getTag());
            }
        }
    }

    public class ItemClickListener extends SafeClickListener {

        public ViewHolder holder;

        public ItemClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View view) {
            // The message is fetched at click time from the holder's current position, not from
            // the position at creation.
            Respond respond = presenter.getRespond(holder.getPosition());

            if (view.getId() == R.id.layout_audio_msg) {
                // 播放音频
                downloadAudio(respond.getDetail().getContent(), audioPlayer, holder);

            } else if (view.getId() == R.id.tv_content) {
                // 图片消息,预览。
                if (TextUtils.equals(respond.getType(), "image")) {
                    sendImage(respond);
                }

            } else if (view.getId() == R.id.iv_select || view.getId() == R.id.v_select) {

                // Messages with an empty type are tip rows and cannot be selected.
                if (TextUtils.isEmpty(respond.getType())) return;

                respond.setSelect(!respond.isSelect());
                // A full refresh redraws every checkbox from the flipped flag.
                notifyDataSetChanged();

            } else if (view.getId() == R.id.iv_edit) {
                // 编辑
                if (respond.getStatus() != 1) {
                    // For a message not in status 1, the matching entry in the current user's list
                    // is flagged for result upload. The url toast and finishEdit then follow, and
                    // finishEdit closes the dialog through the view's onEditDone.
                    Respond message = presenter.getCurrentUser().getRespond_message().get(holder.getPosition());
                    message.setResultUpload(true);
                }
                presenter.showToast2(respond.getUrl());
                presenter.finishEdit();

            } else if (view.getId() == R.id.tv_tip) {
                // 提示
                if (respond.getCan_click() == 1) {
                    // A clickable tip opens its url and ends editing.
                    presenter.getCache().openUrl(respond.getUrl());
                    presenter.finishEdit();
                } else {
                    // A tip that is not clickable asks the view to pick the next message to edit
                    // and show it in a popup.
                    presenter.requestTip();
                }
            }
        }
    }

    /**
     * Stops the animation on the row last started and restores its static icon, so at most one row
     * shows as playing.
     */
    public void resetAudioIcon() {
        if (playingHolder != null) {
            SVGAImageView svgaImageView = playingHolder.findView(R.id.svga_audio_play);
            if (svgaImageView != null) {
                svgaImageView.stopAnimation(true);
                svgaImageView.setImageResource(R.mipmap.icon_audio_left);
            }
        }
    }

    /**
     * Downloads the audio at url. A non-empty string in the callback is used as a local file path
     * to play; an empty string leaves the UI untouched.
     */
    public final void downloadAudio(String url, final AudioPlayer audioPlayer, final ViewHolder holder) {
        DownloadUtil.load(url, new WeexCallback() {
            @Override
            public void weexCallback(final String s, final WeexResult weexResult) {
                if (!TextUtils.isEmpty(s)) {
                    final SVGAImageView svgaImageView = holder.findView(R.id.svga_audio_play);
                    // View.post runs the UI changes on the main thread, since the download
                    // callback may arrive on another thread.
                    svgaImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The old row must be reset before playingHolder is replaced. In the
                            // reverse order the old row would lose its only reference and its
                            // animation would keep running.
                            resetAudioIcon();

                            playingHolder = holder;
                            // Recorded so that onViewAttachedToWindow can restore the animation
                            // when this row reappears.
                            audioPosition = holder.getPosition();
                            audioPlayer.setIcon(R.mipmap.icon_audio_left);
                            audioPlayer.play(RespondAdapter.this.context, "file://" + s, svgaImageView, null, "chat_audio_left.svga");
                        }
                    });
                }
            }
        });
    }

    /**
     * Wraps the message's content URL in a one-item album list and opens the picture preview at
     * index 0 for the current user.
     */
    public void sendImage(Respond respond) {
        ArrayList<Album> images = new ArrayList<>();
        Album album = new Album();
        album.setFile_url(respond.getDetail().getContent());
        images.add(album);
        presenter.getCache().openPicturePreview(new AlbumPickEvent(presenter.getCurrentUser().getId(), "from_album", 0, images, 0, presenter.getCurrentUser().getSex()));
    }

}
