/*
 * Callback view that receives a batch ring once it loads successfully.
 */
package batch;

import com.app.model.protocol.bean.BatchRing;

import app.view2.BaseView;

public interface BatchListener extends BaseView {
    void onRingLoaded(BatchRing result);
}
