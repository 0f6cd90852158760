/*
 * Callbacks that RespondPresenter makes into its view: hand over the selected replies, finish
 * editing, and show a tip.
 */
package app.respond;

import com.app.model.protocol.bean.Respond;

import java.util.ArrayList;

import app.view2.BaseView;

public interface RespondView extends BaseView {
    void sendSelected(ArrayList<Respond> list);

    void onEditDone();

    void showTip();
}
