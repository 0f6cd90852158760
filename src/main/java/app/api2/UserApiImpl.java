/*
 * Implements the user-facing network calls as one shared instance: each method builds an endpoint
 * through RuntimeData.getURL, adds query text or NameValuePair form fields, and hands the request
 * to the shared HTTPCaller with the protocol class the JSON reply is parsed into. Most methods
 * pass the caller's callback straight through, while some wrap it in an anonymous
 * RequestDataCallback that updates shared state first and then forwards the result. That state
 * sits in RuntimeData (session id, user id, login and activation flags), BaseRuntimeData (current
 * User and its own login flag), SPManager preferences and the Dynamic cache from
 * AppApi.getAppServiceImpl(), keyed by current user id, an underscore and a feed id. Successful
 * logins flow through applyLoginUser into saveLoginState, which stores the session and then sends
 * the push token and a status check-in. Paged list calls work out the next page from the previous
 * page object the caller hands back in.
 */
package app.api2;

import android.os.Build;
import android.text.TextUtils;

import app.api.AppApi;
import app.api.ServiceHolder;
import app.api.UserApi;

import com.app.dialog.JallaLixDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AccosstingP;
import com.app.model.protocol.AlbumListP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.BatchFollowP;
import com.app.model.protocol.ChatAskP;
import com.app.model.protocol.ChatSpeedP;
import com.app.model.protocol.CommondWordP;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.FeedRewardP;
import com.app.model.protocol.FeedsGiftPopupP;
import com.app.model.protocol.FishesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftNameingP;
import com.app.model.protocol.PrinoLiaListP;
import com.app.model.protocol.Remark;
import com.app.model.protocol.RewardP;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.TaskListP;
import com.app.model.protocol.TotalListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.Avatars;
import com.app.model.protocol.bean.BatchRing;
import com.app.model.protocol.bean.CometUrl;
import com.app.model.protocol.bean.CoverVideo;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.GiftJallalix;
import com.app.model.protocol.bean.GuardPopup;
import com.app.model.protocol.bean.LevelOptions;
import com.app.model.protocol.bean.Like;
import com.app.model.protocol.bean.LoversGift;
import com.app.model.protocol.bean.RadioHeadlineP;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.ReplyImageListP;
import com.app.model.protocol.bean.RingMessage;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.SmsToken;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.UploadIdCard;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserAudios;
import com.app.model.protocol.bean.UsersSetting;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonUtil;

import app.presenter2.BasePresenter;

/**
 * 说明：用户模块，主要处理用户模块的业务
 */
public class UserApiImpl implements UserApi {
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    public static UserApiImpl instance;

    /**
     * Static route into saveLoginState that the login callbacks use to store a successful login
     * reply; the instance passed in is the one whose saveLoginState runs.
     */
    public static void applyLoginUser(UserApiImpl api, User user) {
        api.saveLoginState(user);
    }

    public static UserApiImpl getInstance() {
        if (instance == null) {
            instance = new UserApiImpl();
        }
        return instance;
    }

    @Override
    public void fetchGiftJallalix(final String from, int userId, final String feedId, RequestDataCallback<GiftJallalix> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/ring");
        url += "?user_id=" + userId;
        if (!TextUtils.isEmpty(from)) {
            url += "&from=" + from;
        }
        if (!TextUtils.isEmpty(feedId)) {
            url += "&feed_id=" + feedId;
        }

        // The wrapper runs the base dataCallback first, then marks a cached feed as rung when the
        // conditions below hold, and last forwards the reply to the caller's callback, which may
        // be null here because that call is guarded.
        RequestDataCallback<GiftJallalix> wrapper = new RequestDataCallback<GiftJallalix>() {
            @Override
            public void dataCallback(GiftJallalix object) {
                super.dataCallback(object);
                // The cache is touched only for a successful reply to a request made from "feed"
                // with a feed id; fetchGiftJallalixByCount always passes an empty feed id, so its
                // calls never reach this branch.
                if (object != null && object.isSuccess() && TextUtils.equals("feed", from) && !TextUtils.isEmpty(feedId)) {
                    //赠送搭讪礼物成功后
                    String key = BaseRuntimeData.getInstance().getUser().getId() + "_" + feedId;
                    Dynamic dynamic = AppApi.getAppServiceImpl().getCachedDynamic(key);
                    if (dynamic != null) {
                        //当前数据已存在，则更新为已搭讪状态
                        dynamic.setIs_ringed(true);
                    }
                }
                if (requestCallback != null) {
                    requestCallback.dataCallback(object);
                }
            }
        };

        HTTPCaller.Instance().get(GiftJallalix.class, url, wrapper);

    }

    @Override
    public void fetchRalvavel(RequestDataCallback<AccosstingP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/reply_messages");
        HTTPCaller.Instance().get(AccosstingP.class, url, requestCallback);
    }

