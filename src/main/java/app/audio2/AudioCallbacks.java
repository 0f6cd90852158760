/*
 * Records microphone audio to AMR files under a configured directory through one shared
 * MediaRecorder, reporting to a single RecordListener. startRecording checks that a directory was
 * set, then requests the record-audio permission. Only when it is granted does beginRecording
 * create a uniquely named file, start the recorder and launch a timer thread. The timer thread and
 * stopRecording share the volatile recording flag and recordedTime: the thread adds 100 ms per
 * tick while the flag is set, and stopRecording clears it, reports the total and zeroes it.
 * setAudioDir must be called before startRecording.
 */
package app.audio2;

import android.media.MediaRecorder;
import android.util.Log;

import com.app.util.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.permission.PermissionCallback;
import app.permission.PermissionHelper2;
import app.permission.PermissionRequest;

public class AudioCallbacks {
    /**
     * The single instance is created when the holder class is first loaded, which happens on the
     * first getInstance call.
     */
    public static AudioCallbacks getInstance() {
        return AudioRecorderManagerHolder.INSTANCE;
    }

    public static class AudioRecorderManagerHolder {
        public static AudioCallbacks INSTANCE = new AudioCallbacks();
    }

    public AudioCallbacks.RecordListener listener;
    public String audioDir;
    /**
     * Volatile because the timer thread reads it in its loop while other threads set and clear it.
     */
    public volatile boolean recording = false;
    /**
     * Milliseconds, grown in 100 ms steps by the timer thread; for example, ten ticks give 1000.
     */
    public long recordedTime = 0;
    public MediaRecorder recorder;
    public String outputFile;

    public interface RecordListener {
        void onRecordStart(String outputPath);
        void onRecordError(String error);
        void onRecordFinish(String outputPath, long duration);
        void onRecordTime(long time);
        void onPermissionResult(boolean granted);
    }

    public void setAudioDir(String dir){
        this.audioDir = dir;
    }

    public final void initRecorder() {
        // The same recorder is reused across recordings; beginRecording resets it before each
        // configuration.
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
    }

    /**
     * 录音计时线程
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Loops until stopRecording clears the flag. Each pass sleeps 100 ms and then adds
            // 100, so the time is counted from sleeps rather than read from the recorder.
            // Exceptions, interrupts included, are swallowed and the loop goes on.
            while (recording) {
                try {
                    Thread.sleep(100);
                    recordedTime += 100;
                    if (listener != null) {
                        listener.onRecordTime(recordedTime);
                    }
                    MLog.e("AudioRecorderManager", "recorder time:" + recordedTime);
                } catch (Exception e) {

                }
            }
        }
    };

    public final void beginRecording() {
        initRecorder();
        try {
            // Removes the file named by outputFile, if any, so starting a new recording deletes
            // the previous one.
            deleteOutputFile();
            File file = new File(audioDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            recorder.reset();
            // A random UUID plus ".amr" gives each recording its own file name inside audioDir.
            String fileName = UUID.randomUUID().toString();
            fileName = fileName + ".amr";
            file = new File(file, fileName);
            outputFile = file.getAbsolutePath();
            recorder.setOutputFile(outputFile);
            /*
             * 设置录音声音来源：通过麦克风录制
             */
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            /*
             * 设置音频输出格式
             */
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            /*
             * 设置音频输出编码
             */
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // prepare() must follow the configuration calls and precede start().
            recorder.prepare();
            // Zeroed just before start, so the first onRecordTime reports 0.
            recordedTime = 0;
            recorder.start();
            if (listener != null) {
                listener.onRecordStart(outputFile);
                listener.onRecordTime(recordedTime);
            }
            MLog.e("AudioRecorderManager", "start recorder time:" + recordedTime + " file:" + outputFile);
            // The flag is set before the timer thread starts; otherwise the thread's while loop
            // would exit at once.
            recording = true;
            new Thread(timerRunnable).start();
        } catch (Exception e) {
            // Any setup failure is reported through onRecordError. The flag stays false, so no
            // timer thread runs.
            Log.i("jdoe", "录音异常:" + e.toString());
            if (listener != null) {
                listener.onRecordError(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    public final void deleteOutputFile() {
        if (outputFile != null) {
            File oldFile = new File(outputFile);
            if (oldFile.exists()) {
                oldFile.delete();
            }
        }
    }

    public void stopRecording(){
        try {
            if (recorder != null) {
                // stop() is called only while recording, since MediaRecorder throws when stopped
                // without having started. reset() then returns it to an idle, reusable state
                // either way.
                if (recording) {
                    recorder.stop();
                }
                recording = false;
                recorder.reset();
                if (listener != null) {
                    // Reports the path and the millisecond total before the total is zeroed below.
                    listener.onRecordFinish(outputFile, recordedTime);
                }
                MLog.e("AudioRecorderManager", " stop recorder time:" + recordedTime + " file:" + outputFile);
                recordedTime = 0;
            }
        } catch (Exception e) {
            // On failure the flag is still cleared so the timer thread ends, and the listener gets
            // onRecordError instead of onRecordFinish.
            recording = false;
            if (listener != null) {
                listener.onRecordError(e.getMessage());
            }
        }
    }

    public void setListener(AudioCallbacks.RecordListener listener) {
        this.listener = listener;
    }

    public final void requestPermission() {
        List<PermissionRequest> permissionList = new ArrayList<>();
        permissionList.add(new PermissionRequest("android.permission.RECORD_AUDIO", "麦克风录音", true));
        PermissionHelper2.getInstance().request(10, "", permissionList, new PermissionCallback() {
            @Override
            public void onForceDenied(int requestCode) {
                // Both denial paths report false and start nothing.
                if (listener != null) {
                    listener.onPermissionResult(false);
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> permissionList) {
                if (listener != null) {
                    listener.onPermissionResult(false);
                }
            }

            @Override
            public void onPermissionsGranted(int requestCode) {
                // Recording begins before onPermissionResult(true) is delivered, so the listener
                // sees onRecordStart ahead of the permission result.
                beginRecording();
                if (listener != null) {
                    listener.onPermissionResult(true);
                }
            }
        });
    }

    public void startRecording() {
        // Without a directory, no permission request is made and the listener is never called;
        // only a stack trace is printed.
        if (audioDir != null) {
            requestPermission();
        } else {
            try {
                throw new Exception("请先设置录音存放目录 setAudioDir");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
