/*
 * Supplies the image loader and the media-list callback for picking.
 */
package pictureloader;

import com.luck.picture.lib.entity.LocalMedia;

import listener.MediaListCallback;

public interface Session {
    ImageLoader getImageLoader();
    MediaListCallback<LocalMedia> getMediaList();
}
