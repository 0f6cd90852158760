package listener;

import com.luck.picture.lib.listener.OnImageCompleteCallback;

/**
 * Hears a picker image load start (show the loading state) and end (hide it); the picture
 * selector's own image-complete callback.
 */
public interface ImageLoadListener extends OnImageCompleteCallback {
}
