package app.dialog;

import com.luck.picture.lib.listener.OnAlbumItemClickListener;

/**
 * Hears which media folder of the picker's folder list was picked.
 */
public interface ClosePopupDialog extends OnAlbumItemClickListener {
}
