/*
 * Posted to the row's animation view once an audio download finishes. It stops the animation of
 * the row recorded before, records this row as currentHolder and playingPosition on the adapter,
 * and then plays the local file through the shared player with the SVGA playback animation.
 */
package app.dynamic2;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class PlayAudioRunnable implements Runnable {

    private final AudioDownloadCallback callback;
    private final String path;
    private final SVGAImageView svga_audio_play;
    private final AnsenImageView iv_audio;
    public PlayAudioRunnable(AudioDownloadCallback callback, String path, SVGAImageView svga_audio_play, AnsenImageView iv_audio) {
        this.callback = callback;
        this.path = path;
        this.svga_audio_play = svga_audio_play;
        this.iv_audio = iv_audio;
    }

    @Override
    public void run() {
        // 先停止在播放的语音
        callback.adapter.stopAudio();

        callback.adapter.currentHolder = callback.holder;
        callback.adapter.playingPosition = callback.holder.getPosition();

        callback.player.play(callback.adapter.context, "file://" + path, svga_audio_play, iv_audio, "dynamic_audio_play.svga");
    }
}
