/*
 * Keeps one process-wide list of selected media, which callers store with setMediaList, read with
 * getMediaList and empty with clear.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存已选媒体列表的单例。
 */
public class MediaSelectionHolder {

    private static MediaSelectionHolder instance;

    private List<LocalMedia> mediaList;

    public static MediaSelectionHolder getInstance() {
        // Creates the single instance on the first call, checking again under the class lock so
        // concurrent first callers do not each build one.
        if (instance == null) {
            synchronized (MediaSelectionHolder.class) {
                if (instance == null) {
                    instance = new MediaSelectionHolder();
                }
            }
        }
        return instance;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        // Keeps the caller's list itself, so clear() later empties that same list.
        this.mediaList = mediaList;
    }

    public List<LocalMedia> getMediaList() {
        // When nothing is set this returns a new empty list each time, so items added to it are
        // not kept.
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    public void clear() {
        if (mediaList != null) {
            mediaList.clear();
        }
    }
}
