package listener;

import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Receives the media a picking session chose, or its cancellation; the picture selector's own
 * result listener.
 */
public interface MediaListCallback<T> extends OnResultCallbackListener<T> {
}
