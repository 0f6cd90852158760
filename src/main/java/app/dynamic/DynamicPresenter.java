/*
 * Presenter that keeps a paged list of feed posts (Dynamic rows) for a DynamicView and turns user
 * actions on those rows into UserApi requests. Page replies arrive in listCallback, which either
 * clears and refills or appends to the shared dynamics list, depending on whether pageData's feeds
 * were reset, and then tells the view to redraw. Follow, block, like and gift actions send a
 * request keyed by a user or post id. On a success reply they change the matching rows in place
 * before notifying the view. selectedIndex links submitDynamicForm, which records the row opened
 * in detail, to refreshSelected, which later swaps in a fresh copy of that row.
 */
package app.dynamic;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.GiftJallalix;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserForm;

import java.util.ArrayList;
import java.util.List;

import app.view2.BaseView;

public class DynamicPresenter extends DataPresenter {
    public UserApi api;
    public DynamicView view;

    /**
     * Keeps the view for callbacks and takes the UserApi from AppApi; every request below goes
     * through this api except topic pages.
     */
    public DynamicPresenter(DynamicView view) {
        this.view = view;
        api = AppApi.getUserApi();
    }

    public User getUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Null users are ignored; the passed user's own isFollowing flag picks the request,
     * unfollowUser when set and followUser otherwise.
     */
    public void toggleFollow(User user) {
        if (user == null)
            return;
        if (user.isFollowing()) {
            unfollowUser(user);
        } else {
            followUser(user);
        }
    }

