/*
 * Receives the result of the download started by EditInfoAdapter.loadAudio. When a local path
 * comes back, it posts an AudioTagRunnable to the row's SVGA view, so the play/stop toggle runs on
 * that view's thread with the shared player.
 */
package editinfo;

import android.text.TextUtils;

import app.tabs.ViewHolder;
import audio.AudioPlayer;
import callback.WeexCallback;

import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.pelsaro.editinfo.R;

import app.json.WeexResult;

public class AudioLoadCallback implements WeexCallback {
    public final ViewHolder holder;
    public final AudioPlayer player;


    public AudioLoadCallback(EditInfoAdapter adapter, ViewHolder holder, AudioPlayer audioHelper) {

        this.holder = holder;
        this.player = audioHelper;
    }

    @Override
    public void weexCallback(final String path, WeexResult result) {
        MLog.i("tester",path + "-----------");
        // An empty path means there is nothing to play, so the tap is dropped; a holder without
        // the svga view also ends it.
        if(!TextUtils.isEmpty(path)){
            final SVGAImageView view = (SVGAImageView) holder.getView(R.id.svga);
            if(view == null)
                return;
            view.post(new AudioTagRunnable(this, view, path));
        }
    }
}
