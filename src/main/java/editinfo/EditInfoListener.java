/*
 * Callbacks that a view implements, beyond BaseView, to learn of item updates, clicks, refreshes
 * and data changes.
 */
package editinfo;

import com.app.model.protocol.bean.EditInfoB;

import app.view2.BaseView;

public interface EditInfoListener extends BaseView {

    void onItemUpdated(int position, EditInfoB info);
    void onRefresh2();
    void onItemClicked(int position);
    void onDataChanged();
}
