package app.voice;

/**
 * Callbacks and controls for a voice recording session.
 *
 * The recording buttons (VoiceButton, VoiceImageView) and the screens that listen to them name
 * the same events in different words; each event has one method that the buttons call, and the
 * other names are reached from it by default, so a listener may override whichever name it uses.
 */
public interface VoiceListener {

    default void onRecordStart(String msg) {
    }

    default void onRecordReady() {
    }

    default void onRecordFinish(String msg, long msg_duration) {
        onRecordFinished(msg, msg_duration);
    }

    default void onRecordError(String msg) {
    }

    default boolean isRecording() {
        return false;
    }

    default void onRecordCancel() {
    }

    default boolean isCancelled() {
        return false;
    }

    default void stop() {
    }

    default void start() {
    }

    default void cancel() {
    }

    default void release() {
    }

    // 录音开始
    default void onRecordStart() {
    }

    default void onRecordFinished(String path, long duration) {
    }

    default void onRecordTooShort() {
    }

    /**
     * True when the listener takes over the press and no recording may start (e.g. during a call).
     */
    default boolean interceptRecord() {
        return !canRecord();
    }

    default boolean canRecord() {
        return isRecordAllowed();
    }

    default boolean isRecordAllowed() {
        return canStartRecord();
    }

    default boolean canStartRecord() {
        return true;
    }

    /**
     * True when the record permission is missing (and has just been asked for), so recording must
     * not start now.
     */
    default boolean checkRecordPermission() {
        return checkPermission();
    }

    default boolean checkPermission() {
        return needRequestPermission();
    }

    default boolean needRequestPermission() {
        return false;
    }

    default boolean hasRecordPermission() {
        return !checkRecordPermission();
    }

    /**
     * A message for the user (permission tip, waiting text...).
     */
    default void onRequestPermission(String message) {
        onShowMessage(message);
    }

    default void onRequestPermissionTip(String message) {
        onShowMessage(message);
    }

    default void onShowMessage(String message) {
        onShowToast(message);
    }

    default void onShowToast(String message) {
        onMessage(message);
    }

    default void onMessage(String message) {
    }

    // 按钮状态：常态、录音中、想要取消
    default void onStateNormal() {
        onRecordReset();
    }

    default void onStateRecording() {
        onRecordPress();
    }

    default void onStateWantToCancel() {
        onRecordPause();
    }

    default void onRecordReset() {
        onRecordIdle();
    }

    default void onRecordIdle() {
    }

    default void onRecordPress() {
        onRecordResume();
    }

    default void onRecordResume() {
    }

    default void onRecordPause() {
    }

    default void onRecordPrepare() {
        onRecordPrepared();
    }

    default void onRecordPrepared() {
    }

    default void onRecordRelease() {
    }
}
