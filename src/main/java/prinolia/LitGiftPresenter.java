/*
 * Loads a user's lit gifts page by page and keeps them for the adapter. gifts accumulates across
 * pages while response holds the latest reply. loadFirstPage marks a restart by nulling the kept
 * response's gift list, and the shared callback clears gifts when it sees that mark, before
 * appending the new page. Every reply ends with view.requestDataFinish.
 */
package prinolia;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PrinoLiaListP;
import com.app.model.protocol.bean.Gift;

import java.util.ArrayList;
import java.util.List;

public class LitGiftPresenter extends DataPresenter {
    LitGiftView view;
    UserApi model;
    private PrinoLiaListP response;
    private List<Gift> gifts;
    private String userId = "";

    public LitGiftPresenter(LitGiftView view) {
        this.view = view;
        this.model = AppApi.getUserApi();
        gifts = new ArrayList<>();
        response = new PrinoLiaListP();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public PrinoLiaListP getResponse() {
        return response;
    }

    public String getUserId() {
        return userId;
    }

    public void loadFirstPage(String userId) {
        this.response.setGifts(null);
        // The kept response is sent with the request under the "lightup" kind.
        this.model.fetchPrinoLia(userId, "lightup", response, callback);
    }

    public void loadNextPage(String userId) {
        // Once the last page is reached no request is made, but the view is still told that
        // loading has finished.
        if (this.response.isLastPaged()) {
            this.view.requestDataFinish();
        } else {
            this.model.fetchPrinoLia(userId, "lightup", response, callback);
        }
    }

    private RequestDataCallback<PrinoLiaListP> callback = new RequestDataCallback<PrinoLiaListP>() {
        @Override
        public void dataCallback(PrinoLiaListP model) {
            if (checkCallbackData(model, true)) {
                if (model.getError() == 0) {
                    // Example: a first page of 20 clears the list and fills it to 20. A following
                    // page of 20 finds non-null gifts and grows the list to 40. A refresh nulls
                    // the gifts again, so the list goes back to 20.
                    if (getResponse().getGifts() == null) {
                        gifts.clear();
                    }
                    response = model;
                    if (model.getGifts() != null) {
                        gifts.addAll(model.getGifts());
                    }
                    view.showEmptyState(gifts.isEmpty());
                } else {
                    view.showToast(model.getError_reason());
                }
            }
            // Told after the response is kept, so the view reads this page's last-page flag.
            view.requestDataFinish();
        }
    };
}
