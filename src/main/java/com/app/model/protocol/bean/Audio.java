/*
 * Holds an audio message as two url strings and a duration held as a long.
 */
package com.app.model.protocol.bean;

/**
 * Audio message content.
 */
public class Audio {

    private String audio_url;
    private String file_oss_url;
    /**
     * duration is kept as a raw long with no unit applied here, unlike ChatMsgs where duration is
     * a string.
     */
    private long duration;

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getFile_oss_url() {
        return file_oss_url;
    }

    public void setFile_oss_url(String file_oss_url) {
        this.file_oss_url = file_oss_url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