    @Override
    public void fetchDynamic(final String from, final String dynamicId, RequestDataCallback<Dynamic> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/feeds/detail");
        url += "?id=" + dynamicId;
        if (!TextUtils.isEmpty(from)) {
            url += "&from=" + from;
        }

        RequestDataCallback<Dynamic> wrapper = new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic object) {
                if (object != null && object.isSuccess()) {
                    String id = BaseRuntimeData.getInstance().getUser().getId() + "_" + dynamicId;
                    Dynamic data = AppApi.getAppServiceImpl().getCachedDynamic(id);
                    if (data != null) {
                        //数据已存在，不需要缓存
                        data.setLike_num(object.getLike_num());
                        data.setIs_like(object.isIs_like());
                        data.setComment_num(object.getComment_num());
                    }
                }
                // Forwarded for every outcome, null and failed replies included; the caller's
                // callback is called here without a null check, so one must always be passed.
                requestCallback.dataCallback(object);
            }
        };

        HTTPCaller.Instance().get(Dynamic.class, url, wrapper);
    }

    @Override
    public void requestWithType(int id, String type, String userId, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/click");
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("type", type));
        if (id != -1) {
            params.add(new NameValuePair("id", String.valueOf(id)));
        }
        if (userId != null && !TextUtils.isEmpty(userId)) {
            params.add(new NameValuePair("user_id", userId));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void publishDynamic(String content, String city, String audioUrl, String duration, String fileUrl, int fileType, RequestDataCallback<Dynamic> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/feeds/create");
        List<NameValuePair> params = new ArrayList<>();

        if (!TextUtils.isEmpty(content)) {
            params.add(new NameValuePair("content", content));
        }
        if (!TextUtils.isEmpty(fileUrl)) {
            params.add(new NameValuePair("file_oss_url", fileUrl));
        }
        if (!TextUtils.isEmpty(audioUrl)) {
            params.add(new NameValuePair("audio_oss_url", audioUrl));
            params.add(new NameValuePair("duration", duration));
        }
        if (!TextUtils.isEmpty(city)) {
            params.add(new NameValuePair("city", city));
        }
        //1-图片，2-视频，其他-语音
        if (fileType != -1) {
            // -1 leaves file_type out entirely; 1 gives "image", 2 gives "video", and any other
            // value, 0 or 3 for example, gives "audio".
            String type = "";
            if (fileType == 1) {
                type = "image";
            } else if (fileType == 2) {
                type = "video";
            } else {
                type = "audio";
            }
            params.add(new NameValuePair("file_type", type));
        }
        //显示定位
        params.add(new NameValuePair("show_location", "1"));
        MLog.i("zyc", "audio_oss_url--->" + audioUrl);
        MLog.i("zyc", "duration--->" + duration);
        HTTPCaller.Instance().post(Dynamic.class, url, params, requestCallback);
    }

    @Override
    public void fetchUser(String userId, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/once_and_again");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_ids", userId));
        HTTPCaller.Instance().post(User.class, url, params, requestCallback);
    }

    @Override
    public void checkIn(String clientStatus, RequestDataCallback<GeneralResultP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/client_status");
        url += "?client_status=" + clientStatus;
        HTTPCaller.Instance().get(GeneralResultP.class, url, requestCallback);
    }

    @Override
    public void submitForm(Map<String, String> params, RequestDataCallback<GeneralResultP> requestCallback) {
        if (params.isEmpty()) {
            return;
        }
        String url = RuntimeData.getInstance().getURL("/api/devices/report");

        List<NameValuePair> nameValuePairs = new ArrayList<>();

        int j = 0;
        for (String key : params.keySet()) {

            String val = params.get(key);
            // A key with an empty value is skipped whole, name included, so the indexes stay
            // unique and field_size counts the pairs sent.
            if (TextUtils.isEmpty(val)) continue;
            nameValuePairs.add(new NameValuePair("field" + j + "_name", key));
            nameValuePairs.add(new NameValuePair("field" + j + "_value", Util.codeExchage(val)));
            j++;
        }
        // With keys a="x", b="" and c="y" the body holds field0_name=a, field0_value,
        // field1_name=c, field1_value and field_size=2.
        nameValuePairs.add(new NameValuePair("field_size", j + ""));
        HTTPCaller.Instance().post(GeneralResultP.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchRemark(String uid, String remark, RequestDataCallback<Remark> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/friends/remark");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_id", uid));
        params.add(new NameValuePair("remark", remark));
        HTTPCaller.Instance().post(Remark.class, url, params, requestCallback);
    }

    @Override
    public void fetchBatchFollow(RequestDataCallback<BatchFollowP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/followings/recommend");
        HTTPCaller.Instance().get(BatchFollowP.class, url, requestCallback);
    }

    @Override
    public void requestByCode(int num, String content, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/match");
        ArrayList<NameValuePair> params = new ArrayList<>();

        params.add(new NameValuePair("num", String.valueOf(num)));

        if (!TextUtils.isEmpty(content)) {
            params.add(new NameValuePair("content", String.valueOf(content)));
        }

        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void fetchUserList(UserListP object, RequestDataCallback<UserListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/intimacies/users");
        int page = 1;
        if (object != null && object.getUsers() != null) {
            if (object.getCurrent_page() != 0) {
                // Worked example: current 3 of 5 gives 4, current 5 of 5 gives 5, so asking past
                // the end requests the last page again; every paged method below uses this same
                // formula.
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(UserListP.class, url, requestCallback);
    }

    @Override
    public void fetchFeedReward(String taskAction, RequestDataCallback<FeedRewardP> requestCallback) {
        if (!TextUtils.isEmpty(taskAction) && taskAction.startsWith("api://")) {
            String url = taskAction.replace("api://", "/");
            url = RuntimeData.getInstance().getURL(url);
            HTTPCaller.Instance().get(FeedRewardP.class, url, requestCallback);
        }
    }

    @Override
    public void fetchCommonWord(String content, RequestDataCallback<CommondWordP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/fast_words/create");
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("content", content));
        HTTPCaller.Instance().post(CommondWordP.class, url, params, requestCallback);
    }

    @Override
    public void fetchUsersSetting(int chatPrice, RequestDataCallback<UsersSetting> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/setting");

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // 聊天价格
        if (chatPrice != -1) {
            nameValuePairs.add(new NameValuePair("chat_price", chatPrice + ""));
        }

        HTTPCaller.Instance().post(UsersSetting.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchRalvavelBy(int id, String contentType, String content, String file, int duration, RequestDataCallback<AccosstingP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/reply_messages/update");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", id + ""));
        params.add(new NameValuePair("content_type", contentType));
        params.add(new NameValuePair("content", content));
        params.add(new NameValuePair("file_oss_url", file));
        params.add(new NameValuePair("duration", duration + ""));

        HTTPCaller.Instance().post(AccosstingP.class, url, params, requestCallback);
    }

    @Override
    public void requestByType(int userId, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/unfollow");
        List<NameValuePair> params = new ArrayList<>();
        // userId is the id of the user to unfollow.
        params.add(new NameValuePair("user_id", userId + ""));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void fetchTotals(String type, RequestDataCallback<TotalListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/rankings/charm");
        url += "?type=" + type;
        HTTPCaller.Instance().get(TotalListP.class, url, requestCallback);
    }

    @Override
    public void requestByName(String userIds, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/followings/batch_follow");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_ids", userIds));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void fetchGiftNaming(String userId, String giftId, RequestDataCallback<GiftNameingP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/gifts/detail_popup");
        url += "?gift_id=" + giftId;
        url += "&user_id=" + userId;
        HTTPCaller.Instance().get(GiftNameingP.class, url, requestCallback);
    }

    @Override
    public void postComment(final String feedId, String userId, String replyUserId, String commentId, String message, RequestDataCallback<DynamicComment> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/feeds/comment");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("feed_id", feedId));
        params.add(new NameValuePair("user_id", userId));
        params.add(new NameValuePair("message", message));
        if (!TextUtils.isEmpty(replyUserId)) {
            params.add(new NameValuePair("reply_user_id", replyUserId));
        }
        if (!TextUtils.isEmpty(commentId)) {
            params.add(new NameValuePair("comment_id", commentId));
        }

        RequestDataCallback<DynamicComment> wrapper = new RequestDataCallback<DynamicComment>() {
            @Override
            public void dataCallback(DynamicComment object) {
                // On success the cached feed's comment count is set to the count in the reply
                // (getNum) rather than raised by one locally, so the cache takes the server's
                // total.
                if (object != null && object.isSuccess()) {
                    //评论成功之后，更新对应动态缓存的评论数
                    String id = BaseRuntimeData.getInstance().getUser().getId() + "_" + feedId;
                    Dynamic data = AppApi.getAppServiceImpl().getCachedDynamic(id);
                    if (data != null) {
                        //数据已存在，不需要缓存
                        data.setComment_num(object.getNum());
                    }
                }
                requestCallback.dataCallback(object);
            }
        };


        HTTPCaller.Instance().post(DynamicComment.class, url, params, wrapper);
    }

    @Override
    public void fetchLoversGift(String userId, RequestDataCallback<LoversGift> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/gifts/recommend");
        url += "?user_id=" + userId;
        HTTPCaller.Instance().get(LoversGift.class, url, requestCallback);
    }

    @Override
    public void fetchSignInList(RequestDataCallback<SignInListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/daily_bonus");
        HTTPCaller.Instance().get(SignInListP.class, url, requestCallback);
    }

    @Override
    public void fetchFastWords(RequestDataCallback<FastWordListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/fast_words");
        HTTPCaller.Instance().get(FastWordListP.class, url, requestCallback);
    }

    @Override
    public void fetchPrinoLia(String userId, String type, PrinoLiaListP object, RequestDataCallback<PrinoLiaListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/gifts/list");
        int page = 1;
        if (object != null && object.getGifts() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "?page=" + page;
        url += "&user_id=" + userId;
        url += "&type=" + type;
        HTTPCaller.Instance().get(PrinoLiaListP.class, url, requestCallback);
    }

    @Override
    public void requestWall(String starUrl, RequestDataCallback<BaseProtocol> requestCallback) {

        String url = RuntimeData.getInstance().getURL("/api/client/push_report");
        if (!TextUtils.isEmpty(starUrl) && starUrl.contains("?")) {
            int index = starUrl.indexOf("?");
            if (index < starUrl.length()) {
                String urlPart2 = starUrl.substring(index);
                url += urlPart2;
            }
        }
        HTTPCaller.Instance().get(BaseProtocol.class, url, requestCallback);
    }

    @Override
    public void updateUser(User user, String file, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/complete_profile");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("sex", user.getSex() + ""));
        nameValuePairs.add(new NameValuePair("nickname", user.getNickname()));
        nameValuePairs.add(new NameValuePair("age", user.getAge()));
        nameValuePairs.add(new NameValuePair("avatar_oss_url", file));

        if (!TextUtils.isEmpty(user.getInvitation_code())) {
            nameValuePairs.add(new NameValuePair("invite_code", user.getInvitation_code()));
        }
        // The wrapper is built with the caller's thread, retry and presenter settings so it acts
        // like the callback it replaces; a null caller callback leaves them at false, false and
        // null.
        boolean isBackOnSubThread = false;
        boolean isNeedNotifyRetry = false;
        BasePresenter presenter = null;
        if (requestCallback != null) {
            isBackOnSubThread = requestCallback.isBackOnSubThread();
            isNeedNotifyRetry = requestCallback.isNeedNotifyRetry();
            presenter = requestCallback.getBindPresenter();
        }

        RequestDataCallback<User> wrapper = new RequestDataCallback<User>(isBackOnSubThread, isNeedNotifyRetry, presenter) {
            @Override
            public void dataCallback(User object) {
                // Error 0 means success; the returned User replaces the current one in
                // BaseRuntimeData before the caller's callback runs, so that callback already
                // reads the new profile.
                if (object != null && object.getError() == 0) {
                    //保存用户信息
                    BaseRuntimeData.getInstance().setUser(object);
                }
                requestCallback.dataCallback(object);
            }
        };

        HTTPCaller.Instance().postFile(User.class, url, nameValuePairs, wrapper);
    }

    @Override
    public void fetchGuardPopup(String userId, RequestDataCallback<GuardPopup> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/guards/guard_popup");
        url += "?user_id=" + userId;
        HTTPCaller.Instance().get(GuardPopup.class, url, requestCallback);
    }

    @Override
    public void requestJoin(String userId, String from, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/notices/close");
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_id", userId));
        params.add(new NameValuePair("from", from));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void fetchRalvavelWith(String contentType, String content, String file, int duration, RequestDataCallback<AccosstingP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/reply_messages/create");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("content_type", contentType));
        params.add(new NameValuePair("content", content));
        params.add(new NameValuePair("file_oss_url", file));
        params.add(new NameValuePair("duration", duration + ""));
        HTTPCaller.Instance().post(AccosstingP.class, url, params, requestCallback);
    }

    @Override
    public void fetchRadioHeadlines(RequestDataCallback<RadioHeadlineP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/headlines");
        HTTPCaller.Instance().get(RadioHeadlineP.class, url, requestCallback);
    }

    @Override
    public void fetchAlbums(String file, RequestDataCallback<AlbumListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/albums/create");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("file_oss_url", file));
        HTTPCaller.Instance().post(AlbumListP.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void syncUserList(UserListP object, RequestDataCallback<UserListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/user_search/golden");
        int page = 1;
        if (object != null && object.getUsers() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(UserListP.class, url, requestCallback);
    }

    @Override
    public void fetchGeneralResult(RequestDataCallback<GeneralResultP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/cancellation");

        boolean isBackOnSubThread = false;
        boolean isNeedNotifyRetry = false;
        BasePresenter presenter = null;
        if (requestCallback != null) {
            isBackOnSubThread = requestCallback.isBackOnSubThread();
            isNeedNotifyRetry = requestCallback.isNeedNotifyRetry();
            presenter = requestCallback.getBindPresenter();
        }
        RequestDataCallback<GeneralResultP> wrapper = new RequestDataCallback<GeneralResultP>(isBackOnSubThread, isNeedNotifyRetry, presenter) {
            @Override
            public void dataCallback(GeneralResultP object) {
                if (object != null && object.getError() == 0) {
                    // Clears the stored user id, stores the session id the reply carries in its
                    // place, and drops both login flags: RuntimeData's, which isLoggedIn reads,
                    // and BaseRuntimeData's.
                    RuntimeData.getInstance().setUserId("");
                    RuntimeData.getInstance().setSid(object.getSid());
                    RuntimeData.getInstance().setLoginStatus(false);
                    BaseRuntimeData.getInstance().setLoginStatus(false);
                }
                if (requestCallback != null) {
                    requestCallback.dataCallback(object);
                }
            }
        };
        HTTPCaller.Instance().get(GeneralResultP.class, url, wrapper);
    }

    @Override
    public void fetchDynamicConfig(RequestDataCallback<DynamicConfiguration> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/feeds/config");
        HTTPCaller.Instance().get(DynamicConfiguration.class, url, requestCallback);
    }

    @Override
    public void fetchUserAudios(String contentType, String content, String file, int duration, RequestDataCallback<UserAudios> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/user_audios/create");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("content_type", contentType));
        nameValuePairs.add(new NameValuePair("content", content));
        nameValuePairs.add(new NameValuePair("file_oss_url", file));
        nameValuePairs.add(new NameValuePair("duration", duration + ""));
        HTTPCaller.Instance().post(UserAudios.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchBatchRing(String userIds, String from, String action, String content, RequestDataCallback<BatchRing> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/batch_ring");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new NameValuePair("user_ids", userIds));
        nameValuePairs.add(new NameValuePair("from", from));
        if (!TextUtils.isEmpty(action)) {
            nameValuePairs.add(new NameValuePair("action", action));
        }
        if (!TextUtils.isEmpty(content)) {
            nameValuePairs.add(new NameValuePair("content", content));
        }

        HTTPCaller.Instance().post(BatchRing.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void requestByCount(int userId, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/friends/unblack");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void submitByName(final String pushToken, RequestDataCallback<GeneralResultP> requestCallback) {
        if (TextUtils.isEmpty(pushToken)) {
            MLog.e("CID", "empty");
            return;
        }
        String url = RuntimeData.getInstance().getURL("/api/users/push_token");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("push_token", pushToken));

        // push_from is a fixed provider tag sent with every token.
        nameValuePairs.add(new NameValuePair("push_from", "getui"));

        HTTPCaller.Instance().post(GeneralResultP.class, url, nameValuePairs, requestCallback, true);
    }

    @Override
    public void fetchReward(RequestDataCallback<RewardP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/info_reward");
        HTTPCaller.Instance().get(RewardP.class, url, requestCallback);
    }

    @Override
    public void fetchComment(final String commentId, RequestDataCallback<DynamicComment> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/feeds/delete_comment");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("id", commentId));

        RequestDataCallback<DynamicComment> wrapper = new RequestDataCallback<DynamicComment>() {
            @Override
            public void dataCallback(DynamicComment object) {
                if (object != null && object.isSuccess() && !TextUtils.isEmpty(object.getFeed_id())) {
                    //删除评论成功之后，同步更新对应动态的评论缓存
                    String dynamicId = object.getFeed_id();//不从外部传递，通过返回结果获取
                    String id = BaseRuntimeData.getInstance().getUser().getId() + "_" + dynamicId;
                    Dynamic data = AppApi.getAppServiceImpl().getCachedDynamic(id);
                    if (data != null) {
                        //数据已存在，不需要缓存
                        data.setComment_num(object.getNum());
                    }
                }
                requestCallback.dataCallback(object);
            }
        };

        HTTPCaller.Instance().post(DynamicComment.class, url, nameValuePairs, wrapper);
    }

    @Override
    public void requestByFlag(int userId, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/follow");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_id", userId + ""));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void updateProfile(String id, String type, String path, String length, String mp3Lasttime, RequestDataCallback<User> requestCallback) {

        String url = RuntimeData.getInstance().getURL("/api/fast_messages/update");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("id", id));
        nameValuePairs.add(new NameValuePair("type", type));
        if (TextUtils.equals(type, "audio")) {
            nameValuePairs.add(new NameValuePair("audio_oss_url", path));
        } else if (TextUtils.equals(type, "image")) {
            nameValuePairs.add(new NameValuePair("image_oss_url", path));
        } else {
            nameValuePairs.add(new NameValuePair("content", path));
        }

        if (!TextUtils.isEmpty(length)) {
            nameValuePairs.add(new NameValuePair("size", length));
        }

        if (!TextUtils.isEmpty(mp3Lasttime)) {
            nameValuePairs.add(new NameValuePair("audio_duration", mp3Lasttime));
        }

        HTTPCaller.Instance().postFile(User.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchAlbumsByUser(String userId, RequestDataCallback<AlbumListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/albums");
        if (!TextUtils.isEmpty(userId)) {
            url += "?user_id=" + userId;
        }
        HTTPCaller.Instance().get(AlbumListP.class, url, requestCallback);
    }

    @Override
    public void fetchCometUrl(RequestDataCallback<CometUrl> requestCallback, int type) {
        String url = RuntimeData.getInstance().getURL("/api/ws/create");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("gz", type + ""));
        HTTPCaller.Instance().post(CometUrl.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchDynamicsPage(String url, DynamicListP object, RequestDataCallback<DynamicListP> requestCallback) {
        String urls = "";//默认地址
        if (!TextUtils.isEmpty(url)) {
            urls = RuntimeData.getInstance().getURL(url);
        }
        if (object.getUserId() > 0) {
            //指定用户的动态取特别的地址
            urls = RuntimeData.getInstance().getURL("/api/feeds");
        }
        int page = 1;
        if (object != null && object.getFeeds() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        urls += "?page=" + page;
        if (object.getUserId() > 0) {
            urls += "&" + "user_id=" + object.getUserId();
        }
        MLog.i("zyc", urls);
        HTTPCaller.Instance().get(DynamicListP.class, urls, requestCallback);
    }

    @Override
    public void requestBase(RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/deleted_video");
        ArrayList<NameValuePair> params = new ArrayList<>();
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void fetchGeneral(RequestDataCallback<GeneralResultP> requestCallback) {
        //若果状态是不需要激活，则模拟激活成功
        //调用激活接口
        MLog.i("ansen", "调用激活接口");
        if (RuntimeData.getInstance().isAct()) {
            GeneralResultP r = new GeneralResultP();
            r.setError(0);
            requestCallback.dataCallback(r);
            return;
        }
        String url = RuntimeData.getInstance().getURL("/api/devices/active");
        MLog.i("ansen", "激活url:" + url);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        String IMEI = Util.getIMEI(RuntimeData.getInstance().getContext());

        // IMEI and IMSI are optional: each is added only when it comes back non-empty, and each is
        // passed through Util.codeExchage before sending, while hardware and screen size are
        // always added.
        if (!TextUtils.isEmpty(IMEI)) {
            MLog.i("imei", IMEI);
            nameValuePairs.add(new NameValuePair("imei", Util.codeExchage(IMEI)));
        }
        String imsi = Util.getIMSI(0, RuntimeData.getInstance().getContext());
        if (!TextUtils.isEmpty(imsi)) {
            nameValuePairs.add(new NameValuePair("imsi", Util.codeExchage(imsi)));
        }
        String hardware = Build.HARDWARE;
        nameValuePairs.add(new NameValuePair("hardware", hardware));

        // Screen size is width, an asterisk and height, so 1080 and 2340 give "1080*2340".
        String widthHeight = Util.getScreenWidth(RuntimeData.getInstance().getContext()) + "*" +
                Util.getScreenHeight(RuntimeData.getInstance().getContext());
        nameValuePairs.add(new NameValuePair("width_height", widthHeight));

        RequestDataCallback<GeneralResultP> callback = new RequestDataCallback<GeneralResultP>() {
            @Override
            public void onRetry(boolean isTryOver, String url) {
                requestCallback.onRetry(isTryOver, url);
                Map<String, Object> map = new HashMap<>();
                map.put("act", url);
                RuntimeData.getInstance().addStatisticalEvent("net_retry", map);
            }

            @Override
            public void dataCallback(GeneralResultP object) {
                // A null reply records an activation failure; error 0 stores the returned sid
                // through the app settings and sets the activation flag, so later calls take the
                // early return above. Other error codes change nothing, and the caller receives
                // the object in every case.
                if (object == null) {
                    RuntimeData.getInstance().addStatisticalEvent("active", "fail");
                } else {
                    if (object.getError() == 0) {
                        // 标记已经存在或者激活成功
                        MLog.i("ansen", "激活成功");
                        ServiceHolder.getAppHelper().getAppSettings().updateSid(object.getSid(), null);
                        RuntimeData.getInstance().setAct(true);
                        RuntimeData.getInstance().addStatisticalEvent("active", "sucess");
                    }
                }
                requestCallback.dataCallback(object);
            }
        };
        // The try count is set on the callback before post hands it to HTTPCaller.
        callback.setRequestTryTimes(1);
        HTTPCaller.Instance().post(GeneralResultP.class, url, nameValuePairs, callback);
    }

    @Override
    public void updateUserMap(String type, Map<String, String> map, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/complete_info");
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new NameValuePair("type", type));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) continue;
            nameValuePairs.add(new NameValuePair(entry.getKey(), entry.getValue()));
        }

        boolean isBackOnSubThread = false;
        boolean isNeedNotifyRetry = false;
        BasePresenter presenter = null;
        if (requestCallback != null) {
            isBackOnSubThread = requestCallback.isBackOnSubThread();
            isNeedNotifyRetry = requestCallback.isNeedNotifyRetry();
            presenter = requestCallback.getBindPresenter();
        }

        RequestDataCallback<User> wrapper = new RequestDataCallback<User>(isBackOnSubThread, isNeedNotifyRetry, presenter) {
            @Override
            public void dataCallback(User object) {
                if (object != null && object.getError() == 0) {
                    //保存用户信息
                    BaseRuntimeData.getInstance().setUser(object);
                }
                requestCallback.dataCallback(object);
            }
        };

        HTTPCaller.Instance().postFile(User.class, url, nameValuePairs, wrapper);

    }

    @Override
    public void fetchLevelOptions(String type, RequestDataCallback<LevelOptions> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/level_options") + "?type=" + type;
        HTTPCaller.Instance().get(LevelOptions.class, url, requestCallback);
    }

    @Override
    public void fetchRalvavelByIndex(int id, RequestDataCallback<AccosstingP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/reply_messages/delete");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", id + ""));
        HTTPCaller.Instance().post(AccosstingP.class, url, params, requestCallback);
    }

    @Override
    public void createUser(Map<String, String> map, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/update");
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) continue;
            nameValuePairs.add(new NameValuePair(entry.getKey(), entry.getValue()));
        }
        boolean isBackOnSubThread = false;
        boolean isNeedNotifyRetry = false;
        BasePresenter presenter = null;
        if (requestCallback != null) {
            isBackOnSubThread = requestCallback.isBackOnSubThread();
            isNeedNotifyRetry = requestCallback.isNeedNotifyRetry();
            presenter = requestCallback.getBindPresenter();
        }
        RequestDataCallback<User> wrapper = new RequestDataCallback<User>(isBackOnSubThread, isNeedNotifyRetry, presenter) {
            @Override
            public void dataCallback(User object) {
                if (object != null && object.getError() == 0) {
                    //保存用户信息
                    BaseRuntimeData.getInstance().setUser(object);
                }
                requestCallback.dataCallback(object);
            }
        };
        HTTPCaller.Instance().postFile(User.class, url, nameValuePairs, wrapper);
    }

    @Override
    public void requestDelete(String taskAction, RequestDataCallback<BaseProtocol> requestCallback) {
        if (!TextUtils.isEmpty(taskAction) && taskAction.startsWith("api://")) {
            String url = taskAction.replace("api://", "/");
            url = RuntimeData.getInstance().getURL(url);
            HTTPCaller.Instance().get(BaseProtocol.class, url, requestCallback);
        }
    }

    @Override
    public void fetchUserOptions(String optionType, RequestDataCallback<UserOptionP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/options");
        if (!TextUtils.isEmpty(optionType)) {
            url += "?option_type=" + optionType;
        }
        HTTPCaller.Instance().get(UserOptionP.class, url, requestCallback);
    }

    @Override
    public void loginThird(ThirdLogin object, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/third_auth");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("third_name", object.getThird_type_name()));
        if (!TextUtils.isEmpty(object.getAccess_token())) {
            nameValuePairs.add(new NameValuePair("access_token", object.getAccess_token()));
        }
        if (!TextUtils.isEmpty(object.getOpenid())) {
            nameValuePairs.add(new NameValuePair("openid", object.getOpenid()));
        }
        if (!TextUtils.isEmpty(object.getAppid())) {
            nameValuePairs.add(new NameValuePair("app_id", object.getAppid()));
        }
        MLog.d("XX", "openid:" + object.getOpenid() + ",app_id:" + object.getAppid());
        MLog.d("ansen", "openid:" + object.getOpenid() + ",app_id:" + object.getAppid());
        RequestDataCallback<User> wrapper = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {
                // A null reply is only logged; error 0 stores the login through applyLoginUser and
                // records a third-party login event. The caller's callback, when present, gets the
                // object in both cases.
                if (object == null) {
                    MLog.e("XX", "三方登录返回内容为Null");
                    MLog.e("ansen", "三方登录返回内容为Null");
                } else if (object.getError() == 0) {
                    //登录成功
                    applyLoginUser(UserApiImpl.this, object);
                    RuntimeData.getInstance().addStatisticalEvent("login", "third");
                }
                if (requestCallback != null) {
                    requestCallback.dataCallback(object);
                }
            }
        };

        HTTPCaller.Instance().post(User.class, url, nameValuePairs, wrapper);
    }

    @Override
    public void fetchChatAsk(RequestDataCallback<ChatAskP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/next_ask_cupid");
        HTTPCaller.Instance().get(ChatAskP.class, url, requestCallback);
    }

    @Override
    public void fetchFeedsPopup(String feedId, RequestDataCallback<FeedsGiftPopupP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/feeds/gift_popup");
        url += "?feed_id=" + feedId;
        HTTPCaller.Instance().get(FeedsGiftPopupP.class, url, requestCallback);
    }

    @Override
    public void fetchUserBy(String userId, String from, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/profile");

        if (!TextUtils.isEmpty(userId)) {
            url += "?user_id=" + userId;
        }
        if (!TextUtils.isEmpty(from)) {
            if (TextUtils.isEmpty(userId)){
                url += "?from=" + from;
            } else {
                url += "&from=" + from;
            }
        }
        RequestDataCallback<User> wrapper = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {
                // When the returned profile is the current user's, the video list held locally is
                // copied onto it before it replaces the stored user, so the video list survives
                // the refresh.
                if (object != null && object.isSuccess() && object.getId() == BaseRuntimeData.getInstance().getUser().getId()) {
                    //是自己的，需要保存自己信息
                    object.setVideoList(BaseRuntimeData.getInstance().getUser().getVideoList());
                    BaseRuntimeData.getInstance().setUser(object);
                }
                if (requestCallback != null) {
                    requestCallback.dataCallback(object);
                }
            }
        };
        HTTPCaller.Instance().get(User.class, url, wrapper);
    }

    @Override
    public void saveUsersSetting(int chatAssistant, int audioPrice, int videoPrice, RequestDataCallback<UsersSetting> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/setting");

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        //聊天助手
        if (chatAssistant != -1) {
            nameValuePairs.add(new NameValuePair("chat_assistant", chatAssistant + ""));
        }

        // 语音聊天价格
        if (audioPrice != -1) {
            nameValuePairs.add(new NameValuePair("audio_price", audioPrice + ""));
        }

        // 视频聊天价格
        if (videoPrice != -1) {
            nameValuePairs.add(new NameValuePair("video_price", videoPrice + ""));
        }

        HTTPCaller.Instance().post(UsersSetting.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchUserByKey(String userId, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("api/dialogs/once_and_again_call");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("user_ids", userId));
        HTTPCaller.Instance().post(User.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchCurrentUser(RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/random_nickname");
        List<NameValuePair> params = new ArrayList<>();
        HTTPCaller.Instance().post(User.class, url, params, requestCallback);
    }

    @Override
    public void fetchSmsToken(String smsType, String phoneNo, String telNo, RequestDataCallback<SmsToken> requestCallback) {
        String smsAuth = RuntimeData.getInstance().getURL("/api/users/send_auth_code");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("sms_type", smsType));
        nameValuePairs.add(new NameValuePair(true, "mobile", phoneNo));
        nameValuePairs.add(new NameValuePair("tel", telNo));
        HTTPCaller.Instance().post(SmsToken.class, smsAuth, nameValuePairs, requestCallback);
    }

    @Override
    public void requestByKey(String id, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/albums/delete");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(BaseProtocol.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchDynamicsByKey(DynamicListP object, String feedId, RequestDataCallback<DynamicListP> requestCallback) {

        String url = RuntimeData.getInstance().getURL("/api/feeds/comment_list");
        url += "?feed_id=" + feedId;
        int page = 1;
        if (object != null && object.getFeed_comments() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "&page=" + page;
        HTTPCaller.Instance().get(DynamicListP.class, url, requestCallback);
    }

    @Override
    public User getCurrentUser() {
        return BaseRuntimeData.getInstance().getUser();
    }

    @Override
    public void setCurrentUser(User user) {
        BaseRuntimeData.getInstance().setUser(user);
    }

    @Override
    public void request(String apiUrl, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/" + apiUrl.replace("api://", ""));
        HTTPCaller.Instance().get(BaseProtocol.class, url, requestCallback);
    }

    @Override
    public void fetchTotalsByName(String type, RequestDataCallback<TotalListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/rankings/fortune");
        url += "?type=" + type;
        HTTPCaller.Instance().get(TotalListP.class, url, requestCallback);
    }

    @Override
    public void registerUser(final String phoneNo, String smsNo, final String smsToken, String tel, String sex, RequestDataCallback<User> callback) {
        String url = RuntimeData.getInstance().getURL("/api/users/login");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair(true, "mobile", phoneNo));
        nameValuePairs.add(new NameValuePair("auth_code", smsNo));
        nameValuePairs.add(new NameValuePair("sms_token", smsToken));
        nameValuePairs.add(new NameValuePair("tel", tel));
        nameValuePairs.add(new NameValuePair("sex", sex));
        RequestDataCallback<User> wrapper = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {

                if (object != null && object.getError() == 0) {
                    //登录成功
                    applyLoginUser(UserApiImpl.this, object);
                    RuntimeData.getInstance().addStatisticalEvent("login", "phone");
                }
                callback.dataCallback(object);
            }
        };

        HTTPCaller.Instance().post(User.class, url, nameValuePairs, wrapper);
    }

    @Override
    public void fetchUserListByPage(UserListP object, RequestDataCallback<UserListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/user_search/visitors");
        int page = 1;
        if (object != null && object.getUsers() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(UserListP.class, url, requestCallback);
    }

    @Override
    public void fetchLike(final String id, final String from, RequestDataCallback<Like> requestCallback) {
        String url = "";
        if ("from_album".equals(from)) {
            url = RuntimeData.getInstance().getURL("/api/albums/like");
        } else if ("from_dynamic".equals(from)) {
            url = RuntimeData.getInstance().getURL("/api/feeds/like");
        } else if ("from_audio".equals(from)) {

        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("id", id));

        RequestDataCallback<Like> wrapper = new RequestDataCallback<Like>() {
            @Override
            public void dataCallback(Like object) {
                // Only feed likes touch the cache: the like count comes from the reply while the
                // like flag is set true directly rather than read from it.
                if ("from_dynamic".equals(from) && object != null && object.isSuccess()) {
                    //点赞成功之后，更新对应动态缓存的点赞状态
                    String key = BaseRuntimeData.getInstance().getUser().getId() + "_" + id;
                    Dynamic data = AppApi.getAppServiceImpl().getCachedDynamic(key);
                    if (data != null) {
                        //数据已存在，不需要缓存
                        data.setLike_num(object.getLike_num());
                        data.setIs_like(true);
                    }
                }
                requestCallback.dataCallback(object);
            }
        };
        HTTPCaller.Instance().post(Like.class, url, nameValuePairs, wrapper);
    }

    @Override
    public void requestByStatus(int userId, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/friends/black");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("user_id", String.valueOf(userId)));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void uploadIdCard(String certName, String certNo, String holdImageUrl, String faceImageUrl, RequestDataCallback<UploadIdCard> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/id_cards/create");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("cert_name", certName));
        nameValuePairs.add(new NameValuePair("cert_no", certNo));
        nameValuePairs.add(new NameValuePair("face_image_oss_url", faceImageUrl));
        nameValuePairs.add(new NameValuePair("hold_image_oss_url", holdImageUrl));
        HTTPCaller.Instance().postFile(UploadIdCard.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchReplyImages(RequestDataCallback<ReplyImageListP> requestCallback) {
        String smsAuth = RuntimeData.getInstance().getURL("/api/reply_messages/images");
        HTTPCaller.Instance().get(ReplyImageListP.class, smsAuth, requestCallback);
    }

    @Override
    public void requestByToken(String id, RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/feeds/delete");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("id", id));
        MLog.i("zyc", "id--->" + id);
        HTTPCaller.Instance().post(BaseProtocol.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void fetchDynamicById(String id, RequestDataCallback<Dynamic> requestCallback) {
        fetchDynamic("", id, requestCallback);
    }

    @Override
    public void requestSimple(String from, final RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/finish_novice_guide");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("from", from));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public boolean isLoggedIn() {
        return RuntimeData.getInstance().getLoginStatus();
    }

    @Override
    public void fetchFishes(int top, String from, RequestDataCallback<FishesP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/fishes");
        url += "?top=" + top;
        if (!TextUtils.isEmpty(from)) {
            url += "&from=" + from;
        }
        HTTPCaller.Instance().get(FishesP.class, url, requestCallback);
    }

    @Override
    public void fetchGiftJallalixByCount(final String from, final int userId, final RequestDataCallback<GiftJallalix> requestCallback) {
        //需要弹框确认后才能搭讪，用户可选择下次不再提示
        if (BaseRuntimeData.getInstance().getUser().getSex() == 0
                && !AppApi.getAppServiceImpl().isAuthVersion()) {
            if (SPManager.getInstance().getBoolean("jallalix_next_show_tip")) {
                fetchGiftJallalix(from, userId, "", requestCallback);
                return;
            }
            // Continue sends the request and saves the checkbox state, so a ticked box skips the
            // dialog next time; give up only saves the checkbox, and the caller's callback is
            // never called.
            JallaLixDialog dialog = new JallaLixDialog(BaseRuntimeData.getInstance().getCurrentActivity());
            dialog.setListener(new JallaLixDialog.JallaLixListener() {
                @Override
                public void onContinue(boolean isSelected) {
                    fetchGiftJallalix(from, userId, "", requestCallback);
                    SPManager.getInstance().putBoolean("jallalix_next_show_tip", isSelected);
                }

                @Override
                public void onGiveUp(boolean isSelected) {
                    SPManager.getInstance().putBoolean("jallalix_next_show_tip", isSelected);
                }
            });
            dialog.show();
        } else {
            fetchGiftJallalix(from, userId, "", requestCallback);
        }
    }

    @Override
    public void fetchUserProfile(RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/fast_messages");
        HTTPCaller.Instance().get(User.class, url, requestCallback);
    }

    @Override
    public void updateCommonWord(CommondWordP object, RequestDataCallback<CommondWordP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/fast_words");
        int page = 1;
        if (object != null && object.getFast_words() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(CommondWordP.class, url, requestCallback);
    }

    @Override
    public void fetchUserAudiosBy(int id, String contentType, String content, String file, int duration, RequestDataCallback<UserAudios> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/user_audios/update");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", id + ""));
        params.add(new NameValuePair("content_type", contentType));
        params.add(new NameValuePair("content", content));
        params.add(new NameValuePair("file_oss_url", file));
        params.add(new NameValuePair("duration", duration + ""));
        HTTPCaller.Instance().post(UserAudios.class, url, params, requestCallback);
    }

    @Override
    public void fetchRalvavelList(RequestDataCallback<AccosstingP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/ring_messages");
        HTTPCaller.Instance().get(AccosstingP.class, url, requestCallback);
    }

    @Override
    public void updateRalvavelList(List<RingMessage> messages, RequestDataCallback<AccosstingP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/ring_messages/update");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("ring_messages", JsonUtil.toJSONString(messages)));
        HTTPCaller.Instance().post(AccosstingP.class, url, params, requestCallback);
    }

    @Override
    public void fetchCoverVideo(String file, String length, RequestDataCallback<CoverVideo> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/upload_video");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("cover_video_oss_url", file));
        if (length != null) {
            params.add(new NameValuePair("duration", length));
        }
        HTTPCaller.Instance().post(CoverVideo.class, url, params, requestCallback);
    }

    @Override
    public void updateUserInfo(String smsToken, String smsNo, String phoneNo, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/contact_auth");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("third_name", "mobile"));
        if (!TextUtils.isEmpty(smsToken)) {
            params.add(new NameValuePair("sms_token", smsToken));
        }
        if (!TextUtils.isEmpty(smsNo)) {
            params.add(new NameValuePair("auth_code", smsNo));
        }
        if (!TextUtils.isEmpty(phoneNo)) {
            params.add(new NameValuePair(true, "mobile", phoneNo));
        }
        HTTPCaller.Instance().post(User.class, url, params, requestCallback);
    }

    @Override
    public void fetchRalvavelWithKeys(String phoneNo, String smsToken, String smsNo, RequestDataCallback<AccosstingP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/mobile_auth");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair(true, "mobile", phoneNo));
        params.add(new NameValuePair("sms_token", smsToken));
        params.add(new NameValuePair("auth_code", smsNo));
        HTTPCaller.Instance().post(AccosstingP.class, url, params, requestCallback);
    }

    @Override
    public void sendRequest(String userId, String type, String content, int black, String fileOssUrl, String mobile, RequestDataCallback<BaseProtocol> requestCallback) {

        String url = RuntimeData.getInstance().getURL("/api/users/complain");
        List<NameValuePair> params = new ArrayList<>();
        if (!TextUtils.isEmpty(userId)){
            params.add(new NameValuePair("user_id", userId));
        }

        params.add(new NameValuePair("type", type));
        if (!TextUtils.isEmpty(content)) {
            params.add(new NameValuePair("content", content));
        }
        if (black == 1) {
            params.add(new NameValuePair("black", black + ""));
        }

        if (!TextUtils.isEmpty(fileOssUrl)) {
            params.add(new NameValuePair("file_oss_url", fileOssUrl));
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.add(new NameValuePair("mobile", mobile));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void fetchUserListAll(UserListP object, RequestDataCallback<UserListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/user_search/video_dating");
        int page = 1;
        if (object != null && object.getUsers() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(UserListP.class, url, requestCallback);
    }

    @Override
    public void fetchStatusResult(RequestDataCallback<GeneralResultP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/logout");

        boolean isBackOnSubThread = false;
        boolean isNeedNotifyRetry = false;
        BasePresenter presenter = null;
        if (requestCallback != null) {
            isBackOnSubThread = requestCallback.isBackOnSubThread();
            isNeedNotifyRetry = requestCallback.isNeedNotifyRetry();
            presenter = requestCallback.getBindPresenter();
        }
        RequestDataCallback<GeneralResultP> wrapper = new RequestDataCallback<GeneralResultP>(isBackOnSubThread, isNeedNotifyRetry, presenter) {
            @Override
            public void dataCallback(GeneralResultP object) {
                if (object != null && object.getError() == 0) {
                    RuntimeData.getInstance().setUserId("");
                    RuntimeData.getInstance().setSid(object.getSid());
                    RuntimeData.getInstance().setLoginStatus(false);
                    BaseRuntimeData.getInstance().setLoginStatus(false);
                }
                if (requestCallback != null) {
                    requestCallback.dataCallback(object);
                }
            }
        };
        HTTPCaller.Instance().get(GeneralResultP.class, url, wrapper);
    }

    @Override
    public void fetchRealPersonAuth(String file, RequestDataCallback<RealPersonAuth> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/real_person_auth");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(file)) {
            nameValuePairs.add(new NameValuePair("file_oss_url", file));
        }
        HTTPCaller.Instance().post(RealPersonAuth.class, url, nameValuePairs, requestCallback);
    }

    @Override
    public void submitRequest(String type, String status, String weixinNo, String userId, String chatId, RequestDataCallback<BaseProtocol> requestCallback) {

        String url = RuntimeData.getInstance().getURL("/api/chats/response");
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("type", type));
        params.add(new NameValuePair("status", status));
        params.add(new NameValuePair("weixin_no", weixinNo));
        params.add(new NameValuePair("user_id", userId));
        params.add(new NameValuePair("chat_id", chatId));
        HTTPCaller.Instance().post(BaseProtocol.class, url, params, requestCallback);
    }

    @Override
    public void fetchDynamicList(DynamicListP object, RequestDataCallback<DynamicListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/feeds/notices");
        int page = 1;
        if (object != null && object.getNotices() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(DynamicListP.class, url, requestCallback);
    }

    @Override
    public void fetchSignIn(RequestDataCallback<SignIn> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/daily_bonus/create");
        ArrayList<NameValuePair> params = new ArrayList<>();
        HTTPCaller.Instance().post(SignIn.class, url, params, requestCallback);
    }

    @Override
    public void fetchTasks(RequestDataCallback<TaskListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/tasks/popup");
        HTTPCaller.Instance().get(TaskListP.class, url, requestCallback);
    }

    @Override
    public void requestByPhone(String userId, final RequestDataCallback<BaseProtocol> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/ask_cupid") + "?user_id=" + userId;
        HTTPCaller.Instance().get(BaseProtocol.class, url, requestCallback);
    }

    @Override
    public void fetchUserListByKey(String type, RequestDataCallback<UserListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/guards") + "?type=" + type;
        HTTPCaller.Instance().get(UserListP.class, url, requestCallback);
    }

    /**
     * Stores a successful login: session id, user id as text, the User and BaseRuntimeData's login
     * flag, then the profile-complete preference; only after these does it send the push token and
     * check in with status "1", with an empty callback and a null callback respectively.
     */
    public final void saveLoginState(User user) {
        RuntimeData.getInstance().setSid(user.getSid());
        RuntimeData.getInstance().setUserId(user.getId() + "");
        BaseRuntimeData.getInstance().setUser(user);
        BaseRuntimeData.getInstance().setLoginStatus(true);
        // What the launcher reads at the next start to go to the main tabs, not the first profile.
        SPManager.getInstance().putBoolean("complete_profile", user.isIs_profile_complete());
        submitByName(RuntimeData.getInstance().getCid(), new RequestDataCallback<GeneralResultP>() {
        });
        checkIn("1", null);
    }


    @Override
    public void fetchRealPersonStatus(RequestDataCallback<RealPersonAuth> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/real_person_auth");
        HTTPCaller.Instance().get(RealPersonAuth.class, url, requestCallback);
    }

    @Override
    public void updateUserBy(String token, String type, String sex, RequestDataCallback<User> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/once_login");
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new NameValuePair("token", token));
        nameValuePairs.add(new NameValuePair("type", type));
        if (!TextUtils.isEmpty(sex)) {
            nameValuePairs.add(new NameValuePair("sex", sex));
        }
        RequestDataCallback<User> wrapper = new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User object) {

                if (object != null && object.getError() == 0) {
                    //登录成功
                    applyLoginUser(UserApiImpl.this, object);
                    RuntimeData.getInstance().addStatisticalEvent("login", "phone");
                }
                requestCallback.dataCallback(object);
            }
        };

        HTTPCaller.Instance().post(User.class, url, nameValuePairs, wrapper);
    }

    @Override
    public void fetchUserListNext(UserListP object, RequestDataCallback<UserListP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/blacks");
        int page = 1;
        if (object != null && object.getUsers() != null) {
            if (object.getCurrent_page() != 0) {
                page = object.getCurrent_page() + 1 >= object.getTotal_page() ? object.getTotal_page() : object.getCurrent_page() + 1;
            }
        }
        url += "?page=" + page;
        HTTPCaller.Instance().get(UserListP.class, url, requestCallback);
    }

    @Override
    public void fetchCommonWordByType(int id, RequestDataCallback<CommondWordP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/fast_words/delete");
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", String.valueOf(id)));
        HTTPCaller.Instance().post(CommondWordP.class, url, params, requestCallback);
    }

    @Override
    public void fetchAvatars(RequestDataCallback<Avatars> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/users/avatars");
        HTTPCaller.Instance().get(Avatars.class, url, requestCallback);
    }

    @Override
    public void fetchSelfUser(RequestDataCallback<User> requestCallback) {
        // Empty user id and from make fetchUserBy request the bare profile url, which fetches and
        // saves the logged-in user's own profile.
        fetchUserBy("","",requestCallback);
    }

    @Override
    public void submitFeedback(String id, String from, String type, RequestDataCallback<GeneralResultP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/fishes/report");
        url += "?type=" + (TextUtils.isEmpty(type) ? "click" : type);
        url += "&id=" + id;
        if (!TextUtils.isEmpty(from)) {
            url += "&from=" + from;
        }
        HTTPCaller.Instance().get(GeneralResultP.class, url, requestCallback);
    }

    @Override
    public void fetchChatSpeed(RequestDataCallback<ChatSpeedP> requestCallback) {
        String url = RuntimeData.getInstance().getURL("/api/chats/match_popup");
        HTTPCaller.Instance().get(ChatSpeedP.class, url, requestCallback);
    }

}
