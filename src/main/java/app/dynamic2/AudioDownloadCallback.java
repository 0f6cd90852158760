/*
 * Receives the result of an audio download for one dynamic row and starts playing the local file.
 * An empty path ends the call with nothing played. Otherwise the row's animation and icon views
 * are looked up, and a PlayAudioRunnable is posted to the animation view, so playback begins on
 * the UI thread.
 */
package app.dynamic2;

import android.text.TextUtils;

import audio.AudioPlayer;
import app.tabs.ViewHolder;
import callback.WeexCallback;
import app.json.WeexResult;

import com.braletia.shape.AnsenImageView;
import com.app.svga.SVGAImageView;
import com.pelsaro.dynamiclist.R;

public class AudioDownloadCallback implements WeexCallback {

    final DynamicAdapter adapter;
    final ViewHolder holder;
    final AudioPlayer player;
    public AudioDownloadCallback(DynamicAdapter adapter, ViewHolder holder, AudioPlayer player) {
        this.adapter = adapter;
        this.holder = holder;
        this.player = player;
    }

    // 下载完成后播放音频
    @Override
    public void weexCallback(final String path, WeexResult<Object> data) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        final SVGAImageView svga_audio_play = (SVGAImageView) holder.findView(R.id.svga_audio_play);
        final AnsenImageView iv_audio = (AnsenImageView) holder.findView(R.id.iv_audio);
        svga_audio_play.post(new PlayAudioRunnable(this, path, svga_audio_play, iv_audio));
    }
}
