/*
 * Carries three publishing limits next to the BaseProtocol fields: a maximum image count and a
 * maximum and minimum video duration, all plain ints read by callers.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Limits for publishing a dynamic.
 */
public class DynamicConfiguration extends BaseProtocol {

    private int max_image_num;
    private int max_video_duration;
    /**
     * Nothing here checks that this is at most max_video_duration, and both read 0 until set; no
     * unit is fixed in this class.
     */
    private int min_video_duration;

    public int getMax_image_num() {
        return max_image_num;
    }

    public void setMax_image_num(int max_image_num) {
        this.max_image_num = max_image_num;
    }

    public int getMax_video_duration() {
        return max_video_duration;
    }

    public void setMax_video_duration(int max_video_duration) {
        this.max_video_duration = max_video_duration;
    }

    public int getMin_video_duration() {
        return min_video_duration;
    }

    public void setMin_video_duration(int min_video_duration) {
        this.min_video_duration = min_video_duration;
    }
}
