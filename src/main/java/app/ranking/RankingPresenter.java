/*
 * Fetches a ranking list of a given type and keeps both the response and the accumulated entries
 * for screens to read. loadRanks sends the request; the callback stores the response, appends its
 * ranks to rankList and tells the view through onDataChanged. rankList is the one list that the
 * header, the adapter and tab switching all share.
 */
package app.ranking;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.TotalListP;
import com.app.model.protocol.bean.UserTotal;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends DataPresenter {

    public RankingView view;

    public TotalListP totalList;
    public List<UserTotal> rankList;
    public UserApi rankApi;

    /**
     * Selected list type, null until setType is called. The TYPE_ values are the strings passed to
     * fetchTotals.
     */
    public String type;
    public static String TYPE_WEEK = "week";
    public static String TYPE_NEW = "new";
    public static String TYPE_TOTAL = "total";


    public RankingPresenter(RankingView view) {
        this.view = view;
        totalList = new TotalListP();
        rankList = new ArrayList<>();
        rankApi = AppApi.getUserApi();
    }

    /**
     * Appends rather than replaces. rankList is cleared only when totalList is null, and the
     * constructor sets it non-null, so callers clear the list before asking for another type.
     * Example: 20 stored entries plus a 20-entry response give 40. A non-zero error shows its
     * reason as a toast instead.
     */
    public RequestDataCallback<TotalListP> callback = new RequestDataCallback<TotalListP>() {
        @Override
        public void dataCallback(TotalListP data) {
            viewOf(RankingPresenter.this).requestDataFinish();
            if (checkCallbackData(data, true)) {
                if (data.getError() == 0) {
                    if (totalListOf(RankingPresenter.this) == null) {
                        ranksOf(RankingPresenter.this).clear();
                    }
                    storeTotalList(RankingPresenter.this, data);
                    if (totalListOf(RankingPresenter.this).getRanks() != null) {
                        ranksOf(RankingPresenter.this).addAll(totalListOf(RankingPresenter.this).getRanks());
                    }
                    viewOf(RankingPresenter.this).onDataChanged(ranksOf(RankingPresenter.this).isEmpty());
                } else {
                    viewOf(RankingPresenter.this).showToast(data.getError_reason());
                }
            }

        }
    };

    public TotalListP getTotalList() {
        return totalList;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public List<UserTotal> getRanks2() {
        return rankList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void loadRanks(String type) {
        rankApi.fetchTotals(type, callback);
    }

    public String getType() {
        return type;
    }

    public static TotalListP storeTotalList(RankingPresenter presenter, TotalListP data) {
        presenter.totalList = data;
        return data;
    }

    public static RankingView viewOf(RankingPresenter presenter) {
        return presenter.view;
    }

    public static List ranksOf (RankingPresenter presenter) {
        return presenter.rankList;
    }

    public static TotalListP totalListOf(RankingPresenter presenter) {
        return presenter.totalList;
    }
}
