/*
 * Launches PictureSelector gallery, camera and preview screens from the activity that RuntimeData
 * reports as current, and turns the picked items back into a list. The convenience methods fill in
 * fixed settings and funnel into select, openCamera(boolean) or preview(int, List), each of which
 * returns silently when Util.isActivityUseable rejects the activity. Picks are started with
 * request codes (15 for images by default, 14 for videos, 909 for the camera), so result handling
 * must match on that code and then read the items with getSelectResult.
 */
package com.app.util;

import com.luck.picture.lib.tools.SdkVersionUtils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.PictureSelector;

import com.app.base.R;
import com.app.model.RuntimeData;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * Module of utils:  图片选择器工具
 */
public class PictureSelectUtil {

    /**
     * On Android Q, each item's path is replaced with its Android Q copy's path when that is non-empty,
     * and with its real path otherwise. On older versions the list is returned untouched.
     */
    public static List<LocalMedia> getSelectResult(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        //兼容Android Q
        if (SdkVersionUtils.isQ()) {
            for (LocalMedia media : selectList) {
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    media.setPath(media.getAndroidQToPath());
                } else {
                    media.setPath(media.getRealPath());
                }
            }
        }
        return selectList;
    }

    /**
     * 启动照相机
     */
    public static void openCamera() {
        // Image capture without crop, reported under code 909.
        openCamera(false);
    }

    /**
     * 预览当前图片
     */
    public static void preview(String url) {
        // Wraps the URL in a LocalMedia with only its path set and shows it at position 0.
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        list.add(localMedia);
        preview(0, list);
    }

    /**
     * 预览多张图片
     */
    public static void previewUrls(int index, String[] urls) {
        List<LocalMedia> list = new ArrayList<>();
        // Order of urls is kept, and index is passed on without being checked against urls.length.
        for (int i = 0; i < urls.length; i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(urls[i]);
            list.add(localMedia);
        }
        preview(index, list);
    }

    /**
     * Builds one gallery request. Crop, when enabled, starts at 1:1 with a freely resizable frame
     * and grid, whatever aspectX and aspectY are. Picked images are compressed with a minimum
     * compress size of 100, and images load through GlideEngine. aspectX and aspectY become the
     * minimum and maximum video seconds; image pickers pass 0 for both and for recordVideoSecond.
     */
    public static void select(int mimeType, int maxSelectNum, int spanCount, int selectionMode, boolean isOpenPreview, boolean isCamera, boolean isCrop,
            int aspectX, int aspectY, int recordVideoSecond, int requestCode) {
        AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(currentActivity)) {
            return;
        }
        PictureSelector.create(currentActivity)
                .openGallery(mimeType)
                .imageSpanCount(spanCount)
                .maxSelectNum(maxSelectNum)
                .selectionMode(selectionMode)
                .isPreviewImage(isOpenPreview)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .isEnableCrop(isCrop)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .videoMaxSecond(aspectY)
                .videoMinSecond(aspectX)
                .recordVideoSecond(recordVideoSecond)
                .isCompress(true)
                .minimumCompressSize(100)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    /**
     * 更换头像
     */
    public static void selectAvatar() {
        // Single pick with crop and the camera entry, returned under code 15 through the overload
        // chain.
        selectImage(1, true, true);
    }

    /**
     * 选择图片
     *
     * @param maxNum  最大选择数
     * @param isCrate 是否裁剪
     * @see #selectImage(int, boolean, boolean, boolean, int)
     */
    public static void selectImage(int maxNum, boolean isCrate, boolean isCamera) {
        // Fills in isSingle as true, which select receives as isOpenPreview, and request code 15.
        selectImage(maxNum, isCrate, isCamera, true, 15);
    }

    /**
     * 选择视频
     *
     * @param maxNum 最大选择数
     * @see #selectVideo(int, boolean, int, int, int, int)
     */
    public static void selectVideo(int maxNum, boolean isCamera, int aspectX, int aspectY, int recordVideoSecond) {
        // Fills in request code 14.
        selectVideo(maxNum, isCamera, aspectX, aspectY, recordVideoSecond, 14);
    }

    /**
     * 启动照相机
     *
     * @param isCrop 是否裁剪
     */
    public static void openCamera(boolean isCrop) {
        AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(currentActivity)) {
            return;
        }
        // Captures an image only, cropping at 1:1 when isCrop is set; the result always comes back
        // under code 909.
        PictureSelector.create(currentActivity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(isCrop)
                .withAspectRatio(1, 1)
                .forResult(909);
    }

    /**
     * 选择图片
     *
     * @param maxNum   最大选择数
     * @param isCrate  是否裁剪
     * @param isSingle 是否单选
     * @param requestCode 请求码
     */
    public static void selectImage(int maxNum, boolean isCrate, boolean isCamera, boolean isSingle, int requestCode) {
        // 1: 单选, 2: 多选
        int selectType = maxNum == 1 ? 1 : 2;
        // maxNum 1 gives mode 1, any other value such as 9 gives mode 2; isSingle fills select's
        // isOpenPreview slot, and the grid shows 4 items per row.
        select(PictureMimeType.ofImage(), maxNum, 4, selectType, isSingle, isCamera, isCrate, 0, 0, 0, requestCode);
    }

    /**
     * 选择视频
     *
     * @param maxNum   最大选择数
     * @param aspectX  纵横比 宽高比x
     * @param aspectY  纵横比 宽高比y
     * @param recordVideoSecond 录制视频（时常）
     */
    public static void selectVideo(int maxNum, boolean isCamera, int aspectX, int aspectY, int recordVideoSecond, int requestCode) {
        // 1: 单选, 2: 多选
        int selectType = maxNum == 1 ? 1 : 2;
        // Video picks always enable preview and crop; aspectX and aspectY reach select as the
        // minimum and maximum video seconds.
        select(PictureMimeType.ofVideo(), maxNum, 4, selectType, true, isCamera, true, aspectX, aspectY, recordVideoSecond, requestCode);
    }

    /**
     * 预览当前图片
     */
    public static void preview(int position, List<LocalMedia> list) {
        AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(currentActivity)) {
            return;
        }
        // Shows the given list with the default picture style, starting at position, through the
        // external preview screen.
        PictureSelector.create(currentActivity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list);
    }
}
