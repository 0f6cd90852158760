/*
 * Loads the daily sign-in list and performs the sign-in for SignInView. loadSignInData replaces
 * signInList, recharge and signInData from the server reply; signIn then uses that list to fill in
 * the icon of the day just signed. isComplete and getButtons read signInData, which starts as a
 * fresh SignInListP so they can be called before the first load.
 */
package app.presenter;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.SignIn;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;
import app.view3.SignInView;

public class SignInPresenter extends DataPresenter {

    public SignInView view;
    public List<SignIn> signInList;
    public UserApi dataModel;
    public SignInListP  signInData = new SignInListP();
    public Recharge recharge;
    public SignInPresenter(SignInView view) {
        this.view = view;
        this.signInList = new ArrayList<>();
        dataModel = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public int getSignInCount() {
        // Gives 0 if the server reply carried no daily bonus list.
        return signInList == null ? 0 : signInList.size();
    }
    public boolean isComplete() {
        return signInData.isIs_complete();
    }

    public List<Button> getButtons() {
        return  signInData.getButtons();
    }

    public void signIn() {
        view.showProgress();
        dataModel.fetchSignIn(new RequestDataCallback<SignIn>() {
            @Override
            public void dataCallback(SignIn signIn) {
                view.requestDataFinish();
                if (checkCallbackData(signIn, true)) {
                    if (signIn.getError() == 0) {
                        // num is one-based, so num 3 takes the icon from list position 2; if the
                        // list has no such entry the reply is shown without an icon copied in.
                        if(getSignIn(signIn.getNum()-1) != null)
                            signIn.setActive_icon_url(getSignIn(signIn.getNum()-1).getActive_icon_url());
                        view.showSignIn(signIn);
                    } else {
                        view.showToast(signIn.getError_reason());
                    }
                }
            }
        });
    }

    public void loadSignInData() {
        dataModel.fetchSignInList(new RequestDataCallback<SignInListP>(false, false,this) {
            @Override
            public void dataCallback(SignInListP data) {
                if (!checkCallbackData(data, true)) return;
                if (data.getError() == 0) {
                    recharge = data.getRecharge();
                    // The previous list object is emptied before the field is pointed at the new
                    // one.
                    if (signInList != null) signInList.clear();
                    signInList = data.getDaily_bonus();
                    signInData = data;
                    view.showSignInList(data);
                } else {
                    view.showToast(data.getError_reason());
                }
            }
        });
    }

    public SignIn getSignIn(int position) {
        // Returns null instead of throwing for negative or out-of-range positions.
        return (signInList != null && signInList.size() > position && position>=0) ?  signInList.get(position) : null;
    }
    public Recharge getRecharge(){
        return recharge;
    }
}
