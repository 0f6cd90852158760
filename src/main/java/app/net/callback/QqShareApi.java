/*
 * Builds an ACTION_SEND intent aimed at the QQ package from a Bundle of share parameters and
 * starts it from the given activity. The outcome goes to the listener when one is given. The app
 * check runs before any intent is built: a missing app is reported with code -1, and a failure to
 * build or start the intent with code -2. Success means only that QQ's activity was started.
 */
package app.net.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sharing to QQ through the QQ app: a link (req_type 1: title, summary, targetUrl) goes as text, an
 * image (req_type 5: imageLocalUrl) as a file through the app's file provider. Without the QQ app
 * nothing can be shared and the listener hears a failure.
 */
public class QqShareApi {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * The context and authority are used only to turn an image path into a content Uri; the appId
     * appears only in the missing-app message.
     */
    private final String appId;
    private final Context context;
    private final String authority;

    private QqShareApi(String appId, Context context, String authority) {
        this.appId = appId;
        this.context = context;
        this.authority = authority;
    }

    public static QqShareApi createInstance(String appId, Context context, String authority) {
        return new QqShareApi(appId, context, authority);
    }

    /** The QQ app is installed. */
    public boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQq(Activity activity, Bundle params, ResultCallback listener) {
        if (!isAvailable(activity)) {
            if (listener != null) {
                listener.onFailure(new ErrorInfo(-1, "QQ未安装", "package " + QQ_PACKAGE + " not found, appId " + appId));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        try {
            // A missing req_type counts as 1, so anything other than 5 is shared as text.
            if (params.getInt("req_type", 1) == 5) {
                File file = new File(params.getString("imageLocalUrl", ""));
                // getUriForFile throws when the file lies outside the provider's configured paths,
                // and that lands in the catch below.
                Uri uri = FileProvider.getUriForFile(context, authority, file);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // QQ can read the content Uri only with this grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                StringBuilder text = new StringBuilder();
                for (String key : new String[]{"title", "summary", "targetUrl"}) {
                    String value = params.getString(key);
                    // Empty or absent fields are skipped and the rest are joined by newlines:
                    // title "A", no summary and targetUrl "u" give "A" and "u" on two lines.
                    if (!TextUtils.isEmpty(value)) {
                        if (text.length() > 0) {
                            text.append('\n');
                        }
                        text.append(value);
                    }
                }
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            }
            activity.startActivity(intent);
            if (listener != null) {
                listener.onSuccess(params);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(new ErrorInfo(-2, "分享失败", String.valueOf(e.getMessage())));
            }
        }
    }
}
