/*
 * Runs the camera and album flows through startActivityForResult and finishes them in
 * onActivityResult, which the host screen has to forward its results to. photoPath carries the
 * camera's target file from capturePhoto to the result. cropClass and scale, set beforehand
 * through setCallback and setScale, decide whether the picture first goes to a crop screen. Each
 * of the three requests ends in deliver, and an empty string means no picture.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.app.model.net.RequestDataCallback;
import com.app.util.FileUtil;
import com.app.util.MLog;

import java.io.File;

import app.view2.ActivityResultListener;
import app.view2.BaseView;
import views.CameraView;

/**
 * Takes a picture from the camera or the album; when a crop screen class is given, the picture goes
 * through it (cut to the aspect set by setScale) before its path is handed to the callback.
 */
public class ImagePicker extends BasePresenter implements ActivityResultListener {

    /**
     * onActivityResult acts only on these three request codes and ignores results that carry any
     * other code.
     */
    public static final int REQUEST_CAMERA = 3001;
    public static final int REQUEST_ALBUM = 3002;
    public static final int REQUEST_CROP = 3003;

    private final Activity activity;
    private final CameraView view;
    private RequestDataCallback<String> callback;
    private Class<?> cropClass;
    /**
     * Stays 1, a square crop, until setScale changes it.
     */
    private float scale = 1f;
    /**
     * Set by capturePhoto and read back when the camera result arrives; the camera writes to this
     * file, so the result comes from this path rather than from the returned intent.
     */
    private String photoPath;

    public ImagePicker(Activity activity, CameraView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * @param cls crop screen, null to return the picture as it is
     */
    public void setCallback(RequestDataCallback<String> callback, Class<?> cls) {
        this.callback = callback;
        this.cropClass = cls;
    }

    /**
     * Width to height ratio of the crop.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    private String newPicturePath() {
        // The name is the current time in milliseconds plus .jpg, inside the folder FileUtil
        // gives.
        return FileUtil.getPicturePath(true) + "/" + System.currentTimeMillis() + ".jpg";
    }

    public void capturePhoto() {
        photoPath = newPicturePath();
        File file = new File(photoPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write its picture into the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Ends the pick with an empty path (cancelled).
     */
    public void notifyEmpty() {
        deliver("");
    }

    private void deliver(String path) {
        if (callback != null) {
            callback.dataCallback(path);
        }
    }

    private void cropOrDeliver(String path) {
        if (cropClass == null) {
            deliver(path);
            return;
        }
        Intent intent = new Intent(activity, cropClass);
        // The crop screen gets the ratio as bili, the source picture as path, and a newly named
        // file to write as new_path.
        intent.putExtra("bili", scale);
        intent.putExtra("path", path);
        intent.putExtra("new_path", newPicturePath());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI, or one with no scheme, already holds the filesystem path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Other URIs, such as content URIs from the album, are resolved through the media
            // store's DATA column. An empty cursor or a failing query gives null, which
            // onActivityResult turns into an empty result.
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            MLog.e("ImagePicker", "path of " + uri + " " + e.getMessage());
        } finally {
            // Runs in finally, so the cursor is closed on the early return as well as after an
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result for one of this picker's own codes still ends the pick with an empty
        // path, so the callback hears about the cancellation.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_ALBUM || requestCode == REQUEST_CROP) {
                notifyEmpty();
            }
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            cropOrDeliver(photoPath);
        } else if (requestCode == REQUEST_ALBUM) {
            // A missing intent or a missing URI counts the same as an unreadable path.
            String path = pathOf(data == null ? null : data.getData());
            if (path == null) {
                notifyEmpty();
            } else {
                cropOrDeliver(path);
            }
        } else if (requestCode == REQUEST_CROP) {
            // the crop screen returns the new file's path as the result's data
            deliver(data == null || data.getData() == null ? "" : data.getData().toString());
        }
    }
}
