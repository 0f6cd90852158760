/*
 * Facade over the two singletons: recording calls go to AudioCallbacks and playback calls to
 * AudioPlayManager. It keeps no state of its own.
 */
package app.audio2;

public class AudioRecorder {

    public static AudioRecorder getInstance() {
        return AudioRecorder.AudioPlayerHolder.INSTANCE;
    }

    public static class AudioPlayerHolder {
        public static AudioRecorder INSTANCE = new AudioRecorder();
    }

    public void stopPlayback(){
        AudioPlayManager.getInstance().stopPlayback();
    }

    /**
     * The directory and listener are stored on the shared recorder before starting, replacing any
     * earlier caller's.
     */
    public void startRecord(String dir, AudioCallbacks.RecordListener listener){
        AudioCallbacks.getInstance().setAudioDir(dir);
        AudioCallbacks.getInstance().setListener(listener);
        AudioCallbacks.getInstance().startRecording();
    }

    public void release(){
        AudioPlayManager.getInstance().release();
    }

    public AudioPlayManager getPlayManager(){
        return AudioPlayManager.getInstance();
    }

    /**
     * Replaces the player's listener for all later events, then plays at level 1, so it is skipped
     * while a higher-level play is active.
     */
    public void playUrl(String url, boolean isLoop, AudioPlayManager.PlayStateListener listener){
        AudioPlayManager.getInstance().setListener(listener);
        AudioPlayManager.getInstance().playFile(url,isLoop);
    }

    public void playAsset(String asset, boolean isLoop,int type){
        AudioPlayManager.getInstance().playAsset(asset,isLoop,type);
    }

    public boolean isPlaying(){
        return AudioPlayManager.getInstance().isPlaying2();
    }

    public void stopRecord(){
        AudioCallbacks.getInstance().stopRecording();
    }

    public void playUrlOnce(String url,AudioPlayManager.PlayStateListener listener){
        // Same as playUrl without looping. Calling it again with the same url while that url plays
        // stops it.
        playUrl(url,false,listener);
    }
}
