/*
 * Holds an InterAction object for InteractionView and can request the new-user reward from the
 * server.
 */
package app.presenter;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.InterAction;
import app.view2.BaseView;
import iview.InteractionView;

public class InteractionPresenter extends DataPresenter {

    public InteractionView view;
    public UserApi dataModel;
    public InterAction interaction;

    /**
     * Creates the Presenter.
     *
     * @param view The subscriber on this Presenter.
     */
    public InteractionPresenter(InteractionView view) {
        this.view = view;
        dataModel = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * The value is only stored here; within this class, getInteraction is its only reader.
     */
    public void setInteraction(InterAction interaction) {
        this.interaction = interaction;
    }

    public InterAction getInteraction() {
        return interaction;
    }

    public void claimNewUserReward(){
        // The request uses type -1 with the "new_user_reward" key and a null argument; the reply
        // is ignored, so the view is told nothing about success or failure.
        dataModel.requestWithType(-1,"new_user_reward", null, new RequestDataCallback<BaseProtocol>() {

            @Override
            public void dataCallback(BaseProtocol data) {
            }
        });

    }
}
