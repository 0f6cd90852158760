package io.agora.rtc.mediaio;

/**
 * Stand-in for Agora RTC's IVideoSource (a custom video source); the app only hands it on.
 */
public interface IVideoSource {
}
