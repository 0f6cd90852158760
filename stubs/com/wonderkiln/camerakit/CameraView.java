package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for CameraKit's CameraView (not served). There is no camera here: start/stop open and
 * close a camera that shows nothing (reporting onCameraOpened/onCameraClosed), and captureImage,
 * while started, reports the picture such a camera takes: a black JPEG frame the size of the view
 * (square when cropping to the view is asked for and the view has no size yet).
 */
public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private CameraListener listener;
    private int facing = FACING_BACK;
    private boolean cropOutput;
    private boolean started;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void setCropOutput(boolean cropOutput) {
        this.cropOutput = cropOutput;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            if (listener != null) {
                listener.onCameraOpened();
            }
        }
    }

    public void stop() {
        if (started) {
            started = false;
            if (listener != null) {
                listener.onCameraClosed();
            }
        }
    }

    public void captureImage() {
        if (!started || listener == null) {
            return;
        }
        // With no laid-out size the frame is 480 by 640, or 480 square when cropping; CameraKit
        // instead captures from the device camera.
        int width = getWidth() > 0 ? getWidth() : 480;
        int height = getHeight() > 0 ? getHeight() : (cropOutput ? width : 640);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        listener.onPictureTaken(out.toByteArray());
    }
}
