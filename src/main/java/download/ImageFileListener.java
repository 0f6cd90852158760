/*
 * Callback that receives a loaded file along with its target ImageView.
 */
package download;

import android.widget.ImageView;

import java.io.File;

public interface ImageFileListener {

    void onLoad(File file, ImageView imageView);
}
