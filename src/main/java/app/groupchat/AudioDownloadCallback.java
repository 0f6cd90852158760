/*
 * Receives the result of an audio download and hands playback to the UI thread. The adapter,
 * holder, sender side and player are captured when the download starts. When a non-empty local
 * path arrives, an AudioPlayRunnable is posted on the holder's play view.
 */
package app.groupchat;

import android.text.TextUtils;

import app.tabs.ViewHolder;
import audio.AudioPlayer;
import callback.WeexCallback;
import com.app.svga.SVGAImageView;
import com.pelsaro.ranks.R;
import app.json.WeexResult;

public class AudioDownloadCallback implements WeexCallback {
    public final ChatMessageAdapter chatAdapter;
    public final ViewHolder holder;
    public final boolean selfSend;
    public final AudioPlayer audioPlayer;

    public AudioDownloadCallback(ChatMessageAdapter chatMessageAdapter, ViewHolder holder, boolean isSelfSend, AudioPlayer audioPlayer) {
        this.chatAdapter = chatMessageAdapter;
        this.holder = holder;
        this.selfSend = isSelfSend;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void weexCallback(String path, WeexResult result) {

        // A null or empty path means nothing was downloaded, so no playback starts and the icon
        // stays as it was.
        if (TextUtils.isEmpty(path)) return;
        SVGAImageView avPlay = (SVGAImageView) holder.findViewById(R.id.svga_audio_play);
        avPlay.post(new AudioPlayRunnable(this, path, avPlay));

    }
}
