/*
 * Fetches, for the about page, the newest version through the cache's update check and the service
 * channels through the payment API. Each reply reaches the view only when checkCallbackData
 * accepts it and it carries no error. The presenter also hands the current user to pages and
 * passes non-empty links to the cache to open.
 */
package about;

import android.text.TextUtils;

import app.api.AppApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.User;

/**
 * Loads the newest version and the service channels for the about page, and reads the current
 * user for the about and authentication pages.
 */
public class AboutMePresenter extends DataPresenter {

    public AboutMeView view;

    public AboutMePresenter(AboutMeView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public User getUser() {
        return getCurrentUser();
    }

    public void loadVersion() {
        // Failed or erroneous replies are dropped without a message, so the page keeps what it
        // showed before; loadChannels behaves the same way.
        getCache().checkUpdate(false, new RequestDataCallback<UpdateP>() {
            @Override
            public void dataCallback(UpdateP p) {
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        view.showVersion(p);
                    }
                }
            }
        });
    }

    public void loadChannels() {
        AppApi.getPaymentApi().fetchProductChannels(new RequestDataCallback<ProductChannels>() {
            @Override
            public void dataCallback(ProductChannels p) {
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        view.showChannels(p);
                    }
                }
            }
        });
    }

    public void openUrl(String url) {
        // TextUtils.isEmpty is true for null and for "", so neither reaches the cache.
        if (!TextUtils.isEmpty(url)) {
            getCache().openUrl(url);
        }
    }
}
