package app.base;

import android.content.Context;
import android.view.ViewGroup;

import com.app.model.form.VideoForm;
import com.app.player.MyVideoView;
import com.app.player.ikj.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoView;

import app.dialog2.BaseActivityDialog;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;

/**
 * Base of the call dialogs: an activity-bound dialog that plays a call's video background in a
 * container of its layout.
 */
public class CallBaseDialog extends BaseActivityDialog {

    public MyVideoView videoView;
    public ImageLoadPresenter imagePresenter;
    public BasePresenter presenter;

    public CallBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Made once, by createPresenter, when the dialog first asks for its presenter. */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    /**
     * Subclasses that need a presenter override this. While it returns null, getPresenter keeps
     * the field null and calls this again on every request.
     */
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Puts a player filling the container in place of the one shown before, and plays the form's
     * video in a loop.
     */
    public void playVideo(ViewGroup container, VideoForm form) {
        // The old player is released before its view leaves the container, so a second call never
        // leaves two players running.
        if (videoView != null) {
            videoView.release();
        }
        container.removeAllViews();
        videoView = new IjkVideoView(getContext());
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setLooping(true);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        // form must not be null; its url is read with no check.
        videoView.setUrl(form.url);
        videoView.start();
    }
}
