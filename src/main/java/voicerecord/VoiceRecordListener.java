package voicerecord;

/**
 * Listener of the tap-to-record views (PerfectAudioView, VoiceRecordView): may a recording start,
 * the recording started, was sent (finished), was too short, was reset, failed.
 *
 * The views and the screens that listen to them name these events in different words; each word
 * the views call hands on to the other words by default, so a screen may override whichever it
 * uses.
 */
public interface VoiceRecordListener {

    /**
     * True when a recording may start now.
     */
    default boolean checkRecordPermission() {
        // Each default hands on to the next name down to canRecord, which allows recording unless
        // a screen overrides some link.
        return canStartRecord();
    }

    default boolean canStartRecord() {
        return canRecord();
    }

    default boolean canRecord() {
        return true;
    }

    default void onRecordStart() {
        // A start without a file: listeners of the path form get null.
        onRecordStart((String) null);
    }

    default void onRecordStart(String localPath) {
    }

    /**
     * The recording is done and the user sends it.
     */
    default void onSend(String path, long duration) {
        // Overriding a link ends the chain there: a screen that overrides onSend never reaches
        // onRecordFinished unless it calls on itself.
        onRecordFinish(path, duration);
    }

    default void onRecordFinish(String path, long duration) {
        onRecordFinished(path, duration);
    }

    default void onRecordFinished(String path, long duration) {
    }

    /**
     * The recording was shorter than the least length, given in seconds.
     */
    default void onTooShort(int minSeconds) {
        onRecordTooShort(minSeconds);
    }

    default void onRecordTooShort(int minSeconds) {
    }

    /**
     * The recording was thrown away; the view is back to its start.
     */
    default void onReset() {
        // A reset runs down four more names to onRecordCleared; a screen overrides the one it
        // listens to.
        onRecordCancel();
    }

    default void onRecordCancel() {
        onRecordCanceled();
    }

    default void onRecordCanceled() {
        onRecordClear();
    }

    default void onRecordClear() {
        onRecordCleared();
    }

    default void onRecordCleared() {
    }

    default void onError(String message) {
        onRecordError(message);
    }

    default void onRecordError(String message) {
        // The message is dropped for listeners of the no-argument form.
        onRecordError();
    }

    default void onRecordError() {
    }

    default void onRecordHint(String hint) {
    }

    default void onAmrRecorded(String amrPath) {
    }
}
