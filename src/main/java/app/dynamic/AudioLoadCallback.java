/*
 * Receives the result of an audio download started by DynamicAdapter.loadAudio. When a local path
 * arrives, it finds the row's play animation and audio icon and posts an AudioPlayRunnable on the
 * animation view, so playback starts on that view's UI thread.
 */
package app.dynamic;

import android.text.TextUtils;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;
import com.pelsaro.dynamiclist.R;

import app.tabs.ViewHolder;
import audio.AudioPlayer;
import callback.WeexCallback;
import app.json.WeexResult;

public class AudioLoadCallback implements WeexCallback {
    public final DynamicAdapter dynamicAdapter;
    public final ViewHolder viewHolder;
    public final AudioPlayer audioPlayer;
    public AudioLoadCallback(DynamicAdapter adapter, ViewHolder holder, AudioPlayer audioPlayer) {
        this.dynamicAdapter = adapter;
        this.viewHolder = holder;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void weexCallback(String path, WeexResult weexResult) {
        // A null or empty path means nothing was downloaded, so the row's views are left as they
        // are.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        SVGAImageView audioPlayIcon = (SVGAImageView) viewHolder.getView(R.id.svga_audio_play);
        AnsenImageView audioIcon = (AnsenImageView) viewHolder.getView(R.id.iv_audio);
        audioPlayIcon.post(new AudioPlayRunnable(this, path, audioPlayIcon, audioIcon));
    }
}
