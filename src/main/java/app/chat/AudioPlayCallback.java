/*
 * Plays a chat voice message once its audio file path arrives through the callback. The callback
 * finds the row's animation view and posts a runnable to it, so playback starts from that view's
 * message queue. The runnable first updates the adapter's audio icons and records which holder and
 * position are playing, then hands the file to the player.
 */
package app.chat;

import android.text.TextUtils;

import app.tabs.ViewHolder;
import audio.AudioPlayer;
import com.app.svga.SVGAImageView;
import com.pelsaro.chat.R;
import app.json.WeexResult;
import callback.WeexCallback;

public class AudioPlayCallback implements WeexCallback {
    public final boolean selfSend;
    public final ViewHolder holder;
    public final ChatMessageAdapter adapter;
    public final AudioPlayer audioPlayer;

    public AudioPlayCallback(ChatMessageAdapter adapter, ViewHolder holder, boolean selfSend, AudioPlayer audioPlay) {
        this.adapter = adapter;
        this.holder = holder;
        this.selfSend = selfSend;
        this.audioPlayer = audioPlay;
    }

    @Override
    public void weexCallback(String filePath, WeexResult weexResult) {
        // A null or empty path means there is nothing to play, so the row is left as it is.
        if (!TextUtils.isEmpty(filePath)) {
            SVGAImageView svgaImageView = (SVGAImageView) holder.findView(R.id.svga_audio_play);
            svgaImageView.post(new AudioPlayRunnable(this, filePath, svgaImageView));
        }
    }



    public class AudioPlayRunnable implements Runnable {
        public final AudioPlayCallback callback;
        public final String path;
        public final SVGAImageView view;

        public AudioPlayRunnable(AudioPlayCallback callback, String path, SVGAImageView view) {
            this.callback = callback;
            this.path = path;
            this.view = view;
        }

        @Override
        public void run() {
            callback.adapter.updateAudioIcon(callback.selfSend);
            callback.adapter.audioHolder = callback.holder;
            callback.adapter.playingPosition = callback.holder.getHolderPosition();
            callback.audioPlayer.setIcon(R.mipmap.icon_audio_left);
            callback.audioPlayer.play(callback.adapter.chatContext, "file://" + path, view, null, "chat_audio_left.svga");
        }


    }
}
