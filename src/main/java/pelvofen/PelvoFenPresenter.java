/*
 * Loads the paged notice list through UserApi and collects the pages into one comment list that
 * the adapter reads directly. refresh and loadMore share one callback; refresh clears listData's
 * notices so that callback knows to empty the list before adding. listData is swapped for each
 * returned page and is passed back on the next request. selectComment must run before
 * submitComment, which reads the stored selectedComment to build the reply.
 */
package pelvofen;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;
import app.view2.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;

import java.util.ArrayList;
import java.util.List;

/**
 * function 动态页面控制中心。
 */

public class PelvoFenPresenter extends DataPresenter {


    public PelvoFenView view;
    public DynamicListP listData;
    public List<DynamicComment> comments;
    public DynamicComment selectedComment;

    public UserApi dataManager;

    public PelvoFenPresenter(PelvoFenView view) {
        this.view = view;
        listData = new DynamicListP();
        comments = new ArrayList<>();

        dataManager = AppApi.getUserApi();
    }


    public void refresh() {
        // A null notices field tells listCallback to clear comments before adding the first page.
        listData.setNotices(null);
        view.showProgress();
        dataManager.fetchDynamicList(listData, listCallback);
    }

    public void loadMore() {
        view.showProgress();
        // On the last page no request is sent; requestDataFinish closes the progress shown just
        // above.
        if (listData.isLastPaged()) {
            view.requestDataFinish();
        } else {
            dataManager.fetchDynamicList(listData, listCallback);
        }
    }

    public void markNoticeRead(final String feedId) {
        dataManager.fetchDynamic("feed_notice", feedId, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic dynamic) {
                if (checkCallbackData(dynamic, true)) {
                    if (dynamic.isSuccess()) {
                        // The dynamic detail opens only after the server confirms; on failure the
                        // server's reason is shown.
                        getCache().openDynamicDetailById(feedId);
                    } else {
                        view.showToast(dynamic.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Shared by refresh and loadMore; whether comments is cleared or appended to depends only on
     * the notices field of listData before it is replaced.
     */
    public RequestDataCallback<DynamicListP> listCallback = new RequestDataCallback<DynamicListP>(false, true, this) {
        @Override
        public void dataCallback(DynamicListP data) {
            // Called first, so progress ends for every response, including failed ones.
            view.requestDataFinish();
            if (checkCallbackData(data, true)) {
                if (data.getError() == 0) {
                    // Trace: after refresh, notices is null, so comments is cleared and page one
                    // is added; on loadMore, listData holds page one with non-null notices, so
                    // page two is appended.
                    if (listData.getNotices() == null) {
                        comments.clear();
                    }
                    // Keeps the returned page as the state passed to the next fetchDynamicList.
                    listData = data;
                    if (data.getNotices() != null) {
                        comments.addAll(data.getNotices());
                    }

                    view.setEmptyVisible(comments.isEmpty());
                } else {
                    view.showToast(data.getError_reason());
                }
            }
        }
    };

    public void selectComment(int position) {
        // Can be null if the position is out of range.
        selectedComment = getComment(position);

        view.showCommentDialog();
    }

    public void submitComment(String message) {
        view.showProgress();
        // Requires selectComment to have set selectedComment; the numeric ids are turned into
        // strings by concatenating with an empty string.
        dataManager.postComment(selectedComment.getFeed_id(), getCurrentUser().getId() + "",
                selectedComment.getUser_id() + "",
                selectedComment.getId() + "",
                message, new RequestDataCallback<DynamicComment>() {
                    @Override
                    public void dataCallback(DynamicComment data) {
                        view.requestDataFinish();
                        if (checkCallbackData(data, true)) {
                            if (data.isSuccess()) {
                                view.onCommentSuccess();
                            }
                            // Shown whether the post succeeded or not.
                            view.showToast(data.getError_reason());
                        }
                    }

                });
    }

    // **********************************************data start*******************************************************

    public DynamicComment getComment(int position) {
        DynamicComment result;

        // Any exception from the lookup, such as an index out of range, becomes a null result.
        try {
            result = comments.get(position);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }


    /**
     * Returns the live list, not a copy; the adapter reads it for row data and item count.
     */
    public List<DynamicComment> getComments() {
        return comments;
    }

    public DynamicComment getSelectedComment() {
        return selectedComment;
    }

    public DynamicListP getListData() {
        return listData;
    }


    @Override
    public BaseView getView() {
        return view;
    }


    // **********************************************data end*******************************************************

}
