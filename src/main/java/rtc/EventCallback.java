/*
 * Receives engine events as an event code, a user id and text.
 */
package rtc;

/**
 * 回调接口
 */
public interface EventCallback {
    void onEvent(int event, int uid, String message);
}
