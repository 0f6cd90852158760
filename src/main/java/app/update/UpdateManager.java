/*
 * Runs the app update flow. checkUpdate first downloads the package in the background, then on
 * completion hops to the main executor to show an update prompt filled from UpdateP. Choosing
 * update opens showDownloadDialog, which starts another Downloader for the same URL. It reports
 * completion, failure and progress to a Handler as message codes 0, 1 and 2, and then offers an
 * install button that opens the APK. force_update == 1 removes the ignore option and makes the
 * download dialog appear at once. Only one dialog is tracked in `dialog`; a new prompt is refused
 * while that one is showing, and every dismiss path clears it.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.api.AppNavigator;
import app.api.ServiceHolder;
import app.dialog2.BaseActivityDialog;
import app.download.DialogData;
import app.download.Downloader;
import app.image.ImageCallback;
import com.bumptech.glide.request.transition.Transition;
import app.ui2.DialogCallback;

import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.model.protocol.UpdateP;
import com.app.util.MLog;
import com.app.util.Util;

import threading.ThreadManager;

/**
 * 自动更新管理类
 */
public class UpdateManager {

    /**
     * The dialog currently tracked; set when a prompt or download dialog is created and nulled on
     * dismiss or failed show.
     */
    public Dialog dialog;

    /**
     * Default callback used for prompts raised by checkUpdate: confirm does nothing, while
     * ignoring the update reports request code "upgrade" with value 0.
     */
    public DialogCallback listener = new DialogCallback() {
        @Override
        public void confirm(Dialog dialog) {
        }

        @Override
        public void cancel(Dialog dialog) {
            ServiceHolder.getAppHelper().requestWithCode("upgrade", 0, null);
        }
    };


    public static UpdateManager instance;

