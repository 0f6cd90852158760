package accost;

import com.app.model.protocol.bean.BatchRing;

import app.view2.BaseView;

/**
 * The page that sends one's own accost words to the chosen users.
 */
public interface AccostView extends BaseView {
    /**
     * Called only when the batch ring reply has no error.
     */
    void showBatchRing(BatchRing ring);
}
