/*
 * Turns one raw camera preview buffer into a rotated YuvImage and hands it to a callback. run
 * reads the unrotated preview size and format from the camera, rotates the bytes with YuvRotator,
 * and wraps them with the rotated dimensions. The callback runs on whichever thread executes the
 * task.
 */
package camera;

import android.graphics.YuvImage;
import android.hardware.Camera;

public class PreviewFrameTask implements Runnable {

    public interface FrameCallback {
        void onFrame(YuvImage frame);
    }

    private byte[] frameData;
    private Camera camera;
    private int rotation;
    private FrameCallback callback;

    public PreviewFrameTask(byte[] frameData, Camera camera, int rotation, FrameCallback callback) {

        this.frameData = frameData;
        this.camera = camera;
        this.rotation = rotation;
        this.callback = callback;
    }



    @Override
    public void run() {

        Camera.Parameters params = camera.getParameters();
        int orignalWidth = params.getPreviewSize().width;
        int orignalHeight = params.getPreviewSize().height;
        byte[] rotated = new YuvRotator(this.frameData, orignalWidth, orignalHeight, this.rotation).getData();

        // Quarter turns swap the frame's width and height.
        int outWidth = orignalWidth;
        int outHeight = orignalHeight;
        if (this.rotation == 90 || this.rotation == 270) {
            outWidth = orignalHeight;
            outHeight = orignalWidth;
        }
        // Null strides leave the row strides to YuvImage's defaults for the format.
        YuvImage frame = new YuvImage(rotated, params.getPreviewFormat(), outWidth, outHeight, null);
        this.callback.onFrame(frame);
    }
}