    /**
     * Lazily creates the shared manager on first call and returns the same object afterwards.
     */
    public static UpdateManager getInstance() {
        if (null == instance) {

            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Listener for the background download started by checkUpdate; only completion acts, so
     * failure or progress never shows anything to the user.
     */
    static class UpdateCallback implements Downloader.DownloadListener {
        private final AppNavigator  navigator;
        private final UpdateP  updateP;
        private final UpdateManager manager;

        public UpdateCallback(UpdateManager manager, AppNavigator navigator, UpdateP updateP) {
            this.manager = manager;
            this.navigator = navigator;
            this.updateP = updateP;
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onProgress(DialogData data) {
        }

        @Override
        public void onComplete(DialogData data) {
            // Completion may be reported off the main thread, so showing the dialog is posted to
            // the main executor.
            ThreadManager.getInstance().getMainExecutor().execute(new ShowDialogTask(this));
        }

        static class ShowDialogTask implements Runnable {
            private final UpdateCallback callback;

            public ShowDialogTask(UpdateCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                // Passes the manager's default listener, so pressing ignore reaches its cancel
                // method.
                callback.manager.showUpdateDialog(callback.navigator, callback.updateP, UpdateManager.getListener(callback.manager));
            }
        }
    }


    // 检测更新
    public void checkUpdate(final AppNavigator navigator, final UpdateP updateP) {

        final DialogData data = new DialogData();
        // The name gets a "V" prefix, e.g. version_name "2.1.0" becomes "V2.1.0".
        data.setName("V" + updateP.version_name);
        // file_url is rewritten in place through getURL, so later readers of updateP see the
        // resolved value.
        updateP.file_url = RuntimeData.getInstance().getURL(updateP.file_url);
        data.setUrl(updateP.file_url);
        data.setMd5(updateP.md5);
        data.setBytes(updateP.bytes);
        // The result is handled by UpdateCallback, which opens the prompt only after a successful
        // download.
        new Downloader(data, new UpdateCallback(this, navigator, updateP)).start();
    }

    public static DialogCallback getListener(UpdateManager updateManager) {
        return updateManager.listener;
    }

    /**
     * 更新提示
     *
     * @param navigator appNavigator
     * @param updateP       UpdateP
     * @param callback  监听器
     */
    public void showUpdateDialog(
            final AppNavigator navigator,
            final UpdateP updateP, final DialogCallback callback) {
        final Activity activity = navigator.getCurrentActivity();
        // Without a usable current activity the prompt is silently skipped.
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        MLog.i(activity.getClass().getName());
        // 没有地址弹框
        if (TextUtils.isEmpty(updateP.file_url)) {
            return;
        }
        // Prevents stacking a second prompt over one still on screen.
        if (null != dialog && dialog.isShowing()) {
            return;
        }
        final Dialog popup = new BaseActivityDialog(activity, R.style.myDialogTheme);
        setDialog(popup);
        // Not cancelable, so only the buttons can close the prompt.
        popup.setCancelable(false);
        popup.setContentView(R.layout.dialog_version_update);
        // head图
        ImageView iv_head = popup.findViewById(R.id.iv_head);
        // The head image is optional in the layout and only loaded when present and visible.
        if (iv_head != null && iv_head.getVisibility() == View.VISIBLE) {
            final ImageView finalIv_head = iv_head;
            // Loading is asynchronous; on failure or clearing the view keeps whatever the layout
            // set.
            ServiceHolder.getDefaultService().loadBitmap(R.mipmap.bg_update_version_head, new ImageCallback<ImageView, Bitmap>(iv_head) {
                @Override
                public void onResourceCleared(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    finalIv_head.setImageBitmap(bitmap);
                }
            });
        }

        TextView txt_title = (TextView) popup
                .findViewById(R.id.txt_update_tip_title);
        TextView txt_desc = (TextView) popup
                .findViewById(R.id.txt_update_tip_feature);
        // Unlike most views here, tv_version is used without a null check, so the layout must
        // provide it.
        TextView tv_version = (TextView) popup.findViewById(R.id.tv_version);
        tv_version.setText(String.format(activity.getResources().getString(
                R.string.version_name), updateP.version_name));
        TextView tv_update_time = (TextView) popup
                .findViewById(R.id.tv_update_time);
        if (tv_update_time != null) {
            tv_update_time.setText(activity.getResources().getString(
                    R.string.update_time)
                    + updateP.created_at_text);
        }
        TextView tv_package_size = (TextView) popup
                .findViewById(R.id.tv_package_size);
        if (tv_package_size != null) {
            tv_package_size.setText(activity.getString(R.string.package_size)
                    + updateP.size);
            // The size text is filled but then hidden.
            tv_package_size.setVisibility(View.GONE);// 暂不显示
        }

        if (txt_title != null) {
            // An empty version name falls back to the default title without a version.
            if (TextUtils.isEmpty(updateP.version_name)) {
                txt_title.setText(activity.getResources().getString(
                        R.string.update_title_default));
            } else {
                txt_title.setText(String.format(
                        activity.getResources().getString(
                                R.string.update_title),
                        updateP.version_name));
            }
        }

        if (txt_desc != null && !TextUtils.isEmpty(updateP.feature)) {
            // Raw line breaks are ignored by HTML parsing, so CRLF becomes <br>, e.g. "a\r\nb"
            // renders as two lines.
            txt_desc.setText(Html.fromHtml(updateP.feature.replace("\r\n",
                    "<br>")));

            // 当长度大于一定值使字体滚动
            if (null != updateP.feature && updateP.feature.length() > 200) {
                txt_desc.setMovementMethod(ScrollingMovementMethod
                        .getInstance());
            }
        }
        View btn_update = popup.findViewById(R.id.btn_update_tip_update);
        View btn_ignore = popup.findViewById(R.id.btn_update_tip_ignore);

        View view_line = popup.findViewById(R.id.view_line_split);
        if (null != view_line) {
            // A forced update hides the split line together with the ignore button; any other
            // value shows both.
            view_line.setVisibility(updateP.force_update == 1 ? View.GONE
                    : View.VISIBLE);
        }
        // btn_ignore and btn_update are used without null checks, so the layout must contain both.
        if (updateP.force_update == 1) {
            btn_ignore.setVisibility(View.GONE);
        } else {
            btn_ignore.setVisibility(View.VISIBLE);
        }
        btn_ignore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popup.dismiss();
                if (null != callback) {
                    // cancel receives null rather than the dialog.
                    callback.cancel(null);
                }
                clearDialog();
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popup.dismiss();
                // Tracking is cleared before the download dialog starts, because that dialog
                // registers itself through setDialog.
                clearDialog();
                showDownloadDialog(navigator, updateP);
            }
        });

        try {
            popup.show();
        } catch (Exception ex) {
            // If showing fails, tracking is cleared so a later call is not blocked by a dialog
            // that never appeared.
            clearDialog();
            ex.printStackTrace();
        }
    }

    /**
     * 显示下载框
     */
    @SuppressLint("HandlerLeak")
    public void showDownloadDialog(AppNavigator navigator, UpdateP updateP) {
        final Activity activity = navigator.getCurrentActivity();
        // Only isFinishing is checked here, unlike the fuller usability check in showUpdateDialog.
        if (activity.isFinishing()) {
            return;
        }
        // 没有地址弹框
        if (TextUtils.isEmpty(updateP.file_url)) {
            return;
        }
        final Dialog downloadDialog = new Dialog(activity, R.style.myDialogTheme);
        setDialog(downloadDialog);
        downloadDialog.setCancelable(false);
        downloadDialog.setContentView(R.layout.update_dialog_down);
        // Attaches the dialog window as an application-attached dialog type.
        downloadDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);

        final TextView txt_title = (TextView) downloadDialog
                .findViewById(R.id.txt_update_down_title);// 更新状态文字标题
        final TextView txt_time = (TextView) downloadDialog
                .findViewById(R.id.txt_update_down_time);// 下载剩余时间文字
        final TextView txt_speed = (TextView) downloadDialog
                .findViewById(R.id.txt_update_down_speed);// 下载速度文字
        final Button btn_install = (Button) downloadDialog
                .findViewById(R.id.btn_update_down_install);// 安装按钮
        // Install stays hidden until the completion message arrives.
        btn_install.setVisibility(View.GONE);

