package com.wonderkiln.camerakit;

import android.graphics.YuvImage;

import java.io.File;

/**
 * Stand-in for CameraKit's CameraListener (not served): what a CameraView reports; every callback
 * is empty until overridden.
 */
public abstract class CameraListener {
    public void onCameraOpened() {
    }

    public void onCameraClosed() {
    }

    public void onPreviewFrame(YuvImage yuv) {
    }

    public void onPictureTaken(byte[] jpeg) {
    }

    public void onPictureTaken(YuvImage yuv) {
    }

    public void onVideoTaken(File video) {
    }
}
