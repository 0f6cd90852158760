package io.agora.rtc;

/**
 * Stand-in for Agora RTC's Constants (io.agora.rtc:full-sdk; its engine is native and can't load
 * on a JVM): the channel profile and client role values the app passes to RtcEngine.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
