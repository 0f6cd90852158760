/*
 * Runs on the UI thread after DownloadCallback posts it: it restores the previously playing row,
 * records the clicked row as current with its adapter position, and plays the downloaded file with
 * that row's animation and icon.
 */
package app.dynamic3;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;

public class PlayAudioTask implements Runnable{
    private final SVGAImageView svgaView;
    private final AnsenImageView audioIcon;
    private final String path;
    private final DownloadCallback callback;


    public PlayAudioTask(DownloadCallback callback, String path, SVGAImageView svgaView, AnsenImageView audioIcon) {

        this.callback = callback;

        this.path = path;
        this.svgaView = svgaView;
        this.audioIcon = audioIcon;
    }

    @Override
    public void run() {
        // The reset has to come before currentHolder is replaced; otherwise the old row would keep
        // its playing animation.
        callback.adapter.resetAudioViews();
       callback.adapter.currentHolder = callback.holder;
       callback.adapter.playingPosition = callback.holder.getAdapterPosition();
        MLog.i("dev", "playAudioAndSvga:nowPlayPosition-->" + callback.adapter.playingPosition);
        callback.audioPlayer.play(callback.adapter.context, "file://" + path, svgaView, audioIcon, "dynamic_audio_play.svga");
    }
}
