/*
 * Drives a single-post detail screen: it fetches one dynamic by id, pages its comments, and sends
 * likes, comments, gifts, follows, blocks and deletions through the user API, passing each result
 * to the DynamicDetailView. Each request takes an anonymous callback that hands the response to
 * checkCallbackData and stops if it is rejected, then updates presenter state and the view on
 * success, showing the response's error reason as a toast on failure and for some actions on
 * success too. After loadDynamic, the fetched post is both the dynamic field and the only entry of
 * dynamicList, so position-based actions resolve against that list. Comment paging depends on the
 * stored commentResponse, which refreshComments resets so the shared callback treats the next
 * reply as a first page.
 */
package app.dynamic2;

import android.text.TextUtils;

import app.api.AppApi;
import app.api.UserApi;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.GiftJallalix;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;

import app.presenter2.DataPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.view2.BaseView;

public class DynamicDetailPresenter extends DataPresenter {
    /**
     * Receives every request result; assigned from the constructor argument.
     */
    public DynamicDetailView view;
    /**
     * Obtained from AppApi in the constructor; every server call in this class goes through it.
     */
    public UserApi api;

    /**
     * Holds the loaded post as its only entry after loadDynamic and is emptied by a successful
     * deleteDynamic; position lookups and follow and block updates all scan it.
     */
    public List<Dynamic> dynamicList;
    /**
     * Comments shown in comment mode: server pages appended in order, plus comments added locally
     * through addComment.
     */
    public List<DynamicComment> commentList;
    /**
     * Returned through getCommentAt when commentMode is not 1.
     */
    public List<DynamicComment> likeList;
    /**
     * Locally added comments keyed by id, so a later server page carrying the same id can replace
     * the local copy instead of duplicating it. Entries leave only when matched, so
     * refreshComments does not empty it.
     */
    public LinkedHashMap<Integer, DynamicComment> commentMap;

    /**
     * Starts as an empty instance so its getter is non-null before the first reply.
     */
    public DynamicListP likeResponse;
    /**
     * Last successful comment page; it is passed back to fetchDynamicsByKey on the next request,
     * and isLastPaged on it stops loadMoreComments.
     */
    public DynamicListP commentResponse;
    /**
     * Post whose counts the comment, like and sync methods update; null until loadDynamic succeeds
     * or setDynamic is called.
     */
    public Dynamic dynamic;
    /**
     * Used by refreshComments, loadMoreComments, loadDynamic and sendComment, none of which checks
     * it, so setDynamicId must run first.
     */
    public String dynamicId;
    // 1 shows comments, any other value shows likes
    public int commentMode = 1;

