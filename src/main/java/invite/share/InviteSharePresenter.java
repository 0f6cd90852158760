/*
 * Fetches invite-share data through the payment API and hands it to InviteShareView. Whatever
 * shareCode was last set with setShareCode is sent along with every request, so set it before
 * fetching.
 */
package invite.share;

import app.api.AppApi;
import app.api.PaymentApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.InviteShareP;

import app.presenter2.DataPresenter;

import app.view2.BaseView;

public class InviteSharePresenter extends DataPresenter {
    public PaymentApi api;
    public InviteShareView view;
    public String shareCode;

    public InviteSharePresenter(InviteShareView view) {
        this.view = view;
        api = AppApi.getPaymentApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void fetchInviteShare(String codeId,String yw_id){
        api.fetchInviteShare(codeId, yw_id,shareCode,new RequestDataCallback<InviteShareP>() {
            @Override
            public void dataCallback(InviteShareP inviteShareP) {
                // Ends the loading state before checking the result, so it also ends when the
                // response is rejected.
                getView().requestDataFinish();
                if(checkCallbackData(inviteShareP, true)) {
                    if(inviteShareP.isSuccess()) {
                        view.onInviteShareLoaded(inviteShareP);
                    } else {
                        getView().showToast(inviteShareP.getError_reason());
                    }
                }
            }
        });
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void fetchInviteShareByCode(String shareCode){
        // The code goes in as codeId with an empty yw_id; the shareCode field is still sent
        // separately.
        fetchInviteShare(shareCode,"");
    }
}
