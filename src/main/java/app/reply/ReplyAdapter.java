/*
 * Renders the reply list in a RecyclerView, choosing one of three layouts per row from the
 * message's content type and binding it as a reply text, audio or plain text row. Row data comes
 * from ReplyPresenter by position. The row count comes from the presenter's latest response rather
 * than from the list size, so rows past the loaded list stay unbound. One ClickHandler per holder
 * routes taps to edit, delete, the upload menu or audio playback. A single shared AudioPlayer
 * plays downloaded clips; releaseAudio drops it, and the next play tap creates a new one.
 */
package app.reply;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.ReplyMessage;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.pelsaro.newssteward.R;

import java.util.ArrayList;
import java.util.List;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import audio.AudioPlayer;
import app.videocall2.CallDialogManager;
import callback.WeexCallback;
import app.model.item.CategoryItem;
import app.dialog2.CategoryDialog;
import app.presenter2.ImageLoadPresenter;
import app.json.WeexResult;
import app.ui2.SafeClickListener;

/**
 * <p>回复语列表适配器</p>
 */

public class ReplyAdapter extends BaseRecyclerAdapter<ViewHolder> {

    /**
     * Source of row data and of the upload, edit and delete actions, and also of the item count.
     */
    public ReplyPresenter presenter;
    public AudioPlayer audioPlayer;
    /**
     * Position of the row that owns the playback; -1 matches no holder position, so onViewRecycled
     * then never stops the player.
     */
    public int playingPosition = -1;

    public ReplyAdapter(ReplyPresenter presenter) {
        this.presenter = presenter;
        new ImageLoadPresenter();
        // Created up front; releaseAudio may set it to null, in which case a play tap recreates
        // it.
        audioPlayer = new AudioPlayer();
    }

    @Override
    public int resolveLayoutRes(int viewType) {
        // The view type is the layout resource id returned by getItemLayout, so it can be used as
        // the layout directly.
        return viewType;
    }

