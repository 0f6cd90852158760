/*
 * Starts playback of a downloaded audio file for one feed row once it runs on the UI thread. It
 * first resets whichever row played before, then records this row as the adapter's holder and
 * playingPosition, which resetAudioView and onViewDetachedFromWindow rely on.
 */
package app.dynamic;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

public class AudioPlayRunnable implements Runnable {
    public final AudioLoadCallback callback;
    public final String path;
    public final SVGAImageView svgaView;
    public final AnsenImageView audioIcon;

    public AudioPlayRunnable(AudioLoadCallback callback, String path, SVGAImageView svgaView, AnsenImageView audioIcon) {
        this.callback = callback;
        this.path = path;
        this.svgaView = svgaView;
        this.audioIcon = audioIcon;
    }

    @Override
    public void run() {
        callback.dynamicAdapter.resetAudioView();
        callback.dynamicAdapter.holder = callback.viewHolder;
        callback.dynamicAdapter.playingPosition = callback.viewHolder.getItemPosition();
        callback.audioPlayer.play(callback.dynamicAdapter.context5, "file://" + path, svgaView, audioIcon, "dynamic_audio_play.svga");
    }
}
