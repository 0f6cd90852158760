package app.jallalix;

import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.BatchRing;

import app.view2.BaseView;

/**
 * View contract for the golden jallalix list; the presenter drives all three callbacks.
 */
public interface GoldenJallalixView extends BaseView {
    /**
     * empty is computed from the accumulated list, not from this page alone.
     */
    void showUserList(boolean empty, UserListP p);

    void showJallalixSuccess(boolean success, int position);

    void showBatchRing(BatchRing p);
}
