package albums;

import app.view2.BaseView;

/**
 * The album page: redraws after the list changes and offers the actions of a tapped photo.
 */
public interface AlbumView extends BaseView {

    /**
     * noChange is true when no picked photo is waiting to upload.
     */
    void updateSaveState(boolean noChange);

    /** A photo was tapped; the position one past the last photo is the add tile. */
    void showItemMenu(int pos);
}
