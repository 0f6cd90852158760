package app.view2;

import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSink;

/**
 * Controls a local video preview; start and stop toggle capture, release frees it.
 */
public interface LocalVideoView {


	void stop();

	void start();
	boolean isStarted();
	void release();

	/**
	 * width and height give the frame size pushed to the sink; mirror flips it horizontally.
	 */
	void setupVideoSink(IVideoSink sink, int format, boolean mirror, SurfaceView view, int width, int height);

	/**
	 * enable or disable local video.
	 */
	boolean enableLocalVideo(boolean enable);

	/**
	 * @return SurfaceView of LocalView.
	 */
	SurfaceView getSurfaceView();
}
