/*
 * Holds one eagerly created instance that owns a single ClosePopupDialog and sends every play,
 * stop and release call to it. For asset sounds it sets the audio level just before playing, so
 * stopPlay or release act on whatever sound that one player has.
 */
package audio;

/**
 * 提示音与语音的播放入口，共用一个播放器（见 ClosePopupDialog）。
 */
public class AudioRecorder {

    private static final AudioRecorder instance = new AudioRecorder();

    private final ClosePopupDialog player = new ClosePopupDialog();

    public static AudioRecorder getInstance() {
        return instance;
    }

    public ClosePopupDialog getPlayer() {
        return player;
    }

    /**
     * Returns the same object as getPlayer.
     */
    public ClosePopupDialog getAudioPlayer() {
        return player;
    }

    /**
     * 按等级 level 播放 assets 里的提示音。
     */
    public void play(String asset, boolean loop, int level) {
        player.setAudioLevel(level);
        player.playAsset(asset, loop, null);
    }

    /**
     * 播放文件或网址。
     */
    public void play(String path, ClosePopupDialog.ClosePopupListener listener) {
        player.play(path, false, listener);
    }

    /**
     * 播放 assets 里的声音；语音消息按 level 播放，其他声音用普通等级。
     */
    public void playAssetsAudio(String path, boolean isVoiceMessage, int level) {
        // Only a voice message keeps the given level. Any other sound is set to LEVEL_NORMAL
        // whatever level is passed.
        player.setAudioLevel(isVoiceMessage ? level : ClosePopupDialog.LEVEL_NORMAL);
        // Assets played this way never loop and have no listener.
        player.playAsset(path, false, null);
    }

    public void stopPlay() {
        player.stop();
    }

    public void release() {
        player.release();
    }
}
