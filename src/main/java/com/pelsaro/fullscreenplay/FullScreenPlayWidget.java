/*
 * Plays one video full screen from a VideoForm parameter, on a looping player with a thumbnail
 * overlay and a back button that finishes the activity. onCreateContent checks the parameter and
 * finishes at once if it or its url is missing. Otherwise it builds the player, attaches it to the
 * inflated layout with a controller, and starts playback. onAfterCreate then loads the thumbnail
 * into the image view taken from the overlay. getPresenter creates the image loader and the
 * call-dialog presenter. pausePlayback and onPause pause the player, and onDestroy releases it.
 */
package com.pelsaro.fullscreenplay;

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

public class FullScreenPlayWidget extends BaseWidget implements CallDialogView {

    public IjkVideoView player;
    public VideoForm videoForm;
    public ImageView thumbView;

    public ImageLoadPresenter imageLoader;
    public CallDialogPresenter presenter;

    public FullScreenPlayWidget(Context context) {
        super(context);
    }

    public FullScreenPlayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPlayWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (imageLoader == null) {
            // onAfterCreate calls imageLoader without a null check, so it relies on this lazy
            // creation having happened first.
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
        // thumbView stays null when onCreateContent returned early for a missing form or url. This
        // guard therefore also stops videoForm from being dereferenced in that case.
        if (thumbView == null) {
            return;
        }
        imageLoader.loadImageCached(videoForm.thumbUrl, thumbView);
    }

    @Override
    public void onCreateContent() {
        videoForm = (VideoForm) getParam();
        // A missing form or empty url finishes the activity before any player or layout is
        // created.
        if (videoForm == null || TextUtils.isEmpty(videoForm.url)) {
            getActivity().finish();
            return;
        }
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        player = new IjkVideoView(getContext());
        // The scheme decides caching. A url with scheme "http" turns caching on. A bare path with
        // no scheme, or one with scheme "file", turns it off.
        Uri uri = Uri.parse(videoForm.url);
        //注意：需要判断本地路径还是网络路径
        if (!TextUtils.isEmpty(uri.getScheme()) && !TextUtils.equals("file", uri.getScheme())) {
            player.setCanCache(true);
        } else {
            player.setCanCache(false);
        }

        // With this widget passed as root, the layout is attached to the widget and the widget
        // itself is returned. The lookups below therefore search the widget's own children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_full_screen_play, this);
        contentView.findViewById(R.id.iv_back).setOnClickListener(backClickListener);
        ViewGroup rootView = contentView.findViewById(R.id.player_container);
        player.setRootView(rootView);

        player.setUrl(videoForm.url);
        BaseVideoController controller = new MyVideoController(getContext());
        TikTokView tikTokView = contentView.findViewById(R.id.tiktok_view);
        // The thumbnail view belongs to the overlay and is filled later in onAfterCreate, once the
        // image loader exists.
        thumbView = tikTokView.getThumbView();

        controller.addControlComponent(tikTokView, true);
        player.setVideoController(controller);
        // Looping restarts the video at its end, so playback runs until the user pauses or leaves.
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
        // player is null when the activity finished early, so release runs only for a player that
        // was actually built.
        if (player != null) {
            player.release();
        }
    }

}
