/*
 * Fetches a batch ring through the user API and passes a successful result to the listener, which
 * also serves as this presenter's view. A null or empty ring sends no request.
 */
package batch;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.BatchRing;

import app.presenter2.DataPresenter;

import app.view2.BaseView;

public class BatchPresenter extends DataPresenter {
    public BatchListener listener;
    public UserApi api;

    public BatchPresenter(BatchListener listener) {
        this.listener = listener;
        api = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return listener;
    }

    public void requestBatch(String ring, String batchId) {
        if (TextUtils.isEmpty(ring)) {
            return;
        }

        // Drops the last character of ring, so "abc" becomes "ab"; the isEmpty check above
        // guarantees length is at least one here.
        String level = ring.substring(0, ring.length() - 1);
        api.fetchBatchRing(level, "golden", "", batchId, new RequestDataCallback<BatchRing>() {
            @Override
            public void dataCallback(BatchRing obj) {
                if (checkCallbackData(obj, true)) {
                    if (obj.isErrorNone()) {
                        listener.onRingLoaded(obj);
                    }
                    // Runs for both success and error results once checkCallbackData accepts obj.
                    getCache().showToast(obj.getError_reason());
                }
            }
        });
    }
}
