/*
 * Loads one user's feed page by page into a shared list and drives a DynamicListView from the
 * results. requestUserFeeds starts a fresh first page and loadMore continues it. Both go through
 * feedCallback, which uses the paging object to decide whether to replace or append. Per-item
 * actions (like, gift, follow, refresh) take an adapter position, call the server, patch the
 * matching entry and tell the view which position changed. selectedIndex carries the item chosen
 * by requestFollow to a later refreshDynamic.
 */
package app.dynamic3;

import app.api.AppApi;
import app.api.UserApi;
import app.presenter2.DataPresenter;

import com.app.model.net.RequestDataCallback;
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

public class DynamicListPresenter extends DataPresenter {

    public DynamicListView view;

    public UserApi dataModel;

    /**
     * Shared by requestUserFeeds and loadMore, so every page reply goes through the same
     * replace-or-append logic.
     */
    public RequestDataCallback<DynamicListP> feedCallback =
            new RequestDataCallback<DynamicListP>(false, true) {
        @Override
        public void dataCallback(DynamicListP p) {
            super.dataCallback(p);
            // Sent before the data check so the view leaves its loading state even when the reply
            // is rejected or failed.
            view.requestDataFinish();
            if (!checkCallbackData(p, true)) {
                return;
            }
            if (p.isSuccess()) {
                // A null feeds list marks a fresh request, since requestUserFeeds sets it so. A
                // first page then replaces the list while later pages append: after a reset a
                // 10-item page leaves exactly 10 items, and the next loadMore page adds to them.
                if (getDynamicList().getFeeds() == null) {
                    getDynamics().clear();
                }
                // The reply becomes the paging state, so the next loadMore sends it back and
                // isLastPaged reads from it. This must come after the null check above, which
                // looks at the previous request.
                dynamicList = p;
                if (p.getFeeds() != null) {
                    getDynamics().addAll(p.getFeeds());
                }
                // -1 is passed instead of an item index, as the whole list may have changed.
                view.setDataChanged(getDynamics().isEmpty(), -1);
            } else {
                view.showToast(p.getError_reason());
            }
        }
    };

    /**
     * 动态列表
     */
    public DynamicListP dynamicList = new DynamicListP();
    /**
     * 动态列表数据
     */
    public List<Dynamic> dynamics = new ArrayList<>();

    /**
     * The user API is taken once here, and every call made through dataModel uses it.
     */
    public DynamicListPresenter(DynamicListView view) {
        this.view = view;
        dataModel = AppApi.getUserApi();
    }