    @Override
    public int getLayoutRes() {
        // There is no single layout; each row's layout comes from getItemLayout through
        // resolveLayoutRes.
        return 0;
    }


    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One handler per holder is shared by all six clickable views, and it reads the position
        // at click time so a recycled holder acts on its current row.
        ClickHandler clickHandler = new ClickHandler(holder);
        holder.setClickListener(R.id.tv_edit, clickHandler);
        holder.setClickListener(R.id.tv_delete, clickHandler);
        holder.setClickListener(R.id.tv_content, clickHandler);
        holder.setClickListener(R.id.tv_duration, clickHandler);
        holder.setClickListener(R.id.tv_redact_audio, clickHandler);
        holder.setClickListener(R.id.rl_reply, clickHandler);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // 释放播放器资源
        if (holder.getHolderPosition() == playingPosition && audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            audioPlayer.release();
        }
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ReplyMessage replyMessage = presenter.getReplyMessage(position);
        // Positions past the loaded list can occur because getDataCount uses the maximum count;
        // they return null and the row is left unbound.
        if (replyMessage == null) {
            return;
        }
        // The layout id is also the view type, so this branch matches the layout the holder was
        // inflated with.
        int layoutId = getItemLayout(position);
        if (layoutId == R.layout.item_reply_text) {
            bindReplyItem(holder, replyMessage, position);
        }else if (layoutId == R.layout.item_reply_audio) {
            bindAudioItem(holder, replyMessage, position);
        } else if(layoutId == R.layout.item_text){
            bindTextItem(holder, replyMessage, position);
        }
        // Stores the holder on its root view so code that only has the view can reach the holder.
        holder.itemView.setTag(holder);
    }

    public final void bindTextItem(ViewHolder holder, ReplyMessage replyMessage, int position) {
        // Rows are numbered from 1, so position 0 shows "1".
        holder.setText(R.id.tv_number, "" + (position + 1));
        holder.setText(R.id.tv_content, replyMessage.getContent());
    }


    public final void bindAudioItem(ViewHolder holder, ReplyMessage message, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getTextView(R.id.tv_duration).getLayoutParams();
        holder.setText(R.id.tv_number, "" + (position + 1));
        // The duration must be a numeric string, or parseInt throws NumberFormatException.
        int duration = Integer.parseInt(message.getDuration());
        SVGAImageView svagAudio = (SVGAImageView) holder.findView(R.id.svag_audio);
        ViewGroup.LayoutParams svagParams = svagAudio.getLayoutParams();
        // The animation view gets a fixed 50 by 20 dp size on every bind.
        svagParams.width = DisplayHelper.dp2px(50);
        svagParams.height = DisplayHelper.dp2px(20);
        svagAudio.setLayoutParams(svagParams);
        // The bubble width grows in three steps: 96 dp below AUDIO, 115 dp from AUDIO up to and
        // including AUDIO_LONG, and 160 dp above AUDIO_LONG.
        if (duration < ReplyMessage.AUDIO) {
            layoutParams.width = DisplayHelper.dp2px(96);
            holder.getTextView(R.id.tv_duration).setLayoutParams(layoutParams);
        } else if (duration <= ReplyMessage.AUDIO_LONG) {
            layoutParams.width = DisplayHelper.dp2px(115);
            holder.getTextView(R.id.tv_duration).setLayoutParams(layoutParams);
        } else if (duration > ReplyMessage.AUDIO_LONG) {
            layoutParams.width = DisplayHelper.dp2px(160);
            holder.getTextView(R.id.tv_duration).setLayoutParams(layoutParams);
        }

        // Under audit shows the check text, passed clears the label and failed shows the server's
        // status text; any other status keeps whatever text the recycled view had.
        if (message.getStatus() == ReplyMessage.AUDIT) {
            holder.setTextRes(R.id.tv_status, R.string.status_check);
            holder.setViewVisible(R.id.tv_status, true);
        } else if (message.getStatus() == ReplyMessage.AUDIT_SUCCESS) {
            holder.setText(R.id.tv_status, "");
        } else if (message.getStatus() == ReplyMessage.AUDIT_FAIL) {
            holder.setText(R.id.tv_status, message.getStatus_text());
        }
        holder.setText(R.id.tv_duration, message.getDuration() + "\"");
        // The audio edit and delete buttons follow the message's show flag, which
        // ReplyPresenter.toggleAllShow sets in bulk.
        holder.setViewVisible(R.id.tv_redact_audio, message.isShow());
        holder.setViewVisible(R.id.tv_delete, message.isShow());
    }


    public final void bindReplyItem(ViewHolder holder, ReplyMessage message, int position) {
        holder.setText(R.id.tv_number, "" + (position + 1));
        holder.setText(R.id.tv_content, message.getContent());

        if (message.getStatus() == ReplyMessage.AUDIT) {
            holder.setTextRes(R.id.tv_status, R.string.status_check);
            holder.setViewVisible(R.id.tv_status, true);
            // Rows under audit and passed rows use the full color, while failed rows use the same
            // color with alpha 0x80, about half opacity.
            holder.setTextColorRes(R.id.tv_content, Color.parseColor("#3F4557"));

        } else if (message.getStatus() == ReplyMessage.AUDIT_SUCCESS) {
            holder.setText(R.id.tv_status, "");
            holder.setChildVisibility(R.id.tv_status, View.GONE);
            holder.setTextColorRes(R.id.tv_content, Color.parseColor("#3F4557"));

        } else if (message.getStatus() == ReplyMessage.AUDIT_FAIL) {
            // A failed row hides the status label instead of showing the reason.
            holder.setChildVisibility(R.id.tv_status, View.GONE);
            holder.setTextColorRes(R.id.tv_content, Color.parseColor("#803F4557"));
        }

        holder.setViewVisible(R.id.tv_edit, message.isShow());
        holder.setViewVisible(R.id.tv_delete, message.isShow());
    }


    @Override
    public int getItemLayout(int position) {
        // A null message or an unknown content type falls back to the reply text layout.
        ReplyMessage replyMessage = presenter.getReplyMessage(position);
        if (replyMessage == null) {
            return R.layout.item_reply_text;
        }
        if (replyMessage.getContent_type().equals(ReplyMessage.TYPE_TEXT)) {
            return R.layout.item_reply_text;
        } else if (replyMessage.getContent_type().equals(ReplyMessage.TYPE_AUDIO)) {
            return R.layout.item_reply_audio;
        } else if (replyMessage.getContent_type().equals(ReplyMessage.TYPE_DEFAULT)) {
            return R.layout.item_text;
        }else {
            return R.layout.item_reply_text;
        }
    }

    public class ClickHandler extends SafeClickListener {

        public ViewHolder holder;

        public ClickHandler(ViewHolder vh) {
            this.holder = vh;
        }

        @Override
        public void onSafeClick(View v) {
            // Resolved on each click, so the handler stays correct after the holder is rebound to
            // another row.
            final int position = holder.getHolderPosition();
            ReplyMessage message = presenter.getReplyMessage(position);
            presenter.getReplyMessages();
            if (message == null) {
                return;
            }
            if (v.getId() == R.id.tv_edit) {
                //弹出编辑页面
                presenter.getCache().openUpLoadText(message);
            }else if (v.getId() == R.id.tv_redact_audio) {
                //弹出编辑页面
                presenter.getCache().openUpLoad(message.getId() + "");
            }else if (v.getId() == R.id.tv_delete) {
                //弹出删除窗口
                presenter.confirmDelete(context, position);
            } else if (v.getId() == R.id.tv_content) {
                // Tapping the text content opens the upload menu, not an editor.
                showUploadMenu();
            } else if (v.getId() == R.id.tv_duration) {
                // 通话中拦截，禁止播放音频
                if (CallDialogManager.getInstance().toastIfCallBusy()) {
                    return;
                }
                // 播放动态音频
                if (audioPlayer == null) {
                    // Recreated here because releaseAudio sets the shared player to null.
                    audioPlayer = new AudioPlayer();
                }
                // For audio rows the content field holds the clip's address, which is downloaded
                // before it plays.
                String audioPath = message.getContent();
                downloadAndPlayAudio(audioPath, audioPlayer, holder);
            }else if (v.getId() == R.id.rl_reply){
                // A row tap only acts on failed messages, offering a new upload through the menu.
                if (message.getStatus() == ReplyMessage.AUDIT_FAIL){
                    showUploadMenu();
                }
            }
        }
    }

    /**
     * The keys must match those set in showUploadMenu; an unknown key does nothing.
     */
    public CategoryDialog.SelectListener uploadMenuListener = new CategoryDialog.SelectListener() {
        @Override
        public void onSelect(int position, CategoryItem item) {
           if(TextUtils.equals(item.getKey(), "upload_text")) {
               presenter.getCache().openUpLoadText();
           } else if(TextUtils.equals(item.getKey(), "upload_voice")){
               presenter.getCache().openUpLoad();
           } else if(TextUtils.equals(item.getKey(), "upload_photo")){
               presenter.getCache().openUploadPhoto();
           }
        }
    };

    public void showUploadMenu() {
        // Builds the three choices in display order photo, voice, text; the selection is handled
        // by uploadMenuListener.
        List<CategoryItem> list = new ArrayList<>();
        CategoryItem item;
        item = new CategoryItem(getString2(R.string.upload_photo), "upload_photo", -1);
        item.setTip(getString2(R.string.upload_voice_tip));
        list.add(item);
        item = new CategoryItem(getString2(R.string.upload_voice), "upload_voice", -1);
        item.setTip(getString2(R.string.upload_voice_tip));
        list.add(item);
        item = new CategoryItem(getString2(R.string.upload_text), "upload_text", -1);
        list.add(item);
        CategoryDialog dialog = new CategoryDialog(context, list);
        dialog.setCallback(uploadMenuListener);
        dialog.show();
    }


    @Override
    public int getDataCount() {
        // The row count is the maximum message number from the latest response, not the loaded
        // list size.
        return presenter.getResponse().getMax_message_num();
    }

    public final void downloadAndPlayAudio(String audioUrl,final  AudioPlayer player, final ViewHolder holder) {
        DownloadUtil.load(audioUrl, new WeexCallback() {
            @Override
            public void weexCallback(String s, WeexResult weexResult) {
                // The callback string is treated as the downloaded file's path; when it is empty,
                // nothing is played.
                if (!TextUtils.isEmpty(s)){
                    final SVGAImageView view = (SVGAImageView) holder.findView(R.id.svag_audio);
                    final AnsenImageView imageView = (AnsenImageView) holder.findView(R.id.iv_audio);
                    // Posted to the view so the reset and the play call run on the UI thread.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            resetAudioView(view,imageView);
                            player.setIcon(R.mipmap.icon_reply_audio);
                            player.play(view.getContext(), "file://" + s,  view,imageView , "dynamic_audio_play.svga");
                        }
                    });
                }
            }
        });
    }

    public void resetAudioView(SVGAImageView view,AnsenImageView imageView) {
        // Stops any running animation, shows the static icon and hides the extra image, so each
        // clip starts from the same state.
        if (view != null) {
            view.stopAnimation(true);
            view.setImageResource(R.mipmap.icon_reply_audio);
        }
        if (imageView != null){
            imageView.setVisibility(View.GONE);
        }
    }

    public void releaseAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            // Setting it to null makes the next play tap build a new player.
            audioPlayer = null;
        }
    }
}
