/*
 * Loads call records page by page and keeps the accumulated list that the adapter draws from.
 * refresh and loadMore both report through recordCallback. The paging object recordListP serves as
 * the request state and is replaced by each successful response, so the next loadMore continues
 * from that response. A null history list in the request marks a refresh, which tells the callback
 * to clear the accumulated records first.
 */
package app.callrecord;

import app.api.AppApi;
import app.api.VideoCallApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.CallRecordListP;
import com.app.model.protocol.bean.CallRecord;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class CallRecordPresenter extends DataPresenter {
    public CallRecordView view;

    public VideoCallApi model;
    public CallRecordListP recordListP;
    /**
     * Accumulated rows; the adapter reads this same instance, so it is only cleared and appended
     * to, never reassigned.
     */
    public List<CallRecord> records;
    /** Which calls are listed: "single" for one-to-one calls, "fast_match" for speed dating. */
    public String recordFrom = "single";

    public CallRecordPresenter(CallRecordView callView) {
        this.view = callView;
        recordListP = new CallRecordListP();
        records = new ArrayList<>();
        model = AppApi.getCallApi();
    }

    public List<CallRecord> getRecords() {
        return records;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void refresh() {
        // Null histories is the refresh marker that the callback checks before clearing records.
        recordListP.setHistories(null);
        recordListP.setOperateType("all");
        model.loadCallRecords(recordListP, recordFrom, null, recordCallback);
    }

    public void loadMore() {
        // On the last page no request is sent; the view is only told that loading finished, so its
        // indicator stops.
        if (recordListP.isLastPaged()) {
            view.requestDataFinish();
        } else {
            model.loadCallRecords(recordListP, recordFrom, null, recordCallback);
        }
    }

    public void dial(String type, User user, String statistics_charging) {
        // A null user is ignored without any message.
        if (null == user) {
            return;
        }
        MLog.i("devtag", "拨打类型:video");
        AppApi.getAppServiceImpl().callUser(user, type, statistics_charging);
    }

    public RequestDataCallback<CallRecordListP> recordCallback = new RequestDataCallback<CallRecordListP>() {
        @Override
        public void dataCallback(CallRecordListP p) {
            // Loading indicators end before the result is checked, so they also stop on error.
            view.requestDataFinish();

            if (checkCallbackData(p, true)) {
                if (p.getError() == 0) {
                    if (recordListP.getHistories() == null) {
                        records.clear();
                    }
                    // The response becomes the paging state for the next request.
                    recordListP = p;
                    if (p.getHistories() != null) {
                        records.addAll(p.getHistories());
                    }
                    // Emptiness is judged on the whole accumulated list, e.g. an empty later page
                    // after 20 rows still shows the list.
                    view.showEmptyState(records.isEmpty());
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        }
    };

    public CallRecordListP getRecordList() {
        return recordListP;
    }
}
