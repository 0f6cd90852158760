package audio;

/**
 * What a voice record button (com.bravatro.pelsaro.view.VoiceRecordView) tells its owner.
 */
public interface VoiceRecordListener {

    /** Asked before recording starts; recording begins only when this returns true. */
    boolean checkRecordPermission();

    /**
     * Called only after checkRecordPermission returned true.
     */
    void onRecordStart();

    /** The recording ended before the minimum length, in seconds. */
    void onRecordTooShort(int minSeconds);

    /**
     * Recording failed; nothing is kept to send.
     */
    void onError(String message);

    /** The kept recording was thrown away. */
    void onReset();

    /** The user sends the kept recording: its file and its length in milliseconds. */
    void onSend(String filePath, long durationMs);
}
