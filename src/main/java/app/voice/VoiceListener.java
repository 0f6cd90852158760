package app.voice;

/**
 * Callbacks and controls for a voice recording session.
 */
public interface VoiceListener {

    void onRecordStart(String msg);

    void onRecordReady();

    void onRecordFinish(String msg, long msg_duration);

    void onRecordError(String msg);

    boolean isRecording();

    void onRecordCancel();

    boolean isCancelled();

    void stop();

    void start();

    void cancel();

    void release();
}
