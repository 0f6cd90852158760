package com.app.model;

/**
 * Progress of an upload or a download: a percentage (-1 on failure), or bytes done of a total.
 */
public interface CustomerProgress {
    void onProgress(int progress);

    /**
     * For byte counts the fraction done is current / total, e.g. 512 of 2048 is 25%.
     */
    void onProgress(int current, int total);
}
