/*
 * Loads call records page by page through the call API, with the fixed type "fast" and a keyword,
 * and appends each page to histories, which the adapter reads. recordList works as the paging
 * cursor: it is passed to every request and replaced by every successful response. refresh marks
 * the next response as a first page by nulling the cursor's histories, and the callback then
 * clears the accumulated list before appending.
 */
package app.calls;

import app.api.AppApi;
import app.api.VideoCallApi;

import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.CallRecordListP;
import com.app.model.protocol.bean.CallRecord;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

public class CallRecordPresenter extends DataPresenter {
    public CallRecordListP recordList;
    public List<CallRecord> histories;
    public CallRecordView view;
    public VideoCallApi callService;

    public CallRecordPresenter(CallRecordView view) {
        this.view = view;
        recordList = new CallRecordListP();
        histories = new ArrayList<>();
        callService = AppApi.getCallApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void refresh(String keyword) {
        // This null is the marker checked in the callback, so the next successful response
        // replaces the list instead of extending it.
        recordList.setHistories(null);
        callService.loadCallRecords(recordList, "fast", keyword, recordCallback);
    }

    public void loadMore(String keyword) {
        // isLastPaged comes from the last stored response; no request is made, only the loading
        // state ends.
        if (recordList.isLastPaged()) {
            view.requestDataFinish();
        } else {
            callService.loadCallRecords(recordList, "fast", keyword, recordCallback);
        }
    }

    public RequestDataCallback<CallRecordListP> recordCallback = new RequestDataCallback<CallRecordListP>() {
        @Override
        public void dataCallback(CallRecordListP info) {
            // Data failing the check is dropped, but the loading state is still ended.
            if (!checkCallbackData(info, true)) {
                view.requestDataFinish();
                return;
            }
            if (info.getError() == 0) {
                // A null list on the current cursor, as refresh leaves it, means this response is
                // a first page, so the earlier rows are dropped.
                if(recordList.getHistories()==null){
                    histories.clear();
                }
                // The response becomes the cursor for the next loadMore.
                recordList = info;
                view.requestDataFinish();
                if (info.getHistories() != null) {
                    histories.addAll(info.getHistories());
                }
                // Checked after appending, so an empty first page with no earlier rows shows the
                // empty state.
                view.showEmpty(histories.isEmpty());
            } else {
                view.requestDataFinish();
                view.showToast(info.getError_reason());
            }
        }
    };

    public CallRecordListP getRecordList() {
        return recordList;
    }

    public List<CallRecord> getHistories() {
        return histories;
    }
}
