/*
 * Handles the theme-info response. When zip use is disabled in the app config, it reports success
 * straight away. When the response carries no theme file URL, it reports the response's status.
 * Otherwise it downloads and unzips the theme into the Weex JS path, and a ThemeUnzipListener
 * reports the outcome through this object's fields.
 */
package app.api2;

import android.text.TextUtils;

import app.api.ServiceHolder;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.util.WeexUtil;
import com.app.util.ZIP;

public class ThemeDataCallback extends RequestDataCallback<ClientThemesP> {
    public final UrlHandler urlHandler;
    public final RequestDataCallback callback;
    public final boolean isUpdate;
    public ThemeDataCallback(UrlHandler urlHandler, RequestDataCallback callback, boolean isUpdate) {
        this.urlHandler = urlHandler;
        this.callback = callback;
        this.isUpdate = isUpdate;
    }

    @Override
    public void dataCallback(ClientThemesP obj) {

        // The Boolean is unboxed in the checks below.
        Boolean isUseZip = ServiceHolder.getAppHelper().getAppConfig2().isUseZip();

        // When zip is disabled but no callback is set, execution continues into the checks below
        // instead of returning.
        if (!isUseZip && null != callback) {
            callback.dataCallback(true);
            return;
        }
        if (obj == null || null == obj.getClient_theme() || TextUtils.isEmpty(obj.getClient_theme().getFile_url())) {
            boolean isSuccess = true;
            if (null != obj) {
                // A null response counts as success; otherwise isErrorNone decides the reported
                // result.
                isSuccess = obj.isErrorNone();
            }
            if (null != callback) {
                callback.dataCallback(isSuccess);
            }
            return;
        } else if (isUseZip) {
            if (obj.getClient_theme().getFile_url() != null
                    && !obj.getClient_theme().getFile_url().isEmpty()) {
                ZIP.downloadZipAndUnzip(isUpdate,
                        obj.getClient_theme().getFile_url(),
                        WeexUtil.getWeexJsPath(),
                        new ThemeUnzipListener(this, obj));
            }
        }
    }
}
