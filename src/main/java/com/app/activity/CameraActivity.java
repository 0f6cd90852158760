/*
 * Abstract activity that gets an image path from the camera or the album through an ImagePicker
 * presenter. takePicture is the entry point: it creates the presenter and registers it for
 * activity results, stores the caller's callback, then shows a choice dialog or a bottom menu. On
 * API levels above 22 the camera choice first asks for the CAMERA permission, and
 * onRequestPermissionsResult starts the capture once it is granted. camera and selectAlbum skip
 * the chooser but use the presenter directly, so it must already exist.
 */
package com.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.app.core.R;
import com.app.model.net.RequestDataCallback;

import app.presenter2.BasePresenter;
import app.presenter2.ImagePicker;

import views.CameraView;

/**
 * 相册拍照获取图像地址
 */
public abstract class CameraActivity extends SimpleCoreActivity implements CameraView {


    private String[] perms = new String[]{Manifest.permission.CAMERA};
    /**
     * Identifies the CAMERA request in onRequestPermissionsResult; results carrying other codes
     * are ignored.
     */
    private final int PERMS_REQUEST_CODE = 200;

    /**
     * Style values for takePicture; any other value shows no chooser.
     */
    public final int CAMERA_STYLE_MENU = 0;     //底部弹出界面
    public final int CAMERA_STYLE_DIALOG = 1;   //对话框界面

    private ImagePicker cameraPresenter = null;

    @Override
    public BasePresenter getPresenter() {

        // Creates the picker without registering it for activity results; only initPresenter
        // registers it when it is the one that creates it.
        if (cameraPresenter == null) {
            cameraPresenter = new ImagePicker(this, this);
        }

        return cameraPresenter;
    }

    /**
     * 获取CameraPresenter
     */
    private void initPresenter() {
        if (cameraPresenter == null) {
            cameraPresenter = new ImagePicker(this, this);
            setActivityResult(cameraPresenter);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMS_REQUEST_CODE) {
            // Only the first result is checked, since the request asks for the CAMERA permission
            // alone; an empty result, such as an interrupted request, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (granted) {
                cameraPresenter.capturePhoto();
            } else {
                showToast(R.string.no_permissions);
            }
        }
    }

    public void camera(RequestDataCallback<String> callback, Class<?> cls) {
        cameraPresenter.setCallback(callback, cls);
        cameraPresenter.capturePhoto();
    }

    public void selectAlbum(RequestDataCallback<String> callback, Class<?> cls) {
        cameraPresenter.setCallback(callback, cls);
        cameraPresenter.pickImage();
    }

    public void showTakePictureDialog() {
        String array_takepic[] = getResources().getStringArray(R.array.array_takepic);

        new AlertDialog.Builder(this)
                .setItems(array_takepic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0://拍照
                                // Above LOLLIPOP_MR1 (API 22) the camera needs a runtime grant, so
                                // capture waits for onRequestPermissionsResult.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    requestPermissions(perms, PERMS_REQUEST_CODE);
                                } else {
                                    cameraPresenter.capturePhoto();
                                }
                                break;
                            case 1://相册
                                cameraPresenter.pickImage();
                                break;
                            case 2://取消
                                // Cancel calls notifyEmpty on the picker before the dialog closes.
                                // The dialog cannot be dismissed any other way.
                                cameraPresenter.notifyEmpty();
                                dialog.cancel();
                                break;
                        }

                    }
                }).setCancelable(false).show();

    }

    public void showTakePictureMenu() {

        // The popup is anchored to the first child of the content view, which the cast assumes is
        // a ViewGroup.
        View parent = ((ViewGroup) (this.findViewById(android.R.id.content))).getChildAt(0);

        //创建一个PopupWindow
        View popView = View.inflate(this, R.layout.camera_pop_menu, null);

        final Button btnCamera = (Button) popView.findViewById(R.id.btn_camera_pop_camera);
        final Button btnAlbum = (Button) popView.findViewById(R.id.btn_camera_pop_album);
        final Button btnCancel = (Button) popView.findViewById(R.id.btn_camera_pop_cancel);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        //背景全屏色
        final PopupWindow popWindow = new PopupWindow(popView, screenWidth, screenHeight);
        popWindow.setAnimationStyle(R.style.animation_camera_pop_menu);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == btnCamera) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        requestPermissions(perms, PERMS_REQUEST_CODE);  //PERMS_REQUEST_CODE requestCode唯一值
                    } else {
                        cameraPresenter.capturePhoto();
                    }

                } else if (v == btnAlbum) {
                    cameraPresenter.pickImage();

                } else if (v == btnCancel) {
                    cameraPresenter.notifyEmpty();

                }

                // Every button, including the camera one while it waits for the permission result,
                // dismisses the menu.
                popWindow.dismiss();
            }
        };

        btnCamera.setOnClickListener(clickListener);
        btnAlbum.setOnClickListener(clickListener);
        btnCancel.setOnClickListener(clickListener);


        popWindow.setBackgroundDrawable(new ColorDrawable(0x90000000));
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    public void takePicture(final RequestDataCallback<String> callback, Class<?> cls, int style) {

        initPresenter();
        cameraPresenter.setCallback(callback, cls);

        if (style == CAMERA_STYLE_DIALOG) {
            showTakePictureDialog();

        } else if (style == CAMERA_STYLE_MENU) {
            showTakePictureMenu();

        }

    }

    public void takePicture(float scale, final RequestDataCallback<String> callback, Class<?> cls, int style) {

        initPresenter();
        cameraPresenter.setCallback(callback, cls);
        // A scale of 0 leaves the picker's current scale unchanged; any other value is passed on.
        if (scale != 0) {
            cameraPresenter.setScale(scale);
        }
        if (style == CAMERA_STYLE_DIALOG) {
            showTakePictureDialog();

        } else if (style == CAMERA_STYLE_MENU) {
            showTakePictureMenu();

        }

    }
}