    /**
     * Sends requestByType with the user's id; on error 0 every row by that user is marked not
     * following, while the passed User object itself is left unchanged.
     */
    public void unfollowUser(final User user) {
        api.requestByType(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol responseProtocol) {
                if (!checkCallbackData(responseProtocol, true))
                    return;
                view.showToast(responseProtocol.getError_reason());
                if (responseProtocol.getError() == 0) {
                    updateFollowing(user, false);
                }
                view.showToast(responseProtocol.getError_reason());
            }
        });
    }

    /**
     * Mirror of unfollowUser using requestByFlag, marking the user's rows as following on error 0.
     */
    public void followUser(final User user) {
        api.requestByFlag(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol responseProtocol) {
                if (!checkCallbackData(responseProtocol, true))
                    return;
                view.showToast(responseProtocol.getError_reason());
                if (responseProtocol.getError() == 0) {
                    updateFollowing(user, true);
                }
                view.showToast(responseProtocol.getError_reason());
            }
        });
    }

    /**
     * Walks all rows and sets the flag on each whose author id matches, so an author with three
     * posts in the list gets all three updated; rows are matched by id, not by object identity.
     */
    public void updateFollowing(User user, boolean following) {
        for (Dynamic dynamic : getDynamics()) {
            if (dynamic.getUser().getId() == user.getId()) {
                dynamic.getUser().setFollowing(following);
            }
        }
    }

    public void toggleBlacking(User user) {
        if (user == null)
            return;
        if (user.isBlacking()) {
            unblockUser(user);
        } else {
            blockUser(user);
        }
    }

    /**
     * A successful block also sets the flag on the passed user before updating the rows, and the
     * reason toast is shown once whatever the result.
     */
    public void blockUser(final User user) {
        api.requestByStatus(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol responseProtocol) {
                if (!checkCallbackData(responseProtocol, true))
                    return;
                if (responseProtocol.getError() == 0) {
                    user.setBlacking(true);
                    updateBlacking(user, true);
                }
                view.showToast(responseProtocol.getError_reason());
            }
        });
    }

    /**
     * On success only the list rows lose the block flag; the passed user keeps its own flag.
     */
    public void unblockUser(final User user) {
        api.requestByCount(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol responseProtocol) {
                if (!checkCallbackData(responseProtocol, true))
                    return;
                if (responseProtocol.getError() == 0)
                    updateBlacking(user, false);
                view.showToast(responseProtocol.getError_reason());
            }
        });
    }

    public void updateBlacking(User user, boolean blacking) {
        for (Dynamic dynamic : getDynamics()) {
            if (dynamic.getUser().getId() == user.getId()) {
                dynamic.getUser().setBlacking(blacking);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the presenter's state.
     */
    public List<Dynamic> getDynamics() {
        return dynamics;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Nulling the feeds is the marker listCallback reads to treat the next reply as a first page,
     * clearing the list and reporting mode -2. An empty topic loads by feedId from UserApi;
     * otherwise the topic page comes from the user list api and feedId is not used.
     */
    public void reloadFeeds(String feedId) {
        pageData.setFeeds(null);
        view.showProgress();
        if (TextUtils.isEmpty(topic))
            api.fetchDynamicsPage(feedId, pageData, listCallback);
        else
            AppApi.getUserListApi().fetchDynamicPage(topic, pageData, listCallback);
    }

    /**
     * Progress is shown before the check, so on the last page the view gets requestDataFinish at
     * once and no request is sent. Otherwise the source is chosen as in reloadFeeds, using the
     * current pageData.
     */
    public void loadMore(String feedId) {
        view.showProgress();
        if (pageData.isLastPaged())
            view.requestDataFinish();
        else {
            if (TextUtils.isEmpty(topic))
                api.fetchDynamicsPage(feedId, pageData, listCallback);
            else
                AppApi.getUserListApi().fetchDynamicPage(topic, pageData, listCallback);
        }
    }

    /**
     * Applies a page given directly: it clears the list when current feeds are null, replaces
     * pageData, appends and always reports mode -2. Unlike listCallback, it has no duplicate-page
     * check and no error check, and it does not update tabs.
     */
    public void applyPageData(DynamicListP dynamicList) {
        if (dynamicList == null)
            return;

        setExpiredAt(dynamicList.getExpired_at());

        if (pageData.getFeeds() == null) {
            dynamics.clear();
        }
        pageData = dynamicList;
        if (dynamicList.getFeeds() != null)
            dynamics.addAll(dynamicList.getFeeds());

        view.onListUpdated(dynamics.isEmpty(), -2);
    }

    /**
     * The row is handed to saveDynamic before the request is sent. Here success is read from
     * getError_code rather than getError, and a failure only shows the reason.
     */
    public void likeDynamic(final int index, String dynamicId) {
        saveDynamic(getDynamic(index));
        api.fetchLike(dynamicId, "from_dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like like) {
                if (!checkCallbackData(like, false))
                    return;
                if (like.getError_code() == 0) {
                    applyLikeResult(true, like, index);
                } else {
                    view.showToast(like.getError_reason());
                }
            }
        });
    }

    /**
     * Like count and top info come from the server reply instead of a local increment. isLike is
     * stored as given, and likeDynamic always passes true. A row that is out of range by the time
     * the reply arrives is skipped.
     */
    public void applyLikeResult(boolean isLike, Like like, int index) {
        Dynamic dynamic = getDynamic(index);
        if (dynamic == null)
            return;
        dynamic.setLike_num(like.getLike_num());
        dynamic.setIs_like(isLike);
        dynamic.setTop_info(like.getFeed().getTop_info());
        view.onLikeChanged(true, index);
    }

    public DynamicListP getPageData() {
        return pageData;
    }

    /**
     * Bounds-checked lookup: with three rows, index 3 or -1 gives null instead of throwing.
     */
    public Dynamic getDynamic(int index) {
        if (index >= dynamics.size() || index < 0)
            return null;
        return dynamics.get(index);
    }

    /**
     * Shared callback for reloadFeeds and loadMore; the view is also sent the reply's tab menus on
     * every successful page.
     */
    public RequestDataCallback<DynamicListP> listCallback = new RequestDataCallback<DynamicListP>(false, false, this) {
        @Override
        public void dataCallback(DynamicListP dynamicList) {
            if (!checkCallbackData(dynamicList, true))
                return;
            if (dynamicList.getError() == 0) {
                // Example: after reloadFeeds the feeds are null, so the list is cleared and mode
                // becomes -2. When loadMore's page 2 arrives later, the feeds are set, mode stays
                // -1 and its rows are appended.
                int mode = -1;
                if (pageData.getFeeds() == null) {
                    dynamics.clear();
                    mode = -2;
                }
                // a page that was already appended is ignored
                if (pageData.getFeeds() != null && pageData.getCurrent_page() == dynamicList.getCurrent_page())
                    return;
                // pageData becomes the reply, so a reply without feeds makes the next reply count
                // as a first page again and clear the list.
                pageData = dynamicList;
                if (dynamicList.getFeeds() != null)
                    dynamics.addAll(dynamicList.getFeeds());
                view.onTabMenus(dynamicList.getTabs());
                view.onListUpdated(dynamics.isEmpty(), mode);

            } else {
                view.showToast(dynamicList.getError_reason());
            }
        }
    };

    /**
     * Reads the post id from the row at selectedIndex when called, so submitDynamicForm must have
     * set it first.
     */
    public void refreshSelected() {
        api.fetchDynamicById(dynamics.get(selectedIndex).getId(), new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic dynamic) {
                if (!checkCallbackData(dynamic, true))
                    return;
                if (dynamic.isSuccess()) {
                    // The fetched row replaces the stored one by index, so the list must not have
                    // been reordered or shrunk since the selection. The index is reset to -1 only
                    // on success, so a second reply finds -1 and is dropped.
                    if (selectedIndex < 0)
                        return;
                    dynamics.set(selectedIndex, dynamic);
                    view.onListUpdated(dynamics.isEmpty(), selectedIndex);
                    selectedIndex = -1;
                }
            }
        });
    }

    /**
     * On success the view is told the avatar at index was clicked. If the reply carries a gift
     * history, its image and svga urls are copied into a Ring that the cache shows.
     */
    public void jallaLixUser(final int index) {
        Dynamic dynamic = getDynamic(index);
        if (dynamic == null)
            return;
        final User user = dynamic.getUser();
        if (user == null)
            return;
        api.fetchGiftJallalixByCount("feed", user.getId(), new RequestDataCallback<GiftJallalix>() {
            @Override
            public void dataCallback(GiftJallalix responseProtocol) {
                if (!checkCallbackData(responseProtocol, true))
                    return;
                if (responseProtocol.isSuccess()) {
                    view.onAvatarClick(true, index);
                    if (responseProtocol.getGift_history() != null) {
                        Ring ring = new Ring();
                        ring.setImage_url(responseProtocol.getGift_history().getImage_url());
                        ring.setSvga_url(responseProtocol.getGift_history().getSvga_url());
                        getCache().showRing(ring, false);
                    }
                } else {
                    view.showToast(responseProtocol.getError_reason());
                }
            }
        });
    }

    /**
     * Out-of-range indexes open no menu.
     */
    public void openDynamic(int index) {
        Dynamic dynamic = getDynamic(index);
        if (dynamic == null)
            return;
        view.showMoreMenu(dynamic);
    }

    /**
     * Looks up the post id so callers need only the position; an out-of-range index sends no
     * request.
     */
    public void likeAt(int index) {
        Dynamic dynamic = getDynamic(index);
        if (dynamic == null)
            return;
        likeDynamic(index, dynamic.getId());
    }

    /**
     * Records pos as selectedIndex before opening the detail screen, so a later refreshSelected
     * replaces this row.
     */
    public void submitDynamicForm(int pos, boolean isIRing) {
        selectedIndex = pos;
        UserForm form = new UserForm(getDynamic(pos).getId(), isIRing);
        getCache().openDynamicDetail(form);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Overlays cached per-user state onto every row, using as key the current user's id, an
     * underscore and the post id; user 7 and post 42 give "7_42". Only the like flag, like count,
     * comment count and ring flag are copied. Rows with no cached entry keep their values.
     */
    public void restoreLocalState() {
        for (Dynamic dynamic : dynamics) {
            String key = getCurrentUser().getId() + "_" + dynamic.getId();
            Dynamic newDynamic = getCache().getDynamic(key);
            if (newDynamic != null) {
                dynamic.setIs_like(newDynamic.isIs_like());
                dynamic.setLike_num(newDynamic.getLike_num());
                dynamic.setComment_num(newDynamic.getComment_num());
                dynamic.setIs_ringed(newDynamic.isIs_ringed());
            }
        }
    }

    /**
     * Base classes get the view as a BaseView; getDynamicView returns the same object typed as
     * DynamicView.
     */
    @Override
    public BaseView getView() {
        return view;
    }

    public DynamicView getDynamicView() {
        return view;
    }

    /**
     * An empty topic selects the feedId-based request in reloadFeeds and loadMore.
     */
    public String topic = "";
    public User currentUser;
    /**
     * -1 means no row awaits refresh; refreshSelected sets it back to -1 after applying a reply.
     */
    public int selectedIndex = -1;
    /**
     * Rows shown by the view in display order; positions passed in from the view index into this
     * list.
     */
    public List<Dynamic> dynamics = new ArrayList<>();
    /**
     * Last page reply kept; its feeds and current page drive the reset and duplicate-page checks
     * in listCallback and applyPageData.
     */
    public DynamicListP pageData = new DynamicListP();

}
