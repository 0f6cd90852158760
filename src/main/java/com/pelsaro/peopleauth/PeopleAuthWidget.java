/*
 * Runs a face check with a live photo: the user captures a photo with the camera, sees it
 * previewed, and then uploads it. A tap on the main button goes to startFaceAuth, which asks for
 * camera permission and then either opens the live camera when no photo is held or uploads the
 * held photo. onActivityResult reads the captured path from the presenter's request manager into
 * livingPhotoPath and updates the preview. The close icon clears that path, so the next tap opens
 * the camera again. onResume asks the presenter for the status, and onAuthResult closes the widget
 * after a short delay.
 */
package com.pelsaro.peopleauth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.util.ImageUtil;
import com.pelsaro.realnameauth.R;

import java.util.List;

import app.presenter2.BasePresenter;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;

import app.ui2.SafeClickListener;

import app.realauth.AuthPresenter;
import app.realauth.AuthView;

import checker.PermissionChecker;

/***
 *
 * 真人认证
 *
 */

public class PeopleAuthWidget extends BaseWidget implements AuthView {

    public AuthPresenter presenter;

    public ImageView correctImage;
    public ImageView closeView;
    public AnsenTextView faceAuthButton;
    /**
     * Empty or null means no photo is held; startFaceAuth branches on this to choose between
     * camera and upload.
     */
    public String livingPhotoPath;

    public PeopleAuthWidget(Context context) {
        super(context);
    }

    public PeopleAuthWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public PeopleAuthWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(faceAuthButton, clickListener);
        // The button is registered through its field, so onCreateContent must have run before this
        // method.
        setViewOnClick(R.id.iv_close, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null)
            presenter = new AuthPresenter(this);
        return presenter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result is read. The path comes from the request manager under
            // "living_photo", not from the Intent, and an empty path leaves the preview unchanged.
            livingPhotoPath = (String) presenter.getRequestManager().get("living_photo", true);
            if (TextUtils.isEmpty(livingPhotoPath)) {
                return;
            }
            // Shows the captured photo, reveals the close icon and changes the button text, since
            // the next tap now uploads instead of opening the camera.
            correctImage.setImageBitmap(ImageUtil.getRightBitmap(livingPhotoPath));
            closeView.setVisibility(View.VISIBLE);
            faceAuthButton.setText(getString(R.string.click_immediately_auth));
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_people_auth);
        faceAuthButton = (AnsenTextView) findViewById(R.id.tv_people_face_auth);
        correctImage = (ImageView) findViewById(R.id.iv_people_correct);
        closeView = (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the camera or the result page queries the status
        // again.
        presenter.queryAuthStatus();

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_people_face_auth) {
                startFaceAuth();
            } else if (v.getId() == R.id.iv_close) {
                // Restores the placeholder image and the first-step button text; clearing
                // livingPhotoPath makes startFaceAuth open the camera on the next tap.
                correctImage.setImageResource(R.mipmap.icon_people_correct);
                closeView.setVisibility(View.GONE);
                faceAuthButton.setText(getString(R.string.click_people_face_auth));
                livingPhotoPath = "";
            }
        }
    };

    public void startFaceAuth() {
        PermissionHelper.getInstance2().requestCamera(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                // The camera permission is checked again inside the granted callback, and a toast
                // is shown if it is still missing.
                PermissionChecker mChecker = new PermissionChecker();
                if (mChecker.hasPermission(getContext(), Manifest.permission.CAMERA)) {
                    if (TextUtils.isEmpty(livingPhotoPath)) {
                        presenter.getAppController().openLivingCamera();
                    } else {
                        presenter.uploadAndAuth(livingPhotoPath);
                    }
                } else {
                    showToast("请在权限管理中开启相机权限！");
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> requestList) {
            }

            @Override
            public void onForceDenied(int requestCode) {
                finish();
            }
        }, true);
    }

    @Override
    public void onAuthResult(RealPersonAuth auth) {
        // Any status other than 1 opens the result page with the auth data. In every case the
        // widget finishes 200 ms later through a Handler on the current thread's looper.
        if (auth.getAuth_status() != 1) {
            presenter.getAppController().openRealResult(auth);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }
}
