package app.media;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * What kind of media a picked file's MIME type names, through the picture selector's
 * PictureMimeType.
 */
public class MediaTypeUtil {

    /**
     * Same test as isVideoType. Both ask PictureMimeType.isHasVideo whether the MIME type names a
     * video.
     */
    public static boolean isVideo(String mimeType) {
        return PictureMimeType.isHasVideo(mimeType);
    }

    public static boolean isVideoType(String mimeType) {
        return PictureMimeType.isHasVideo(mimeType);
    }

    /**
     * The type a post is published with: 1 pictures, 2 a video, 3 audio.
     */
    public static int getDynamicType(String mimeType) {
        return PictureMimeType.getMimeType(mimeType);
    }
}
