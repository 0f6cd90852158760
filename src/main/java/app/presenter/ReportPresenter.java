/*
 * Presenter for a report form. Callers set the user form, reason id, report type and selected
 * media; content is a public field with no setter. uploadAndReport uploads each picture on a new
 * thread and then calls submitReport with the collected URLs. reasonId starts as "4" and content
 * as an empty string, so a report can go out without setting either. userForm must be set before
 * submitReport runs. The reply closes the view only when it carries no error.
 */
package app.presenter;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.ReportType;
import com.app.model.protocol.bean.UserForm;
import com.app.util.MLog;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravatro.pelsaro.R;
import com.bravatro.pelsaro.view.ReportView;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.presenter2.DataPresenter;

public class ReportPresenter extends DataPresenter {
    public ReportView view;
    public List<ReportType> reportTypes;
    public ReportType reportType;
    public UserApi api;
    public UserForm userForm;
    /**
     * getSelectedMedia returns this list itself; uploadAndReport later reads it from its worker
     * thread.
     */
    public List<LocalMedia> selectedMedia;
    public String content = "";
    public String reasonId = "4";

    public ReportPresenter(ReportView v) {
        this.view = v;
        selectedMedia = new ArrayList<>();
        reportTypes = new ArrayList<>();
        api = AppApi.getUserApi();
    }

    public ReportType getReportTypeAt(int index) {
        return reportTypes.get(index);
    }

    public List<ReportType> getReportTypes() {
        return reportTypes;
    }

    public ReportType getReportType() {
        return reportType;
    }

    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    // Uploads the selected media on a background thread, then submits the report with the collected URLs
    public void uploadAndReport(final String scene, final int black) {
        // An empty reason id stops the report before any progress dialog or upload starts.
        if (TextUtils.isEmpty(reasonId)) {
            view.showToast(R.string.please_select_report_reason);
            return;
        }
        view.showProgress(R.string.loading, false, true);
        // buildUrl returns each URL directly, so the uploads run on a new thread, and submitReport
        // is called from that same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String urls = "";
                for (int i = 0; i < getSelectedMedia().size(); i++) {
                    LocalMedia m = getSelectedMediaAt(i);
                    String url = AppApi.getPaymentApi().buildUrl(m.getPath(), "complain");
                    // A picture whose upload gives an empty URL is skipped, and the remaining
                    // pictures are still uploaded.
                    if (TextUtils.isEmpty(url)) {
                        MLog.i("devlog", "阿里云上传失败");
                        continue;
                    }
                    MLog.i("devlog", "宽度:" + m.getWidth() + " 高度:" + m.getHeight());
                    // Each URL gets a trailing comma, so two uploads give "u1,u2,", and that exact
                    // string is passed to submitReport.
                    urls += url;
                    urls += ",";
                }
                // When every selected picture failed to upload the report is not sent; with no
                // media selected it still goes out, with an empty string.
                if (TextUtils.isEmpty(urls) && !getSelectedMedia().isEmpty()) {
                    showUploadFailed();
                    return;
                }
                submitReport(scene, black, urls);
            }
        }).start();
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public LocalMedia getSelectedMediaAt(int index) {
        return selectedMedia.get(index);
    }

    public void setUserForm(UserForm userForm) {
        this.userForm = userForm;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void submitReport(final String scene, final int black, String image) {
        // userForm must already be set here; its user id is sent as a string.
        String user_id = String.valueOf(userForm.getUserid());
        api.sendRequest(user_id, reasonId, scene, black, image, content, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                view.requestDataFinish();
                if (checkCallbackData(object, true)) {
                    // The server's reason is shown through getCache() rather than the view, for
                    // success and failure alike.
                    getCache().showToast(object.getError_reason());
                    if (object.isErrorNone()) {
                        view.onClose();
                    }
                } else {
                    // A null reply gets a generic server-failure toast; a non-null reply that
                    // fails the check shows nothing.
                    if (object == null) {
                        view.showToast(R.string.access_server_fail);
                    }
                }
            }
        });
    }
}
