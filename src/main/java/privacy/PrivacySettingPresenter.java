/*
 * Presenter for the privacy page. Each setter maps one switch to a profile key and a pair of view
 * callbacks, and save sends that key alone as "1" or "0". The reply decides the outcome: the saved
 * callback runs with the requested value, or else the switch's revert method runs with that same
 * value. Any error reason is shown as a toast, whether or not the save succeeded.
 */
package privacy;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;

import java.util.Hashtable;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * Saves the privacy switches one at a time as "1" or "0" under the profile key the user's flag
 * is read from (hidden_fraction for isHiddenFraction...).
 */
public class PrivacySettingPresenter extends DataPresenter {

    /**
     * What the page hears once a switch is saved or refused.
     */
    public interface Outcome {
        void saved(boolean isSelected);

        void refused(boolean isSelected);
    }

    public PrivacySettingView view;
    public UserApi userApi;
    /**
     * Reused for every save and cleared first each time, so it holds only the latest key after
     * save returns.
     */
    public Hashtable<String, String> params;

    public PrivacySettingPresenter(PrivacySettingView view) {
        this.view = view;
        userApi = AppApi.getUserApi();
        params = new Hashtable<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return getCurrentUser();
    }

    /**
     * The success callbacks differ by switch: charm and gift use onPrivacySaved, guard uses
     * onPrivacyUpdated, the two cupid switches use onSettingSaved and onSettingUpdated, and both
     * ranking switches share onSwitchSaved.
     */
    public void setHideCharm(final boolean isSelected) {
        save("hidden_fraction", isSelected, new Outcome() {
            public void saved(boolean s) { view.onPrivacySaved(s); }
            public void refused(boolean s) { view.revertHideCharm(s); }
        });
    }

    public void setHideGift(final boolean isSelected) {
        save("hidden_gift", isSelected, new Outcome() {
            public void saved(boolean s) { view.onPrivacySaved(s); }
            public void refused(boolean s) { view.revertHideGift(s); }
        });
    }

    public void setHideGuard(final boolean isSelected) {
        save("hidden_my_guard", isSelected, new Outcome() {
            public void saved(boolean s) { view.onPrivacyUpdated(s); }
            public void refused(boolean s) { view.revertHideGuard(s); }
        });
    }

    public void setShowCupid(final boolean isSelected) {
        save("show_cupid_eve", isSelected, new Outcome() {
            public void saved(boolean s) { view.onSettingSaved(s); }
            public void refused(boolean s) { view.revertCupid(s); }
        });
    }

    public void setShowCupidPull(final boolean isSelected) {
        save("show_cupid_pull", isSelected, new Outcome() {
            public void saved(boolean s) { view.onSettingUpdated(s); }
            public void refused(boolean s) { view.revertCupidPull(s); }
        });
    }

    public void setHideRanking(final boolean isSelected) {
        save("hide_ranking", isSelected, new Outcome() {
            public void saved(boolean s) { view.onSwitchSaved(s); }
            public void refused(boolean s) { view.revertHideRanking(s); }
        });
    }

    public void setAnonymousRanking(final boolean isSelected) {
        save("anonymous_ranking", isSelected, new Outcome() {
            public void saved(boolean s) { view.onSwitchSaved(s); }
            public void refused(boolean s) { view.revertAnonymousRanking(s); }
        });
    }

    /**
     * Sends only this key; the saved profile replaces the current user, so the page shows it when
     * it opens again.
     */
    public void save(String key, final boolean isSelected, final Outcome outcome) {
        params.clear();
        // Example: setHideGift(true) sends {hidden_gift=1}, and setHideGift(false) sends
        // {hidden_gift=0}.
        params.put(key, isSelected ? "1" : "0");
        userApi.createUser(params, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                // A reply that fails checkCallbackData, or one whose isErrorNone is false, falls
                // through to refused.
                if (checkCallbackData(user, true)) {
                    // Shown before the outcome is chosen, so a successful reply that still carries
                    // a reason also shows it.
                    if (!TextUtils.isEmpty(user.getError_reason())) {
                        view.showToast(user.getError_reason());
                    }
                    if (user.isErrorNone()) {
                        outcome.saved(isSelected);
                        return;
                    }
                }
                // The page gets back the value it asked for and puts the switch back.
                outcome.refused(isSelected);
            }
        });
    }
}
