/*
 * Loads the whole ranking for one type in a single request and keeps it in rankList, which the
 * adapter and header read directly. rankType records the tab shown, and each reply is checked
 * against it so a late reply for another type cannot overwrite the list. On success pageInfo and
 * the list are replaced and the view is told whether the list is now empty; an error shows its
 * reason and keeps the old list.
 */
package totalrank;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.TotalListP;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserTotal;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * The total ranking of the fortune (gifts given) or charm (gifts received) list.
 */
public class TotalRankPresenter extends DataPresenter {

    public static final String TYPE_FORTUNE = "fortune";
    public static final String TYPE_CHARM = "charm";
    /**
     * The ranking period asked for: the whole time.
     */
    public static final String PERIOD_TOTAL = "total";

    public RankingDataView view;
    public UserApi rankApi;
    public String rankType = TYPE_FORTUNE;
    public TotalListP pageInfo = new TotalListP();
    /**
     * Cleared and refilled but never replaced, so adapters holding this list see each refresh.
     */
    public List<UserTotal> rankList = new ArrayList<>();

    public TotalRankPresenter(RankingDataView view) {
        this.view = view;
        this.rankApi = AppApi.getUserApi();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public List<UserTotal> getRankList() {
        return rankList;
    }

    public TotalListP getPageInfo() {
        return pageInfo;
    }

    public User getUser() {
        return getCurrentUser();
    }

    /**
     * The type is compared with rankType when the reply arrives, so setRankType must be called
     * with the same type first or the reply is dropped.
     */
    public void refreshRanking(final String type) {
        RequestDataCallback<TotalListP> callback = new RequestDataCallback<TotalListP>() {
            @Override
            public void dataCallback(TotalListP data) {
                // Ends the refresh indicator before the checks, so replies that are dropped stop
                // it too.
                view.requestDataFinish();
                // A reply for a tab that is no longer shown is dropped.
                if (!type.equals(rankType) || !checkCallbackData(data, true)) {
                    return;
                }
                // Error 0 means success.
                if (data.getError() == 0) {
                    pageInfo = data;
                    rankList.clear();
                    // A reply without ranks leaves the list empty, and the view is then told true.
                    if (data.getRanks() != null) {
                        rankList.addAll(data.getRanks());
                    }
                    view.onDataChanged(rankList.isEmpty());
                } else {
                    view.showToast(data.getError_reason());
                }
            }
        };
        // Charm uses fetchTotals; fortune, and any other type, uses fetchTotalsByName.
        if (TYPE_CHARM.equals(type)) {
            rankApi.fetchTotals(PERIOD_TOTAL, callback);
        } else {
            rankApi.fetchTotalsByName(PERIOD_TOTAL, callback);
        }
    }

    /**
     * The ranking comes whole in one reply, so there is no further page to load.
     */
    public void loadMoreRanking(String type) {
        // Only ends the loading state, since nothing more is fetched.
        view.requestDataFinish();
    }
}
