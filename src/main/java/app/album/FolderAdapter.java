package app.album;

import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

import app.dialog.ClosePopupDialog;

/**
 * The picker's list of media folders (the picture selector's album adapter) under the names the
 * folder window calls.
 */
public class FolderAdapter extends PictureAlbumDirectoryAdapter {

    public FolderAdapter(PictureSelectionConfig config) {
        super(config);
    }

    /**
     * The folders as they were last bound.
     */
    public List<LocalMediaFolder> getData() {
        return getFolderData();
    }

    /**
     * The chosen media kind (all, pictures, videos...) the rows count.
     */
    public void setFolderIndex(int chooseMode) {
        // The value goes on to the selector as its choose mode.
        setChooseMode(chooseMode);
    }

    public void bindFolders(List<LocalMediaFolder> folders) {
        bindFolderData(folders);
    }

    /**
     * The dialog gets folder taps through the selector's album item listener.
     */
    public void setOnItemClickListener(ClosePopupDialog listener) {
        setOnAlbumItemClickListener(listener);
    }
}
