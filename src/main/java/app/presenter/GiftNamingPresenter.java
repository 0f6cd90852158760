/*
 * Submits a name for a gift and passes the server result to GiftNamingView. A reply with error 0
 * is kept in giftNaming and shown; any other reply that passes checkCallbackData calls showLoading
 * and shows a toast with the server's reason.
 */
package app.presenter;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GiftNameingP;
import app.view2.BaseView;
import app.view3.GiftNamingView;

public class GiftNamingPresenter extends DataPresenter {
    public GiftNamingView view;
    public UserApi dataModel;
    public GiftNameingP giftNaming;

    public GiftNamingPresenter(GiftNamingView view) {
        this.view = view;
        dataModel = AppApi.getUserApi();
        new GiftNameingP();
    }

    @Override
    public BaseView getView() {
        return view;
    }
    public void submitGiftName(String gift_id,String gift_name){
        dataModel.fetchGiftNaming(gift_id, gift_name, new RequestDataCallback<GiftNameingP>() {
            @Override
            public void dataCallback(GiftNameingP data) {
                super.dataCallback(data);
                // A reply rejected by checkCallbackData ends the callback here without any further
                // call on the view.
                if (!checkCallbackData(data, true)) return;

                if (data.getError() == 0) {
                    giftNaming = data;
                    view.showGiftNaming(data);
                } else {
                    view.showLoading();
                    view.showToast(data.getError_reason());
                }
            }
        });
    }
}
