/*
 * Receives the local path of a downloaded voice clip for one feed row and posts a PlayAudioTask to
 * that row's animation view, so the adapter state and row views are changed on the UI thread
 * through View.post.
 */
package app.dynamic3;

import android.text.TextUtils;

import audio.AudioPlayer;
import callback.WeexCallback;
import app.tabs.ViewHolder;
import app.json.WeexResult;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;
import com.pelsaro.dynamiclist.R;

public class DownloadCallback implements WeexCallback {
    public final DynamicListAdapter adapter;
    public final ViewHolder holder;
    public final AudioPlayer audioPlayer;

    public DownloadCallback(DynamicListAdapter adapter, ViewHolder holder, AudioPlayer audioPlayer) {
        this.adapter = adapter;
        this.holder = holder;
        this.audioPlayer = audioPlayer;

    }

    @Override
    public void weexCallback(String path, WeexResult wr) {
        // An empty or null path means there is nothing to play, so neither the row's views nor the
        // adapter's playback state are touched.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final SVGAImageView svgaView = (SVGAImageView) holder.getView(R.id.svga_audio_play);
        final AnsenImageView audioIcon = (AnsenImageView) holder.getView(R.id.iv_audio);
        svgaView.post(new PlayAudioTask(this, path, svgaView, audioIcon));


    }
}
