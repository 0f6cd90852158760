/*
 * Shows a single video in full screen from a VideoForm parameter, looping it under an overlay with
 * a thumbnail and a back button. onCreateContent validates the parameter, and if the form is
 * absent or its url is empty it finishes the activity and builds nothing. Otherwise it creates the
 * player, sets up caching from the url scheme, inflates the layout, connects a controller with the
 * overlay, and starts playback. onAfterCreate loads the thumbnail through the image loader that
 * getPresenter made. onPause and pausePlayback pause the player, and onDestroy releases it.
 */
package com.pelsaro.fullscreenplaynew;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.activity.BaseWidget;
import com.app.model.form.VideoForm;
import com.app.player.MyVideoController;
import com.app.player.TikTokView;
import com.app.player.ikj.IjkVideoView;
import com.app.util.StatusBarHelper;
import com.pelsaro.dynamiclist.R;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

import app.presenter2.ImageLoadPresenter;
import app.presenter2.BasePresenter;

import app.callDialog.CallDialogPresenter;
import app.callDialog.CallDialogView;

/**
 * Description:全屏播放
 */
public class FullScreenPlayNewWidget extends BaseWidget implements CallDialogView {

    public IjkVideoView player;
    public VideoForm videoForm;
    public ImageView thumbView;

    public ImageLoadPresenter imageLoader;
    public CallDialogPresenter presenter;

    public FullScreenPlayNewWidget(Context context) {
        super(context);
    }

    public FullScreenPlayNewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPlayNewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (imageLoader == null) {
            // onAfterCreate uses imageLoader directly, so it depends on this method having created
            // it first.
            imageLoader = new ImageLoadPresenter(-1);
        }
        if (presenter == null) {
            presenter = new CallDialogPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A null thumbView means onCreateContent stopped early. Returning here also avoids reading
        // videoForm, which may then be null.
        if (thumbView == null) {
            return;
        }
        imageLoader.loadImageCached(videoForm.thumbUrl, thumbView);
    }

    @Override
    public void onCreateContent() {
        videoForm = (VideoForm) getParam();
        // Ending here leaves player, thumbView and the layout unset, and the later null checks
        // depend on that.
        if (videoForm == null || TextUtils.isEmpty(videoForm.url)) {
            getActivity().finish();
            return;
        }
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        player = new IjkVideoView(getContext());
        // Caching depends on the parsed scheme. For example, scheme "https" enables it, while a
        // plain path with no scheme, or scheme "file", disables it.
        Uri uri = Uri.parse(videoForm.url);
        //注意：需要判断本地路径还是网络路径
        if (!TextUtils.isEmpty(uri.getScheme()) && !TextUtils.equals("file", uri.getScheme())) {
            player.setCanCache(true);
        } else {
            player.setCanCache(false);
        }

        // Passing this widget as root attaches the inflated layout to it and returns the widget.
        // The views found next are its children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_full_screen_play_new, this);
        contentView.findViewById(R.id.iv_back).setOnClickListener(backClickListener);
        ViewGroup rootView = contentView.findViewById(R.id.player_container);
        player.setRootView(rootView);

        player.setUrl(videoForm.url);
        BaseVideoController controller = new MyVideoController(getContext());
        TikTokView tikTokView = contentView.findViewById(R.id.tiktok_view);
        // thumbView is set only on this successful path, so onAfterCreate's check tells whether
        // setup finished.
        thumbView = tikTokView.getThumbView();

        controller.addControlComponent(tikTokView, true);
        player.setVideoController(controller);
        // With looping on, the video replays from the start at its end instead of stopping.
        player.setLooping(true);
        //分辨率自适应
        player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        player.start();
    }

    public OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.iv_back) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void pausePlayback() {
        //暂停媒体播放
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void addViewAction() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens only when a player was built, that is, when the parameter had a
        // non-empty url.
        if (player != null) {
            player.release();
        }
    }

}
