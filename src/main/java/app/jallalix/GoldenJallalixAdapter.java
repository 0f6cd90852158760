/*
 * Binds each user from the presenter's list into a recycler row and routes taps on the row's
 * voice, details, avatar, jallalix and chat controls. Rows look up their user by position in
 * GoldenJallalixPresenter, both when they are bound and again when they are clicked. All rows
 * share one AudioPlayer and one selectedPosition. A voice tap stops any playing clip. playAudio
 * then prepares that row's animation view, loadAudio downloads the file, and AudioDownloadCallback
 * starts playback when the path arrives.
 */
package app.jallalix;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.DownloadUtil;
import com.pelsaro.chat.R;

import app.api.ServiceHolder;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import app.videocall2.CallDialogManager;

import audio.AudioPlayer;

public class GoldenJallalixAdapter extends BaseRecyclerAdapter<ViewHolder> {

    /**
     * Holds the user list; the row count and every bound or clicked user come from it.
     */
    public GoldenJallalixPresenter presenter;
    /**
     * Created on the first playback that is not blocked by a busy call, then reused for every row;
     * null until then.
     */
    public AudioPlayer audioPlayer;

    public ImageLoadPresenter imageLoader = new ImageLoadPresenter(-1);
    /**
     * Position of the row whose audio was last requested; a tap on that row while audio plays only
     * stops it.
     */
    public int selectedPosition;