    /**
     * 点赞
     * @param position 位置
     * @param dynamicId id
     */
    public void likeDynamic(final int position, String dynamicId) {
        saveDynamic(getDynamic(position));
        AppApi.getUserApi().fetchLike(dynamicId, "from_dynamic"
                        , new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like like) {
                if (!checkCallbackData(like, false)) {
                    return;
                }
                if (like.isSuccess()) {
                    // The like count comes from the server reply, while the flag is passed as true
                    // because this path only likes.
                    onLikeResult(true, like, position);
                } else {
                    view.showToast(like.getError_reason());
                }
            }
        });
    }

    /**
     * Copies like, comment and ring state from the cache back onto the loaded items. Keys join the
     * current user's id and the item id with an underscore, so user 7 and item 42 give 7_42. Items
     * with no cached entry keep their values.
     */
    public void syncLikeStates() {
        for (Dynamic d : dynamics) {
            Dynamic cached = getCache().getDynamic(getCurrentUser().getId() + "_" + d.getId());
            if (cached != null) {
                d.setIs_like(cached.isIs_like());
                d.setLike_num(cached.getLike_num());
                d.setComment_num(cached.getComment_num());
                d.setIs_ringed(cached.isIs_ringed());
            }
        }
    }

    /**
     * 送礼
     * @param position 位置
     */
    public void sendGift(final int position) {
        Dynamic dynamic = getDynamic(position);
        // A gift needs the item's author, so a missing item or user ends the call before any
        // request is made.
        if (dynamic == null || dynamic.getUser() == null) {
            return;
        }
        User user = dynamic.getUser();
        saveDynamic(dynamic);
        dataModel.fetchGiftJallalixByCount("feed", user.getId(),
                new RequestDataCallback<GiftJallalix>() {
                    @Override
                    public void dataCallback(GiftJallalix giftJallalix) {
                        if (!checkCallbackData(giftJallalix, true)) {
                            return;
                        }
                        if (giftJallalix.isSuccess()) {
                            view.setRefreshing(true, position);
                            // Only when the reply carries a gift history entry are its image and
                            // SVGA URLs shown through the cache's ring display.
                            if (giftJallalix.getGift_history() != null) {
                                Ring r = new Ring();
                                r.setImage_url(giftJallalix.getGift_history()
                                        .getImage_url());
                                r.setSvga_url(giftJallalix.getGift_history()
                                        .getSvga_url());
                                getCache().showRing(r, false);
                            }
                        } else {
                            view.showToast(giftJallalix.getError_reason());
                        }
                    }
                });
    }

    /**
     * 刷新某指定的动态数据
     */
    public void refreshDynamic() {
        // Nothing is requested unless selectedIndex points inside the list, as set by
        // requestFollow.
        if (selectedIndex >= 0 && selectedIndex < dynamics.size()) {
            dataModel.fetchDynamicById(dynamics.get(selectedIndex).getId(),
                    new RequestDataCallback<Dynamic>() {
                @Override
                public void dataCallback(Dynamic dynamic) {
                    if (!checkCallbackData(dynamic, true)) {
                        return;
                    }
                    if (dynamic.isSuccess()) {
                        // Checked again at reply time because the list may have been reloaded or
                        // shrunk while the request was in flight. In that case the reply is
                        // dropped.
                        if (getSelectedIndex() >= 0 && getDynamics().size() > 0
                                && getSelectedIndex()
                                < getDynamics().size()) {
                            getDynamics()
                                    .set(getSelectedIndex(), dynamic);
                            view.setDataChanged(getDynamics().isEmpty(), getSelectedIndex());
                        }
                        // Cleared after any successful reply, even a dropped one, so later calls
                        // do nothing until an item is selected again. On failure the index stays
                        // set.
                        selectedIndex = -1;
                    } else {
                        view.showToast(dynamic.getError_reason());
                    }
                }
            });
        }
    }


    /**
     * Request dynamic list.
     * @param user User
     */
    public void requestUserFeeds(User user) {
        // A null user leaves the list and the paging state untouched.
        if (user == null) {
            return;
        }
        // Nulling feeds marks a fresh first page, so feedCallback clears the old items. The same
        // paging object carries the user id as the request's parameters.
        dynamicList.setFeeds(null);
        dynamicList.setUserId(user.getId());
        view.showProgress();
        dataModel.fetchDynamicsPage("", dynamicList, feedCallback);
    }

    /**
     * Returns null for any position outside 0 to size - 1, such as -1 or size.
     */
    public Dynamic getDynamic(int position) {
        if (position >= dynamics.size() || position < 0) {
            return null;
        }
        return dynamics.get(position);
    }

    public void loadMore() {
        // On the last page no request is made, but the view is still told that loading finished.
        if (dynamicList.isLastPaged()) {
            view.requestDataFinish();
        } else {
            dataModel.fetchDynamicsPage("", dynamicList, feedCallback);
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int pageIndex;

    /**
     * Remembers the position so refreshDynamic can later refetch this item, then hands the cache a
     * follow form built from the item's id. The position must be valid, since the item is used
     * without a null check.
     */
    public void requestFollow(int position, boolean follow) {
        selectedIndex = position;
        UserForm form = new UserForm(getDynamic(position).getId(), follow);
        getCache().sendForm(form);
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Same view as getView, typed as DynamicListView for callers that need the feed-specific
     * methods.
     */
    public DynamicListView getIView() {
        return view;
    }

    /**
     * Returns the live list itself, so changes made through it affect what the view shows.
     */
    public List<Dynamic> getDynamics() {
        return dynamics;
    }

    /**
     * Does nothing when the position no longer points at an item. Otherwise it copies the reply's
     * like count and the given flag, then notifies the view at that position.
     */
    public void onLikeResult(boolean isLike, Like like, int position) {
        Dynamic dynamic = getDynamic(position);
        if (dynamic == null) {
            return;
        }
        dynamic.setLike_num(like.getLike_num());
        dynamic.setIs_like(isLike);
        view.setLoadMore(true, position);
    }

    public DynamicListP getDynamicList() {
        return dynamicList;
    }

    /**
     * -1 means no item is selected. requestFollow sets it, and a successful refreshDynamic resets
     * it.
     */
    public int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Resolves the item's id from its position, so out-of-range positions send no request.
     */
    public void likeFromIndex(int position) {
        Dynamic dynamic = getDynamic(position);
        if (dynamic == null) {
            return;
        }
        likeDynamic(position, dynamic.getId());
    }
}
