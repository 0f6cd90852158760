/*
 * Album step of profile completion. Each photo handed in through addAlbum is kept in albums, and
 * next uploads them all at once. uploadAlbums sets uploading to the count and starts one upload
 * per photo. Each upload ends in albumDone, which counts down; a photo is dropped from albums only
 * once its server step succeeds, and at zero the progress is hidden. The step is reported finished
 * only when every photo went through; otherwise the failed ones stay for another try.
 */
package perfectalbum;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.BaseFragment;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.Perfect;
import com.app.util.PictureSelectUtil;
import com.pelsaro.editinfo.R;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.editinfo2.PerfectListener;
import app.json.WeexResult;
import app.ui2.SafeClickListener;
import callback.WeexCallback;

/**
 * Profile-completion step for the album: the photos picked on the phone (request 188, handed in
 * by the screen through addAlbum) are uploaded and added to the album, then the step is done.
 */
public class PerfectAlbumItem extends BaseFragment {

    /**
     * Set by the constructor, or restored from the arguments in onCreateContent when the page was
     * re-created.
     */
    public Perfect perfect;
    public PerfectListener callback;
    public List<Album> albums = new ArrayList<>();
    /**
     * Uploads still outstanding. It is above zero while a batch runs, which stops next from
     * starting another batch.
     */
    public int uploading;

    /**
     * Used by the system to re-create a kept page after the activity is rebuilt; perfect then
     * comes back from the arguments and callback stays null.
     */
    public PerfectAlbumItem() {
    }

    /**
     * perfect is also stored in the arguments so the no-argument constructor path can restore it.
     */
    public PerfectAlbumItem(Perfect perfect, PerfectListener callback) {
        this.perfect = perfect;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putSerializable("perfect", perfect);
        setArguments(args);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Must run before onAfterCreate, which reads the title and texts from perfect.
        if (perfect == null) {
            perfect = (Perfect) getArguments().getSerializable("perfect");
        }
        setContentView(R.layout.fragment_album_perfect);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setText(R.id.tv_title, Html.fromHtml(perfect.getTitle()));
        setText(R.id.tv_red_title, perfect.getRed_title());
        setText(R.id.tv_content, perfect.getDescription());
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewClickListener(R.id.tv_add_album, clickListener);
        setViewClickListener(R.id.tv_next, clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_add_album) {
                // Allows up to 9 pictures; 188 is the request code the picked result comes back
                // under.
                PictureSelectUtil.selectImage(9, false, true, false, 188);
            } else if (v.getId() == R.id.tv_next) {
                // Nothing picked yet: the step stays open.
                if (albums.isEmpty() || uploading > 0) {
                    return;
                }
                uploadAlbums();
            }
        }
    };

    /**
     * Each call appends one photo, refreshes the count text and marks next as selected. The same
     * photo added twice is kept and uploaded twice.
     */
    public void addAlbum(Album album) {
        albums.add(album);
        setText(R.id.tv_album_count, getString(R.string.album_selected_count, albums.size()));
        setSelected(R.id.tv_next, true);
    }

    public final void uploadAlbums() {
        showProgress();
        // Set before any request starts, so a callback that arrives at once cannot bring the count
        // to zero too soon.
        uploading = albums.size();
        // Iterates a copy because successful callbacks remove photos from albums while the loop
        // may still be running.
        for (final Album album : new ArrayList<>(albums)) {
            AppApi.getPaymentApi().uploadFile(album.getFile_url(), "album", new WeexCallback() {
                @Override
                public void weexCallback(String ossUrl, WeexResult<Object> result) {
                    // An empty URL counts as a failed photo, and that photo stays in albums.
                    if (TextUtils.isEmpty(ossUrl)) {
                        albumDone(false);
                        return;
                    }
                    AppApi.getUserApi().fetchAlbums(ossUrl, new RequestDataCallback<AlbumListP>() {
                        @Override
                        public void dataCallback(AlbumListP result) {
                            boolean ok = result != null && result.isSuccess();
                            if (ok) {
                                // Only a successful result removes the photo; a null or failed
                                // result keeps it for a retry.
                                albums.remove(album);
                            }
                            albumDone(ok);
                        }
                    });
                }
            }, null);
        }
    }

    /**
     * Example: three photos, one fails. uploading goes 3, 2, 1, 0. At zero albums still holds the
     * failed photo, so progress hides but the step stays open, and next retries only that photo.
     */
    public final void albumDone(boolean ok) {
        uploading--;
        if (!ok) {
            showToast(R.string.album_upload_failed);
        }
        if (uploading == 0) {
            hideProgress();
            if (!albums.isEmpty()) {
                return;
            }
            albums.clear();
            // callback is null after re-creation, so the step then cannot report finishing.
            if (callback != null) {
                callback.onStepFinished();
            }
        }
    }
}