    public GoldenJallalixAdapter(GoldenJallalixPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getDataCount() {
        return presenter.getUsers().size();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_want_chat;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        ItemClickListener listener = new ItemClickListener(holder);
        holder.setClickListener(R.id.tv_voice, listener);
        holder.setClickListener(R.id.iv_more, listener);
        holder.setClickListener(R.id.rl_jallalix, listener);
        holder.setClickListener(R.id.iv_avatar, listener);
        holder.setClickListener(R.id.tv_goto_chat, listener);
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        // A null user skips binding entirely, so the holder keeps whatever it showed before.
        final User user = presenter.getUser(position);
        if (user == null) {
            return;
        }

        // The third argument is the default avatar chosen from the user's sex, handed to the
        // loader together with the URL.
        imageLoader.loadImageNoCallback(user.getAvatar_url(),
                holder.getImageView(R.id.iv_avatar), BaseUtil.getDefaultAvatar(user.getSex()));

        holder.setText(R.id.tv_nickname, user.getNickname());
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException otherwise; an empty value leaves the text colour as it was.
        if (!TextUtils.isEmpty(user.getNickname_color())) {
            holder.setTextColor(R.id.tv_nickname, Color.parseColor(user.getNickname_color()));
        }
        // The nickname's selected state and both the label and VIP badges all follow isVip
        // together.
        if (user.isVip()) {
            holder.setSelected(R.id.tv_nickname, true);
            holder.getView(R.id.iv_label).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        } else {
            holder.setSelected(R.id.tv_nickname, false);
            holder.getView(R.id.iv_label).setVisibility(View.GONE);
            holder.getView(R.id.iv_vip).setVisibility(View.GONE);
        }
        // Status 0 hides the online dot; any other value shows it, selected only for 2, so status
        // 1 shows an unselected dot.
        if (user.getOnline_status() == 0) {
            holder.setVisibility(R.id.iv_online, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_online, View.VISIBLE);
            holder.setSelected(R.id.iv_online, user.getOnline_status() == 2);
        }
        // The location view is hidden here and made visible again when a user has a distance, so
        // a recycled holder does not stay hidden; the same holds for height and occupation below.
        if(!TextUtils.isEmpty(user.getDistance())){
            holder.setText(R.id.tv_location, user.getDistance());
            holder.setVisibility(R.id.tv_location, View.VISIBLE);
        } else {
            // INVISIBLE keeps the location's space in the layout, whereas height and occupation
            // use GONE and collapse.
            holder.setVisibility(R.id.tv_location, View.INVISIBLE);
        }

        holder.setVisibility(R.id.iv_auth, user.isRealAuthPerson() ? View.VISIBLE : View.GONE);

        TextView tv_age = (AnsenTextView) holder.getView(R.id.tv_age);
        // The age label is selected only when sex is 1; every other value deselects it.
        if (user.getSex() == 1) {
            tv_age.setSelected(true);
        } else {
            tv_age.setSelected(false);
        }
        holder.setLabel(R.id.tv_age, user.getAge_text());

        if (!TextUtils.isEmpty(user.getHeight_text())) {
            // A height text of "170cm" is shown as "| 170cm ", with a leading separator and a
            // trailing space.
            holder.setText(R.id.tv_height, "| " + user.getHeight_text() + " ");
            holder.getView(R.id.tv_height).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_height).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user.getOccupation())) {
            holder.setText(R.id.tv_occupation, "| " + user.getOccupation());
            holder.getView(R.id.tv_occupation).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_occupation).setVisibility(View.GONE);
        }

        // The duration gets a trailing double quote, so 12 is shown as 12".
        holder.setLabel(R.id.tv_audio_time, user.getAudio_duration() + "\"");

        // Ring status 0 shows the jallalix button; 1 and 2 show the chat button, selected only for
        // 1. Other values leave whatever the recycled holder had.
        if (user.getRing_status() == 0) {
            holder.setVisible(R.id.rl_jallalix, true);
            holder.setVisible(R.id.tv_goto_chat, false);
        } else if (user.getRing_status() == 1) {
            holder.setVisible(R.id.rl_jallalix, false);
            holder.setVisible(R.id.tv_goto_chat, true);
            holder.setSelected(R.id.tv_goto_chat, true);
        } else if (user.getRing_status() == 2) {
            holder.setVisible(R.id.rl_jallalix, false);
            holder.setSelected(R.id.tv_goto_chat, false);
            holder.setVisible(R.id.tv_goto_chat, true);
        }

        // Without an audio URL the row shows the monologue in place of the voice button and hides
        // iv_more, leaving the avatar as the way into details.
        if (TextUtils.isEmpty(user.getAudio_url())) {
            holder.setVisible(R.id.tv_voice, false);
            holder.setVisible(R.id.tv_monologue, true);
            holder.setLabel(R.id.tv_monologue, user.getMonologue());
            holder.setVisible(R.id.iv_more, false);
        } else {
            holder.setVisible(R.id.tv_voice, true);
            holder.setVisible(R.id.iv_more, true);
            holder.setVisible(R.id.tv_monologue, false);
        }

        // Any non-zero diamond value, negative ones included, shows the icon.
        if (user.getDiamond() != 0) {
            holder.getView(R.id.iv_zuanshi).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_zuanshi).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user.getTag())) {
            holder.setLabel(R.id.tv_want_chat, user.getTag());
            holder.getView(R.id.tv_want_chat).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_want_chat).setVisibility(View.GONE);
        }

        // Storing the holder as the item view's tag lets code that has only the view get back to
        // its holder.
        holder.itemView.setTag(holder);
    }

    /**
     * holder list点击事件
     */
    public class ItemClickListener extends SafeClickListener {

        /**
         * Kept so that the position is read at click time rather than when the listener is
         * created.
         */
        public ViewHolder holder;

        public ItemClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            // The position is looked up per click because the holder may have been rebound to
            // another row since the listener was attached.
            final int position = holder.getItemPosition();
            final User user = presenter.getUser(position);
            if (user == null) {
                return;
            }
            int i = v.getId();
            if (i == R.id.tv_voice) { //语音
                SVGAImageView svgaImageView = (SVGAImageView) holder.getView(R.id.svga_audio_play);
                AnsenImageView imgImageView = (AnsenImageView) holder.getView(R.id.iv_audio_play);

                // A tap while audio plays stops it, and a tap on the playing row ends there, so
                // the button toggles: with row 3 playing, tapping row 3 stops it, while tapping
                // row 5 stops row 3 and plays row 5.
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                    if (selectedPosition == position) {
                        return;
                    }
                }
                playAudio(svgaImageView, imgImageView, position);
            } else if (i == R.id.iv_more) {
                // Stores "online_golden" under "open" before opening the user's details, the same
                // as the avatar tap does.
                ServiceHolder.getAppHelper().putPreference("open", "online_golden");

                presenter.getCache().showUserDetail(user.getId());
            } else if (i == R.id.rl_jallalix) {// 搭讪
                RuntimeData.getInstance().addStatisticalEvent("accost", "想聊天");
                presenter.requestJallalix(holder.getItemPosition());

            } else if(i == R.id.iv_avatar){

                ServiceHolder.getAppHelper().putPreference("open", "online_golden");
                presenter.getCache().showUserDetail(user.getId());

            } else if (v.getId() == R.id.tv_goto_chat) {// 聊天

                // Status 1 only shows a toast, status 2 opens the chat and logs the event, and
                // other values do nothing, matching the button state set in bindItem.
                if (user.getRing_status() == 1) {
                    presenter.getCache().showToast(getString2(R.string.old_jallalix));
                } else if (user.getRing_status() == 2) {
                    presenter.getCache().openChat(user.getId());
                    RuntimeData.getInstance().addStatisticalEvent("tochat", "想聊天");
                }
            }
        }
    }


    public final void playAudio(SVGAImageView svgaImageView, AnsenImageView imageView, int position) {
        // The stop is repeated here so that a direct call also ends the current clip, not only a
        // call from the click handler.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }

        // selectedPosition and the views change before the busy-call check, so they are updated
        // even when playback is refused.
        selectedPosition = position;
        imageView.setVisibility(View.GONE);
        svgaImageView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = svgaImageView.getLayoutParams();
        // Sizes the animation view to 10 by 15 dp, converted to pixels for the screen density.
        layoutParams.width = DisplayHelper.dp2px(10);
        layoutParams.height = DisplayHelper.dp2px(15);
        svgaImageView.setLayoutParams(layoutParams);
        // no playback while a call is busy
        if (!CallDialogManager.getInstance().toastIfCallBusy()) {
            if (audioPlayer == null) {
                audioPlayer = new AudioPlayer();
            }
            // The user is read again by position; nothing plays until the download delivers a path
            // to the callback.
            loadAudio(presenter.getUser(position).getAudio_url(), audioPlayer, svgaImageView, imageView);
        }
    }


    public final void loadAudio(String url, AudioPlayer audioPlayer, SVGAImageView svgaImageView, AnsenImageView playImgView) {
        // The callback receives this adapter so it can reset the row's views just before playback
        // starts.
        DownloadUtil.load(url, new AudioDownloadCallback(this, svgaImageView, playImgView, audioPlayer));
    }

    /**
     * Null views are skipped; for the animation view the animation is stopped and the start icon
     * is shown in its place, and the play icon is deselected.
     */
    public final void resetAudioView(SVGAImageView svgaImageView, AnsenImageView playImgView) {
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
            svgaImageView.setImageResource(R.mipmap.icon_start);
        }
        if (playImgView != null) {
            playImgView.setSelected(false);
        }
    }

}
