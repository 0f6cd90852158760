/*
 * Records microphone audio into AMR-NB files with random UUID names under saveDir, using one
 * MediaRecorder per start. startRecord reports the file path through RecordListener.onRecordReady,
 * or reports the failure message through onRecordError. stopRecord stops and releases the
 * recorder, and deleteRecordFile does the same and then removes the last file. getInstance keeps a
 * single shared instance.
 */
package com.braletia.chatinput.voice;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.util.UUID;

/**
 * 录音实现类
 *
 */
public class VoiceRecorder {
    /**
     * Created lazily with double-checked locking. After the first call the saveDir argument is
     * ignored: getInstance("a") followed by getInstance("b") still records under "a".
     */
    public static VoiceRecorder instance;


    public MediaRecorder recorder;
    public String filePath;

    public boolean isRecording = false;
    public String saveDir;

    public RecordListener listener;


    /**
     * The parameter holds the save directory path, not an identifier.
     */
    public VoiceRecorder(String uuid) {
        this.saveDir = uuid;
    }

    public static VoiceRecorder getInstance(String saveDir) {
        if (instance == null) {
            synchronized (VoiceRecorder.class) {
                if (instance == null) {
                    instance = new VoiceRecorder(saveDir);
                }
            }
        }
        return instance;
    }


    public void deleteRecordFile() {
        // Stops first so the recorder releases the file before deletion. filePath keeps its value
        // afterwards.
        stopRecord();
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public int getVolumeLevel(int maxLevel) {
        try {
            if (isRecording) {
                // getMaxAmplitude ranges from 0 to 32767, so with maxLevel 7 an amplitude of 16384
                // gives 7*16384/32768 + 1 = 4, and 32767 gives 7. When not recording, or on any
                // exception, the result is 1.
                return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
            }
        } catch (Exception e) {
        }
        return 1;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        try {

            // Stays false until start() succeeds, so a failed start reads as not recording.
            isRecording = false;

            File dir = new File(saveDir);
            if (!dir.exists()) dir.mkdirs();

            recorder = new MediaRecorder();
            // Each start writes a new file, so earlier recordings are not overwritten.
            String tempPath = UUID.randomUUID().toString() + ".amr";
            filePath = new File(dir, tempPath).getAbsolutePath();
            recorder.setOutputFile(filePath);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            recorder.prepare();
            recorder.start();
            isRecording = true;
            if (listener != null) {
                listener.onRecordReady(filePath);
            }
        } catch (Exception ex) {
            Log.i("ansen", "录音异常:" + ex.toString());
            if (listener != null) {
                // Any failure in setup, prepare or start is reported here. The message may be null
                // if the exception carried none.
                listener.onRecordError(ex.getMessage());
            }
            ex.printStackTrace();
        }
    }

    /**
     * stop() can throw, for example right after a very short start. The recorder is released in
     * every case and the field cleared. A second call only resets the flag.
     */
    public void stopRecord() {
        if (recorder != null) {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);

            try {
                recorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                recorder.release();
            }
            recorder = null;
        }
        isRecording = false;
    }

    public interface RecordListener {
        void onRecordReady(String path);
        void onRecordError(String message);
    }
}