        final ProgressBar pgb_down = (ProgressBar) downloadDialog
                .findViewById(R.id.pgb_update_down);// 下载进度

        // Progress is expressed as a percentage, so the bar runs from 0 to 100.
        pgb_down.setMax(100);

        String version = "V" + updateP.version_name;
        String title;
        if (TextUtils.isEmpty(updateP.version_name)) {
            title = activity.getResources().getString(
                    R.string.update_title_default);
        } else {
            title = String.format(
                    activity.getResources().getString(R.string.update_title_down),
                    version);
        }
        if (txt_title != null) {
            txt_title.setText(title);
        }
        // Bound to the calling thread's looper, so download callbacks from other threads are
        // handled there and may touch the views.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Completion: shows the dialog if it was not already visible for a forced or
                    // manual download, then swaps progress views for the install button.
                    case 0:
                        if (msg.obj != null) {
                            DialogData downloadData = (DialogData) msg.obj;
                            // 下载完成
                            if (updateP.force_update == 0 && !downloadData.isAutoInstall()) {
                                downloadDialog.show();
                            }
                            btn_install.setVisibility(View.VISIBLE);
                            pgb_down.setVisibility(View.GONE);
                            txt_time.setVisibility(View.GONE);
                            txt_speed.setVisibility(View.GONE);
                            String str = String.format(
                                    activity.getString(R.string.update_down_success),
                                    downloadData.getName());
                            txt_title.setText(str);
                        }
                        break;
                    // Failure: closes the dialog, shows a long toast and frees the tracking slot.
                    case 1:
                        // 下载失败
                        downloadDialog.dismiss();
                        Toast.makeText(activity,
                                activity.getString(R.string.update_fail),
                                Toast.LENGTH_LONG).show();
                        clearDialog();
                        break;
                    case 2:
                        // 下载中
                        if (msg.obj != null) {

                            DialogData data = (DialogData) msg.obj;
                            // Multiplying before dividing keeps integer precision, e.g. 3,000,000
                            // of 12,000,000 downloaded gives 300,000,000 / 12,000,000 = 25.
                            int progressValue = (int) (data.getDownloadedSize() * 100 / data
                                    .getTotalSize());// 进度

                            pgb_down.setProgress(progressValue);

                            // 速度为0时不计算剩余时间
                            if (data.getSpeed() == 0) {
                                return;
                            }

                            // 剩余时间
                            String timeStr = Util.formatTime(
                                    (int) ((data.getTotalSize() - data.getDownloadedSize()) / data
                                            .getSpeed()), activity.getString(R.string.notify_time_second),
                                    activity.getString(R.string.notify_time_minute));
                            txt_time.setText(timeStr);
                            // 下载速度
                            String speedStr = Util.formatSpeed(data.getSpeed());
                            txt_speed.setText(speedStr);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // The install button reads the file path from this object.
        final DialogData data = new DialogData();
        data.setName("V" + updateP.version_name);
        // getURL is applied again to file_url, which checkUpdate may already have resolved.
        updateP.file_url = RuntimeData.getInstance().getURL(updateP.file_url);
        data.setUrl(updateP.file_url);
        data.setMd5(updateP.md5);
        data.setBytes(updateP.bytes);
        new Downloader(data, new Downloader.DownloadListener() {
            @Override
            public void onFailure() {
                // 下载失败
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onProgress(DialogData data) {
                Message message = new Message();
                message.what = 2;
                message.obj = data;
                mHandler.sendMessage(message);
            }

            @Override
            public void onComplete(DialogData data) {
                // Non-forced auto-install downloads open the installer right away and skip the
                // completion message; forced ones always wait for the install button.
                if (updateP.force_update == 0) {
                    if (data.isAutoInstall()) {
                        if (downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                        Util.openAPK(activity, data.getFilePath());
                        return;
                    }
                }
                Message message = new Message();
                message.what = 0;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        }).start();
        // Install closes the dialog, opens the package at the recorded path and frees the tracking
        // slot.
        btn_install.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                downloadDialog.dismiss();
                Util.openAPK(activity, data.getFilePath());
                clearDialog();
            }
        });
        // Only forced or manual downloads show progress; otherwise the download runs silently and
        // the dialog appears at completion.
        if (updateP.force_update == 1 || updateP.isManualDownload) {
            downloadDialog.show();
        }
        Window dialogWindow = downloadDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 获取屏幕尺寸，动态设置宽度
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Portrait uses 90% of screen width and landscape 50%, e.g. 1080x2340 gives 972 and
        // 2340x1080 gives 1170.
        if (width < height) {
            lp.width = (int) (width * 0.9);
        } else {
            lp.width = (int) (width * 0.5);
        }
        dialogWindow.setAttributes(lp);
    }

    /**
     * Frees the tracking slot so showUpdateDialog can open a new prompt.
     */
    public void clearDialog() {
        dialog = null;
    }

    /**
     * Records the dialog that the showing check in showUpdateDialog compares against.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

}
