/*
 * Screen actions the presenter triggers: row click dispatch, address picker, submit success and
 * list refresh.
 */
package app.editinfo;

import com.app.model.protocol.bean.EditInfoB;

import app.view2.BaseView;

public interface EditInfoView extends BaseView {
    
    void onItemClick(int position);

    void showAddressPicker(int position, EditInfoB item);

    void onSubmitSuccess();

    void refreshList();

}
