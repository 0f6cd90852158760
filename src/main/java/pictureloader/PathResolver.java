/*
 * Maps a given path to a real file path within a context.
 */
package pictureloader;

import android.content.Context;

public interface PathResolver {
    String getRealPath(Context context, String path);
}
