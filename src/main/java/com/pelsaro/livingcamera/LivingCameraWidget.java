/*
 * Takes a selfie for a liveness check and hands the photo's file path back to the caller.
 * onCreateContent inflates a full-screen layout, configures the camera view and asks for camera
 * permission; once it is granted the camera starts, and onResume, onPause and onDestroy restart or
 * stop it with the screen. Tapping the capture button calls captureImage, onPictureTaken receives
 * the image bytes, and savePhoto writes them to the cache folder on a worker thread, records the
 * path with the presenter's request manager and sets the activity result. Cancelling, or a forced
 * permission denial, closes the screen.
 */
package com.pelsaro.livingcamera;

import android.content.Context;
import android.graphics.YuvImage;
import android.util.AttributeSet;
import android.view.View;

import com.app.activity.BaseWidget;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.StatusBarHelper;
import com.pelsaro.realnameauth.R;
import com.wonderkiln.camerakit.CameraView;

import com.wonderkiln.camerakit.CameraListener;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

import threading.ThreadManager;

import living.LivingCameraPresenter;
import living.LivingCameraView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 活体验证的自拍
 */
public class LivingCameraWidget extends BaseWidget implements LivingCameraView {
    public CameraView cameraView;
    public LivingCameraPresenter presenter;

    public LivingCameraWidget(Context context) {
        super(context);
    }

    public LivingCameraWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingCameraWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        // Both buttons share one listener that branches on the view id.
        setViewOnClick(R.id.tv_take_camera, clickListener);
        setViewOnClick(R.id.tv_cancel, clickListener);

    }

    /**
     * 拍照
     */
    public final void takePicture() {
        cameraView.captureImage();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new LivingCameraPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_living_camera);
        StatusBarHelper.fullScreen(mActivity);
        cameraView = findViewById(R.id.cameraview);
        cameraView.setFacing(1);
        cameraView.setCropOutput(true);
        cameraView.setCameraListener(cameraListener);
        // The camera is not started here; it starts in permissionListener once permission is
        // granted, or in onResume if it is not yet running.
        PermissionHelper.getInstance2()
                .requestCamera(permissionListener, true);
    }


    public CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraOpened() {
            super.onCameraOpened();
            MLog.e("cameraView", "onCameraOpened");
        }

        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
            MLog.e("cameraView", "onCameraClosed");

        }

        @Override
        public void onPreviewFrame(YuvImage yuv) {
            super.onPreviewFrame(yuv);
        }

        @Override
        public void onPictureTaken(byte[] data) {
            super.onPictureTaken(data);
            MLog.e("cameraView", "onPictureTaken");

            // Hands the captured bytes to savePhoto, which does the file write off this callback.
            savePhoto(data);
        }
    };

    public PermissionCallback permissionListener = new PermissionCallback() {
        @Override
        public void onPermissionsGranted(int requestCode) {
            cameraView.start();
            MLog.e("cody", "cameraview onPermissionsGranted");
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<PermissionRequest> deniedRequests) {
        }

        @Override
        public void onForceDenied(int requestCode) {
            // A forced denial closes the screen, since no photo can be taken without the camera.
            finish();
        }
    };

    public final void savePhoto(final byte[] buffer) {
        ThreadManager.getInstance().getCpuPool().execute(new Runnable() {
            @Override
            public void run() {
                BufferedOutputStream bos = null;
                try {
                    // The name is "living" plus the current time in milliseconds, so shots taken
                    // in different milliseconds get separate files.
                    String sensorName = "living" + System.currentTimeMillis() + ".jpg";
                    File sdCardFile = new File(FileUtil.getCachePath(), sensorName);
                    bos = new BufferedOutputStream(new FileOutputStream(sdCardFile));
                    bos.write(buffer);
                    bos.flush();
                    // The absolute path is stored under "living_photo" before the result is set,
                    // so the caller can find the file; if the write throws, neither step runs.
                    presenter.getRequestManager()
                            .put("living_photo", sdCardFile.getAbsolutePath());
                    getActivity().setResult();
                } catch (Exception e) {
                    // Failures are only printed: no path is stored, no result is set and the
                    // screen stays open.
                    e.printStackTrace();
                } finally {
                    // bos is still null if opening the file failed, so only a stream that was
                    // actually opened gets closed.
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isStarted check avoids a second start when the permission callback has already
        // started the camera; cameraView is null until onCreateContent has run.
        if (cameraView != null && !cameraView.isStarted()) {
            MLog.e("cody", "cameraview onresume");
            cameraView.start();
        }
    }

    @Override
    public void onPause() {
        if (cameraView != null) {
            // Stops the camera whenever the screen leaves the foreground; onResume starts it
            // again.
            cameraView.stop();

        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (cameraView != null) {
            // Stopped again on destroy, before the base class handles its own teardown.
            cameraView.stop();

        }
        super.onDestroy();

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_take_camera) {
                try {
                    takePicture();
                } catch (Exception e) {
                    MLog.e("snn", " take_camera Exception " + e.toString());
                }
            } else if (v.getId() == R.id.tv_cancel) {
                finish();

            }
        }
    };
}
