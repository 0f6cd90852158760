package io.agora.rtc.mediaio;

/**
 * Stand-in for Agora RTC's IVideoSink (a custom local renderer); the app only hands it on.
 */
public interface IVideoSink {
}
