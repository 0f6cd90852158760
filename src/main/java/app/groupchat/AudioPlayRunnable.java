/*
 * Starts playback of a downloaded voice message on the main thread after AudioDownloadCallback
 * posts it. It first resets the icon of the row that was playing before. It then records the new
 * row and position in the adapter so recycling can restore that row's animation.
 */
package app.groupchat;

import com.app.svga.SVGAImageView;
import com.pelsaro.ranks.R;

public class AudioPlayRunnable implements Runnable {
    public final AudioDownloadCallback callback;
    public final String path;
    public final SVGAImageView view;

    public AudioPlayRunnable(AudioDownloadCallback callback, String path, SVGAImageView view) {
        this.callback = callback;
        this.path = path;
        this.view = view;
    }

    @Override
    public void run() {
        // This must run before currentHolder is reassigned, because showAudioIcon stops the
        // previous holder, not the new one.
        callback.chatAdapter.showAudioIcon(callback.selfSend);
        callback.chatAdapter.currentHolder = callback.holder;
        callback.chatAdapter.playingPosition = callback.holder.getPosition();
        int svgRes = callback.selfSend ? R.mipmap.icon_audio_left : R.mipmap.icon_audio_left;
        String svga = callback.selfSend ? "chat_audio_left.svga" : "chat_audio_left.svga";
        callback.audioPlayer.setIcon(svgRes);
        // The download gives a plain file path, so the file scheme is prefixed to form a URI for
        // the player.
        callback.audioPlayer.play(callback.chatAdapter.context7, "file://" + path, view, null, svga);
    }
}
