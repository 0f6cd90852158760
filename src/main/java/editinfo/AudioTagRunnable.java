/*
 * Carries the shared player, the row's animation view and the downloaded path from
 * AudioLoadCallback onto that view's message queue. run() picks stop or play from the player's
 * state and then sets the player's icon in both cases.
 */
package editinfo;

import com.app.svga.SVGAImageView;
import com.pelsaro.editinfo.R;

public class AudioTagRunnable implements Runnable{
    public final AudioLoadCallback callback;
    public final SVGAImageView view;
    public final String path;

    public AudioTagRunnable(AudioLoadCallback callback, SVGAImageView view, String path) {
        this.callback = callback;
        this.view = view;
        this.path = path;
    }

    @Override
    public void run() {
        // toggles playback: stops a running clip, otherwise plays the downloaded file
        if(callback.player.isPlaying()){
            callback.player.stop();
        } else {
            callback.player.play(view.getContext(),"file://" + path, view, null,
                    "icon_editinfo_audiotag.svga");
        }
        callback.player.setIcon(R.mipmap.icon_audiotag_start);
    }
}
