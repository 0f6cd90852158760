/*
 * Keeps one list of albums shared with the grid adapter: server photos plus phone picks flagged
 * selected, with maxCount of nine capping the grid. Loading replaces the list. Deletion drops a
 * pick locally or asks the server first for a saved photo. Saving uploads each pick on a
 * background thread and counts finished uploads down to zero before hiding progress and redrawing;
 * updateSaveState is told whether any picks remain unuploaded.
 */
package albums;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Album;
import com.app.util.MLog;
import com.pelsaro.editinfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own album: loads the saved photos, keeps the ones picked on the phone (marked
 * selected) until they are uploaded, and deletes photos.
 */
public class AlbumPresenter extends DataPresenter {

    public AlbumView view;
    public UserApi userApi;
    /**
     * The adapter's drag swaps change this list too, so its order is the display order.
     */
    public List<Album> albums = new ArrayList<>();
    public int maxCount = 9;

    public AlbumPresenter(AlbumView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public Album getAlbum(int index) {
        return albums.get(index);
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * The photos picked on the phone and not yet uploaded.
     */
    public List<Album> getSelectedAlbums() {
        List<Album> selected = new ArrayList<>();
        // A new list is built on each call; changing it does not change the album list.
        for (Album album : albums) {
            if (album.isSelected()) {
                selected.add(album);
            }
        }
        return selected;
    }

    public void onItemClick(int position) {
        view.showItemMenu(position);
    }

    public void loadAlbums() {
        userApi.fetchAlbumsByUser("", new RequestDataCallback<AlbumListP>() {
            @Override
            public void dataCallback(AlbumListP p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        // Clearing also drops any phone picks not yet uploaded, which is why the
                        // view is told there is nothing to save.
                        albums.clear();
                        if (p.getAlbums() != null) {
                            albums.addAll(p.getAlbums());
                        }
                        view.updateSaveState(true);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * A photo not yet uploaded is only dropped from the list; a saved one is deleted on the server
     * first.
     */
    public void deleteAlbum(final int position) {
        final Album album = getAlbum(position);
        if (album.isSelected()) {
            // A local pick has no server copy, so it is removed by position at once.
            albums.remove(position);
            view.requestDataFinish();
            view.updateSaveState(getSelectedAlbums().isEmpty());
            return;
        }
        userApi.requestByKey(album.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                view.requestDataFinish();
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        // Removed by object rather than by position, so the right photo goes even
                        // if the list shifted while the reply was pending.
                        albums.remove(album);
                        view.updateSaveState(getSelectedAlbums().isEmpty());
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * The uploads block, so they run on a new thread, one photo after another; each uploaded photo
     * is added to the album, then the page redraws.
     */
    public void saveAlbums() {
        view.showProgress(R.string.loading, false, true);
        final List<Album> selected = getSelectedAlbums();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A one-element array lets the anonymous callbacks share and decrement the count.
                // For example, three picks start it at 3, and each success, server error or failed
                // upload takes one off.
                final int[] left = {selected.size()};
                for (final Album album : selected) {
                    String url = AppApi.getPaymentApi().uploadFile(album.getFile_url(), "album");
                    // A failed upload still counts down, so one bad file does not leave progress
                    // showing; the photo stays selected and can be saved again.
                    if (TextUtils.isEmpty(url)) {
                        MLog.i("album", "阿里云上传失败");
                        albumSaved(left);
                        continue;
                    }
                    userApi.fetchAlbums(url, new RequestDataCallback<AlbumListP>() {
                        @Override
                        public void dataCallback(AlbumListP p) {
                            if (checkCallbackData(p, false)) {
                                if (p.isErrorNone()) {
                                    // The flag is cleared only on an error-free reply, so a photo
                                    // the server rejected stays among the picks.
                                    album.setSelected(false);
                                    // it keeps the id the server gave the uploaded file, which its delete sends
                                    for (Album saved : p.getAlbums() == null ? new ArrayList<Album>() : p.getAlbums()) {
                                        // The new photo is matched by the server's file_url ending
                                        // with the uploaded url; if several match, the last one's
                                        // id wins.
                                        if (saved.getFile_url() != null && saved.getFile_url().endsWith(url)) {
                                            album.setId(saved.getId());
                                        }
                                    }
                                } else {
                                    view.showToast(p.getError_reason());
                                }
                            }
                            albumSaved(left);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Synchronized so that decrements from the upload loop and from the reply callbacks are not
     * lost; a lost decrement would leave the count above zero and progress showing.
     */
    public final synchronized void albumSaved(int[] left) {
        left[0]--;
        // Only the last finished upload hides progress and redraws; noChange is true when every
        // pick got saved.
        if (left[0] == 0) {
            view.hideProgress();
            view.updateSaveState(getSelectedAlbums().isEmpty());
        }
    }
}
