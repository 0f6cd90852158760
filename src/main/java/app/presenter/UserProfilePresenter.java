/*
 * Presenter holding a User and an AlbumPickEvent reference. loadProfile takes the user id from
 * that reference and requests a gift record for the "profile" scene. On success it shows the gift
 * history's receiver and plays the history's image and SVGA animation as a ring through
 * getCache(). setUserRef must be called before loadProfile; otherwise it returns without any
 * request. getUser6 returns the same object as getUser.
 */
package app.presenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.GiftJallalix;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import app.api.AppApi;
import app.api.UserApi;
import app.view2.BaseView;
import app.event.AlbumPickEvent;
import app.presenter2.DataPresenter;
import app.view3.UserView;

public class UserProfilePresenter extends DataPresenter {

    public UserView view;
    public UserApi api;
    public User user;
    public AlbumPickEvent userRef;

    public UserProfilePresenter(UserView v) {
        this.view = v;
        api = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser6() {
        return getUser();
    }

    public User getUser() {
        return user;
    }

    public void setUserRef(AlbumPickEvent userRef) {
        this.userRef = userRef;
    }

    public void loadProfile() {
        if (userRef == null) {
            return;
        }
        api.fetchGiftJallalixByCount("profile", userRef.getUserId(), new RequestDataCallback<GiftJallalix>() {
            @Override
            public void dataCallback(GiftJallalix object) {
                if (checkCallbackData(object, true)) {
                    if (object.isSuccess()) {
                        // A reply without a gift history has no receiver to show.
                        if (object.getGift_history() != null) {
                            view.showUser(object.getGift_history().getReceiver());
                            // A fresh Ring carries only the history's image and SVGA URLs; the
                            // false flag is passed to playRing unchanged.
                            Ring ring = new Ring();
                            ring.setImage_url(object.getGift_history().getImage_url());
                            ring.setSvga_url(object.getGift_history().getSvga_url());
                            getCache().playRing(ring, false);
                        }
                    }
                }
            }
        });
    }

}
