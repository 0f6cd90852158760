/*
 * Plays a downloaded audio clip once its local path arrives. On the animation view's UI thread, it
 * first has the adapter reset the row's play views, then switches the player to the start icon and
 * starts playback with the SVGA animation.
 */
package app.jallalix;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;

import app.json.WeexResult;

import callback.WeexCallback;

import com.pelsaro.chat.R;

import audio.AudioPlayer;

public class AudioDownloadCallback implements WeexCallback {
    private final SVGAImageView svgaView;
    private final AnsenImageView playIcon;
    private final GoldenJallalixAdapter adapter;
    private final AudioPlayer player;

    public AudioDownloadCallback(GoldenJallalixAdapter adapter, SVGAImageView svgaImageView, AnsenImageView imageView, AudioPlayer player) {
        this.adapter = adapter;
        this.svgaView = svgaImageView;
        this.playIcon = imageView;
        this.player = player;
    }

    @Override
    public void weexCallback(String path, WeexResult result) {
        // With an empty or null path nothing is posted, so the views keep the state that playAudio
        // gave them.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        svgaView.post(new AudioSvgaRunnable(this, path));
    }

    public class AudioSvgaRunnable implements Runnable {
        private final AudioDownloadCallback callback;
        private final String path;

        public AudioSvgaRunnable(AudioDownloadCallback callback, String path) {
            this.callback = callback;
            this.path = path;
        }

        @Override
        public void run() {

            // The reset runs first so that any running animation is stopped and the start icon
            // restored before the new clip takes over the same views.
            adapter.resetAudioView(callback.svgaView, callback.playIcon);
            callback.player.setIcon(R.mipmap.icon_start);
            callback.player.play(callback.svgaView.getContext(), "file://" + path, callback.svgaView, callback.playIcon, "recommend_audio.svga");
        }
    }
}
