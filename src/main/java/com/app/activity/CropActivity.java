/*
 * Crops a picture to a frame whose shape comes from the "bili" extra and returns the result. The
 * image at the "path" extra is loaded into a ClipImageView with a ClipView overlay. "Done" writes
 * the cropped bitmap as JPEG to the "new_path" extra and sets that path as the result data.
 * Loading is deferred: a thread sleeps one second and then messages a main-thread handler. On API
 * levels above 22 the handler checks the storage write permission before decoding. The activity
 * owns the bitmap field and recycles it on reload and on destroy.
 */
package com.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.core.R;
import com.app.util.MLog;
import com.app.widget.ClipImageView;
import com.app.widget.ClipView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropActivity extends SimpleCoreActivity {
    private String img_path;
    /**
     * Factor handed to both the ClipImageView and the ClipView in onAfterCreate; defaults to 1.0.
     */
    private float bili = 1.0f;
    private ClipImageView imgClipView;
    private String img_path_new;
    private String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int PERMS_REQUEST_CODE = 200;

    private Handler handler = null;
    private Bitmap bitmap = null;

    /**
     * Two passes over the file: the first reads only the dimensions, the second decodes with the
     * sample size. Returns null on IOException.
     */
    private Bitmap decodeFile(File f) {
        Bitmap b = null;
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;

        FileInputStream fis;
        try {
            fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            int Size = 720;
            // Scale is the power of two nearest 720 / longest side in log base 0.5. For 3000x2000:
            // 720/3000 = 0.24, log(0.24)/log(0.5) ≈ 2.06, rounded to 2, so scale 4 and 750x500. A
            // 1000-pixel side gives 0.47, rounded to 0, so scale 1.
            if (o.outHeight > Size || o.outWidth > Size) {
                scale = (int) Math.pow(2,
                        (int) Math.round(Math.log(Size / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // The first stream was consumed by the bounds pass, so a new one is opened.
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    private void getPermissionsSuccess() {
        try {
            File file = new File(img_path);
            // Recycles the previous bitmap, since this can run again after a permission grant.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = decodeFile(file);
            imgClipView.setImageBitmap(bitmap);
        } catch (Exception ex) {
            if (MLog.debug) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMS_REQUEST_CODE) {
            boolean granted = false;
            // Only the first result is checked, matching the single permission in perms.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }

            if (granted) {
                getPermissionsSuccess();
            } else {
                showToast(R.string.no_permissions);
            }
        }
    }

    /**
     * 按系数缩大缩小
     *
     * @param bili
     */
    public void setBili(float bili) {
        // Only updates the field; the clip views got bili once in onAfterCreate.
        this.bili = bili;
    }

    /**
     * 放大图片
     */
    public void zoomIn() {
        imgClipView.zoomIn();
    }

    /**
     * 缩小图片
     */
    public void zoomOut() {
        imgClipView.zoomOut();
    }

    public void crop() {
        try {
            // If anything here throws, no result is set, so the caller gets the default result;
            // finish runs in every case.
            Bitmap editBmp = imgClipView.cropBitmap();
            if (MLog.debug) {
                MLog.d("XX", "bitmap宽高:" + editBmp.getWidth() + "," + editBmp.getHeight());
            }

            FileOutputStream fos = new FileOutputStream(new File(img_path_new));
            // Always JPEG at quality 100, whatever extension new_path has.
            editBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            editBmp.recycle();

            Intent intent = new Intent();
            // The result is the plain output path parsed as a Uri.
            intent.setData(Uri.parse(img_path_new));
            this.setResult(Activity.RESULT_OK, intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finish();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setRightText(R.string.crop_submit, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                crop();
            }
        });
        this.showLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTitle(R.string.crop_title);
        setTitleTextSize(14f, false);
        setTitleBackgroundResource(R.mipmap.title_bg_black);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop);

        // Created before the loading thread starts because that thread posts to it; the
        // no-argument Handler binds to the current (main) thread's looper.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideProgress();
                if (msg.what == 0) {
                    // Runtime permission requests exist only from API 23; older versions decode
                    // straight away.
                    if (Build.VERSION.SDK_INT > 22) {
                        if (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                            getPermissionsSuccess();
                        } else {
                            requestPermissions(perms, PERMS_REQUEST_CODE);
                        }
                    } else {
                        getPermissionsSuccess();
                    }
                }
            }
        };

        // Hidden again when the handler receives its message.
        showProgress(R.string.crop_loding, false);
        super.onAfterCreate(savedInstanceState);
        Intent intent = getIntent();
        bili = intent.getFloatExtra("bili", 1f);
        img_path = intent.getStringExtra("path");
        img_path_new = intent.getStringExtra("new_path");
        imgClipView = (ClipImageView) findViewById(R.id.src_pic);
        imgClipView.setBili(bili);
        ClipView clipView = (ClipView) findViewById(R.id.clipview);
        clipView.setBili(bili);

        if (!TextUtils.isEmpty(img_path)) {
            Thread t = new Thread() {
                public void run() {
                    try {
                        // Waits one second before loading; an interruption is logged and loading
                        // goes ahead.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(0);
                }
            };
            t.start();
        }
    }

    public CropActivity() {
        super();
    }

    public CropActivity(float bili) {
        super();
        // The "bili" extra overwrites this value in onAfterCreate.
        this.bili = bili;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imgClipView.clearFocus();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