    /**
     * Creates all lists, the map and both empty responses, so each getter returns non-null once
     * construction ends; nothing is fetched here.
     */
    public DynamicDetailPresenter(DynamicDetailView view) {
        // The like-list callback is built here but never kept.
        new RequestDataCallback<DynamicListP>(false, true, this) {
            @Override
            public void dataCallback(DynamicListP p) {
                super.dataCallback(p);
                view.requestDataFinish();
                if (!checkCallbackData(p, true)) {
                    return;
                }

                if (p.isSuccess()) {
                    // A null like list in the previous response marks this reply as a first page,
                    // so earlier likes are dropped before the new ones are appended.
                    if (getLikeResponse().getFeed_likes() == null) {
                        getLikeList().clear();
                    }

                    likeResponse = p;
                    if (getDynamic() != null) {
                        getDynamic().setLike_num("" + p.getNum());
                        saveDynamic(getDynamic());
                    }

                    if (p.getFeed_likes() != null) {
                        likeList.addAll(p.getFeed_likes());
                    }

                    view.showEmpty(getLikeList().isEmpty(), -1);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        };
        this.view = view;
        api = AppApi.getUserApi();

        likeResponse = new DynamicListP();
        commentResponse = new DynamicListP();
        dynamicList = new ArrayList<>();
        commentList = new ArrayList<>();
        likeList = new ArrayList<>();
        commentMap = new LinkedHashMap<>();
    }

    public void refreshComments() {
        // Nulling the stored page's comments is the signal commentListCallback uses to clear
        // commentList, so a refresh replaces the list instead of extending it.
        commentResponse.setFeed_comments(null);
        api.fetchDynamicsByKey(commentResponse, dynamicId, commentListCallback);
    }

    public void loadDynamic() {
        // On success the list is cleared and refilled with the fetched post, so position 0 is that
        // post and every other position gives null from getDynamicAt.
        api.fetchDynamicById(dynamicId, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic p) {
                // The loading indicator is ended before validation so it stops even when the reply
                // is rejected.
                view.requestDataFinish();
                if (!checkCallbackData(p, true)) {
                    return;
                }

                if (p.isSuccess()) {
                    getDynamicList().clear();
                    getDynamicList().add(p);

                    setDynamic(p);
                    saveDynamic(dynamic);

                    view.showDynamic(getDynamic());
                    view.showEmpty(getDynamicList().isEmpty(), -1);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    /**
     * Shared by refreshComments and loadMoreComments; whether a reply replaces or extends
     * commentList depends only on the stored response it was requested with.
     */
    public RequestDataCallback<DynamicListP> commentListCallback
            = new RequestDataCallback<DynamicListP>(false, true, this) {
        @Override
        public void dataCallback(DynamicListP p) {
            super.dataCallback(p);
            view.requestDataFinish();
            if (!checkCallbackData(p, true)) {
                return;
            }

            if (p.isSuccess()) {
                // Example: after refreshComments the stored page has null comments, so a reply of
                // 10 clears the list and leaves 10; a loadMoreComments reply of 10 then finds the
                // stored comments non-null and the list grows to 20.
                if (getCommentResponse().getFeed_comments() == null) {
                    getCommentList().clear();
                }

                // Stored before appending so the next loadMoreComments request and its isLastPaged
                // check use this page.
                commentResponse = p;
                if (getDynamic() != null) {
                    // comment_num is kept as text, so the numeric total is concatenated onto an
                    // empty string.
                    getDynamic().setComment_num("" + p.getNum());
                    saveDynamic(getDynamic());
                }

                if (p.getFeed_comments() != null) {
                    // Drop locally added comments that the server now returns
                    for (DynamicComment comment : p.getFeed_comments()) {
                        // Example: a comment with id 42 added through addComment sits at the end
                        // of commentList; when a page containing id 42 arrives, the local copy
                        // leaves both list and map and the server copy is appended with the rest
                        // of the page.
                        DynamicComment c = commentMap.get(comment.getId());
                        if (c != null) {
                            commentList.remove(c);
                            commentMap.remove(c.getId());
                        }
                    }

                    commentList.addAll(p.getFeed_comments());
                }

                // Every empty-state call in this class passes -1 as the count.
                view.showEmpty(getCommentList().isEmpty(), -1);
            } else {
                view.showToast(p.getError_reason());
            }
        }
    };

    public void loadMoreComments() {
        // Once the stored page reports it is the last, the indicator is ended without a request.
        if (commentResponse.isLastPaged()) {
            view.requestDataFinish();
        } else {
            api.fetchDynamicsByKey(commentResponse, dynamicId, commentListCallback);
        }
    }

    /**
     * Appends a comment before the server lists it; the map entry lets commentListCallback drop
     * this copy when the same id appears in a page.
     */
    public void addComment(DynamicComment comment) {
        commentMap.put(comment.getId(), comment);
        commentList.add(comment);
    }

    public void sendComment(String content, String imageUrl, String voiceUrl) {
        saveDynamic(dynamic);
        // Posts as the current user, whose id is sent as a string; the new comment only reaches
        // the view through onCommentAdded and is not put into commentList here.
        api.postComment(dynamicId, String.valueOf(getCurrentUser().getId()),
                content, imageUrl, voiceUrl,
                new RequestDataCallback<DynamicComment>() {
                    @Override
                    public void dataCallback(DynamicComment p) {
                        if (!checkCallbackData(p, true)) {
                            return;
                        }

                        if (p.isSuccess()) {
                            if (getDynamic() != null) {
                                getDynamic().setComment_num(p.getNum());
                            }
                            view.onCommentAdded(p);
                        }

                        // Runs on success as well as failure, so the server's message is shown
                        // either way.
                        view.showToast(p.getError_reason());
                    }
                });
    }

    public void likeDynamic(final int position, String dynamicId) {
        saveDynamic(dynamic);
        // The dynamicId parameter, not the field, names the post; the reply's like count goes to
        // the loaded post and then, through updateLikeState, to the list entry at position.
        api.fetchLike(dynamicId, "from_dynamic", new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like p) {
                // Unlike the other callbacks, this one passes false to checkCallbackData.
                if (!checkCallbackData(p, false)) {
                    return;
                }

                if (p.isSuccess()) {
                    getDynamic().setLike_num(p.getLike_num());
                    updateLikeState(true, p, position);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    public void likeDynamicAt(int position) {
        // Resolving the id from dynamicList means an out-of-range position sends nothing.
        Dynamic d = getDynamicAt(position);
        if (d == null) {
            return;
        }
        likeDynamic(position, d.getId());
    }

    public void likeComment(int commentId, final int position) {
        saveDynamic(dynamic);
        // The comment id is sent as a string; position is only handed back to the view through
        // onCommentLiked.
        api.fetchComment(String.valueOf(commentId), new RequestDataCallback<DynamicComment>() {
            @Override
            public void dataCallback(DynamicComment p) {
                if (!checkCallbackData(p, true)) {
                    return;
                }

                view.showToast(p.getError_reason());
                if (p.isSuccess()) {
                    if (getDynamic() != null) {
                        getDynamic().setComment_num(p.getNum());
                    }
                    view.onCommentLiked(position);
                }
            }
        });
    }

    public void jallaLixDynamic(int position) {
        // This local shadows the dynamic field, so the save below stores the list entry.
        final Dynamic dynamic = getDynamicAt(position);
        if (dynamic == null) {
            return;
        }

        final User user = dynamic.getUser();
        if (user == null) {
            return;
        }

        saveDynamic(dynamic);
        // Sends a gift to the post's author; nothing is sent if the post or its user is missing.
        api.fetchGiftJallalix("feed", user.getId(), dynamic.getId(), new RequestDataCallback<GiftJallalix>() {
            @Override
            public void dataCallback(GiftJallalix p) {
                if (!checkCallbackData(p, true)) {
                    return;
                }

                if (p.isSuccess()) {
                    view.onJallaLixResult(true, position);

                    if (p.getGift_history() != null) {
                        // Only the image and svga urls from the gift history are copied into a new
                        // Ring for the cache to show.
                        Ring ring = new Ring();
                        ring.setImage_url(p.getGift_history().getImage_url());
                        ring.setSvga_url(p.getGift_history().getSvga_url());
                        getCache().showRing(ring, false);
                    }
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    public void deleteDynamic(String id) {
        api.requestByToken(id, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (!checkCallbackData(p, true)) {
                    return;
                }

                view.showToast(p.getError_reason());
                if (p.isSuccess()) {
                    // Clearing the list makes every later position lookup return null.
                    getDynamicList().clear();
                    view.onDynamicDeleted();
                }
            }
        });
    }

    /**
     * likeDynamic, the only caller here, always passes true.
     */
    public void updateLikeState(boolean like, Like likeInfo, int position) {
        Dynamic dynamic = getDynamicAt(position);
        if (dynamic == null) {
            return;
        }

        dynamic.setLike_num(likeInfo.getLike_num());
        dynamic.setIs_like(like);
        // The top info comes from the feed nested in the like reply.
        dynamic.setTop_info(likeInfo.getFeed().getTop_info());

        // The single row is notified first, then the whole list.
        view.notifyItemChanged2(true, position);
        view.notifyDataSetChanged2();
    }

    public void showMessage(String msg) {
        view.showToast(msg);
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void followUser(final User user) {
        api.requestByFlag(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol data) {
                if (!checkCallbackData(data, true)) {
                    return;
                }

                if (data.isSuccess()) {
                    // The local flag changes only after the server reports success.
                    updateFollowing(user, true);
                }

                view.showToast(data.getError_reason());
            }
        });
    }

    public void unfollowUser(final User user) {
        api.requestByType(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol data) {
                if (!checkCallbackData(data, true)) {
                    return;
                }

                if (data.isSuccess()) {
                    updateFollowing(user, false);
                }

                view.showToast(data.getError_reason());
            }
        });
    }

    /**
     * Picks unfollow or follow from the passed user's current isFollowing flag.
     */
    public void toggleFollow(User user) {
        if (user == null) {
            return;
        }

        if (user.isFollowing()) {
            unfollowUser(user);
        } else {
            followUser(user);
        }
    }

    public void updateFollowing(User user, boolean following) {
        // Matches by user id rather than object, so every loaded post by the same author gets the
        // new flag.
        for (Dynamic d : getDynamicList()) {
            if (d.getUser().getId() == user.getId()) {
                d.getUser().setFollowing(following);
            }
        }
    }

    public void blockUser(final User user) {
        api.requestByStatus(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (!checkCallbackData(p, true)) {
                    return;
                }

                if (p.isSuccess()) {
                    updateBlocking(user, true);
                }

                view.showToast(p.getError_reason());
            }
        });
    }

    public void unblockUser(final User user) {
        api.requestByCount(user.getId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (!checkCallbackData(p, true)) {
                    return;
                }

                if (p.isSuccess()) {
                    updateBlocking(user, false);
                }

                view.showToast(p.getError_reason());
            }
        });
    }

    public void toggleBlock(User user) {
        if (user == null) {
            return;
        }

        // Picks unblock or block from the passed user's current isBlacking flag.
        if (user.isBlacking()) {
            unblockUser(user);
        } else {
            blockUser(user);
        }
    }

    public void updateBlocking(User user, boolean blocking) {
        // Matches by user id, like updateFollowing.
        for (Dynamic d : getDynamicList()) {
            if (d.getUser().getId() == user.getId()) {
                d.getUser().setBlacking(blocking);
            }
        }
    }

    public void openImageAt(int position) {
        view.showImage(position);
    }

    public void syncDynamicState() {
        // Does nothing until a post with a non-empty id is set.
        if (dynamic == null
                || TextUtils.isEmpty(dynamic.getId())) {
            return;
        }

        // Cached state is keyed by current user id and dynamic id
        String key = getCurrentUser().getId() + "_" + dynamic.getId();
        // Example: user 7 viewing dynamic "abc" reads key "7_abc"; if an entry exists, its like
        // flag, like and comment counts and ringed flag overwrite the loaded ones.
        Dynamic d = getCache().getDynamic(key);
        if (d != null) {
            dynamic.setIs_like(d.isIs_like());
            dynamic.setLike_num(d.getLike_num());
            dynamic.setComment_num(d.getComment_num());
            dynamic.setIs_ringed(d.isIs_ringed());
        }
    }

    public void setCommentMode(int commentMode) {
            this.commentMode = commentMode;
        }

    public void showCommentReply(int position) {
            view.showReplyDialog(position);
        }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public DynamicListP getCommentResponse() {
        return commentResponse;
    }

    public DynamicListP getLikeResponse() {
        return likeResponse;
    }

    public Dynamic getDynamicAt(int position) {
        // A negative or too-large position yields null instead of throwing, and each caller in
        // this class returns early on null.
        if (position >= dynamicList.size() || position < 0) {
            return null;
        }
        return dynamicList.get(position);
    }

    public DynamicComment getCommentAt(int position) {
        // Mode 1 reads commentList, any other mode likeList, with the same bounds rule; in mode 2,
        // position 0 of an empty like list gives null.
        if (commentMode == 1) {
            if (position >= commentList.size() || position < 0) {
                return null;
            }
            return commentList.get(position);
        }

        if (position >= likeList.size() || position < 0) {
            return null;
        }
        return likeList.get(position);
    }

    public List<Dynamic> getDynamicList() {
        // Returns the live list, not a copy, so callers' changes affect the presenter.
        return dynamicList;
    }

    public List<DynamicComment> getCommentList() {
        return commentList;
    }

    public List<DynamicComment> getLikeList() {
        return likeList;
    }

    public void setDynamic(Dynamic dynamic) {
        // Only replaces the reference; dynamicList is unchanged, so position lookups keep using
        // the list.
        this.dynamic = dynamic;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
