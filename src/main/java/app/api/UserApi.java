package app.api;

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

import java.util.List;
import java.util.Map;

/**
 * Large user, profile and feed request contract; parameters named callback or callbackData are
 * often plain values or data objects, while the real callback is always the last argument.
 */
public interface UserApi {
    /**
     * Request routed by an int type together with entity and params strings.
     */
    void requestWithType(int type, String entity, String params, RequestDataCallback<BaseProtocol> data);

    void requestByCode(int type, String key, RequestDataCallback<BaseProtocol> data);

    void requestWall(String key, RequestDataCallback<BaseProtocol> data);

    /**
     * The data object passed in has the same type as the result the callback receives.
     */
    void updateCommonWord(CommondWordP callbackData, RequestDataCallback<CommondWordP> data);

    void updateUserInfo(String id, String callback, String entity, RequestDataCallback<User> data);

    /**
     * This method and the next differ only by a leading index argument.
     */
    void fetchUserAudios(String callback, String userId, String input, int gift, RequestDataCallback<UserAudios> data);

    void fetchUserAudiosBy(int index, String callback, String userId, String input, int gift, RequestDataCallback<UserAudios> data);

    void requestDelete(String input, RequestDataCallback<BaseProtocol> data);

    void requestByCount(int count, RequestDataCallback<BaseProtocol> data);

    void fetchRalvavelBy(int num, String entity, String callback, String userId, int count, RequestDataCallback<AccosstingP> data);

    void fetchSmsToken(String mobile, String entity, String deviceToken, RequestDataCallback<SmsToken> data);

    void fetchRadioHeadlines(RequestDataCallback<RadioHeadlineP> data);

    void fetchBatchRing(String callback, String userId, String inviteId, String level, RequestDataCallback<BatchRing> data);

    /**
     * Every argument except log is a string, including the times and the day of the week.
     */
    void sendRequest(String logCTime, String userId, String id, int log, String calendar, String dayOfWeek, RequestDataCallback<BaseProtocol> data);

    /**
     * Unlike every other method here, the callback comes before the type argument.
     */
    void fetchCometUrl(RequestDataCallback<CometUrl> data, int type);

    void updateUser(User user, String userId, RequestDataCallback<User> data);

    void fetchPrinoLia(String userId, String key, PrinoLiaListP callbackData, RequestDataCallback<PrinoLiaListP> data);

    /**
     * Synchronous; it returns the current user directly with no callback.
     */
    User getCurrentUser();

    void fetchUserByKey(String userId, RequestDataCallback<User> data);

    /**
     * Several list methods take a UserListP and return the same type through their callback; the
     * one passed in carries request data.
     */
    void fetchUserList(UserListP callbackData, RequestDataCallback<UserListP> data);

    void fetchUserProfile(RequestDataCallback<User> data);

    void fetchChatAsk(RequestDataCallback<ChatAskP> data);

    void fetchLevelOptions(String userId, RequestDataCallback<LevelOptions> data);

    /**
     * Registration that takes device id, device token and ifa strings.
     */
    void registerUser(String id, String entity, String deviceId, String deviceToken, String ifa, RequestDataCallback<User> data);

    /**
     * Form fields go in as a map of string keys to string values.
     */
    void createUser(Map<String, String> formData, RequestDataCallback<User> data);

    void checkIn(String input, RequestDataCallback<GeneralResultP> data);

    void fetchStatusResult(RequestDataCallback<GeneralResultP> data);

    void fetchComment(String callbackData, RequestDataCallback<DynamicComment> data);

    void fetchAvatars(RequestDataCallback<Avatars> data);

    void fetchTotals(String input, RequestDataCallback<TotalListP> data);

    void fetchFastWords(RequestDataCallback<FastWordListP> data);

    void fetchSignInList(RequestDataCallback<SignInListP> data);

    void requestByType(int type, RequestDataCallback<BaseProtocol> data);

    void requestByStatus(int index, RequestDataCallback<BaseProtocol> data);

    void fetchTotalsByName(String list, RequestDataCallback<TotalListP> data);

    void requestByName(String name, RequestDataCallback<BaseProtocol> data);

    void requestByKey(String id, RequestDataCallback<BaseProtocol> data);

    void fetchAlbumsByUser(String userId, RequestDataCallback<AlbumListP> data);

    void fetchCoverVideo(String userId, String callback, RequestDataCallback<CoverVideo> data);

    void fetchDynamic(String callback, String userId, RequestDataCallback<Dynamic> data);

    void updateUserBy(String id, String userId, String key, RequestDataCallback<User> data);

    void fetchFeedsPopup(String callback, RequestDataCallback<FeedsGiftPopupP> data);

    void fetchTasks(RequestDataCallback<TaskListP> data);

    void fetchFishes(int userId, String callback, RequestDataCallback<FishesP> data);

    void submitFeedback(String userId, String callback, String entity, RequestDataCallback<GeneralResultP> data);

    void fetchRalvavel(RequestDataCallback<AccosstingP> data);

    void updateProfile(String keys, String userId, String callback, String entity, String avatarUrl, RequestDataCallback<User> data);

    void loginThird(ThirdLogin callbackData, RequestDataCallback<User> data);

    void submitForm(Map<String, String> formData, RequestDataCallback<GeneralResultP> data);

    void fetchGiftJallalix(String name, int count, String entity, RequestDataCallback<GiftJallalix> data);

    void fetchGiftJallalixByCount(String name, int count, RequestDataCallback<GiftJallalix> data);

    void fetchReplyImages(RequestDataCallback<ReplyImageListP> data);

    void fetchFeedReward(String userId, RequestDataCallback<FeedRewardP> data);

    void fetchRemark(String homeName, String callback, RequestDataCallback<Remark> data);

    void fetchRalvavelByIndex(int menu, RequestDataCallback<AccosstingP> data);

    void fetchUserListAll(UserListP callbackData, RequestDataCallback<UserListP> data);

    void fetchUserBy(String homeName, String callback, RequestDataCallback<User> data);

    void fetchDynamicById(String callback, RequestDataCallback<Dynamic> data);

    void fetchDynamicConfig(RequestDataCallback<DynamicConfiguration> data);

    void fetchSelfUser(RequestDataCallback<User> data);

    void fetchRalvavelWith(String id, String callback, String name, int data2, RequestDataCallback<AccosstingP> data);

    void fetchUserListByPage(UserListP callbackData, RequestDataCallback<UserListP> data);

    void fetchUserListByKey(String callback, RequestDataCallback<UserListP> data);

    void fetchAlbums(String callback, RequestDataCallback<AlbumListP> data);

    void fetchLoversGift(String userId, RequestDataCallback<LoversGift> data);

    void fetchChatSpeed(RequestDataCallback<ChatSpeedP> data);

    void fetchBatchFollow(RequestDataCallback<BatchFollowP> data);

    void syncUserList(UserListP callbackData, RequestDataCallback<UserListP> data);

    void fetchCommonWord(String callback, RequestDataCallback<CommondWordP> data);

    void fetchGeneralResult(RequestDataCallback<GeneralResultP> data);

    void fetchCommonWordByType(int type, RequestDataCallback<CommondWordP> data);

    void fetchUsersSetting(int type, RequestDataCallback<UsersSetting> data);

    /**
     * The callback parameter here is named user2, yet it still receives the UsersSetting result.
     */
    void saveUsersSetting(int type, int amount, int input, RequestDataCallback<UsersSetting> user2);

    void fetchRalvavelList(RequestDataCallback<AccosstingP> data);

    /** Saves one's accost words as the list holds them (each edited, or taken off); answers the saved list. */
    void updateRalvavelList(List<RingMessage> messages, RequestDataCallback<AccosstingP> data);

    void publishDynamic(String callback, String entity, String lat, String lng, String channelKey, int num, RequestDataCallback<Dynamic> data);

    /**
     * Takes the ID card images as front and reverse URL strings, not file uploads.
     */
    void uploadIdCard(String name, String idCardNumber, String idFrontUrl, String idReverseUrl, RequestDataCallback<UploadIdCard> data);

    void updateUserMap(String userId, Map<String, String> formData, RequestDataCallback<User> data);

    /**
     * A string parameter is named data here, so the callback is named data2.
     */
    void submitRequest(String homeName, String callback, String data, String gifts, String entity, RequestDataCallback<BaseProtocol> data2);

    void requestByToken(String logTime, RequestDataCallback<BaseProtocol> data);

    void fetchRealPersonAuth(String input, RequestDataCallback<RealPersonAuth> data);

    void fetchGuardPopup(String callbackData, RequestDataCallback<GuardPopup> data);

    void postComment(String callbackData, String id, String entity, String name, String userId, RequestDataCallback<DynamicComment> data);

    void fetchSignIn(RequestDataCallback<SignIn> data);

    void fetchRalvavelWithKeys(String id, String callback, String userId, RequestDataCallback<AccosstingP> data);

    void requestByPhone(String phone, RequestDataCallback<BaseProtocol> data);

    void fetchDynamicList(DynamicListP callbackData, RequestDataCallback<DynamicListP> data);

    /**
     * Synchronous check with no callback.
     */
    boolean isLoggedIn();

    void requestSimple(String input, RequestDataCallback<BaseProtocol> data);

    void fetchDynamicsByKey(DynamicListP callbackData, String homeName, RequestDataCallback<DynamicListP> data);

    void requestBase(RequestDataCallback<BaseProtocol> data);

    void fetchUser(String callback, RequestDataCallback<User> data);

    void fetchDynamicsPage(String callback, DynamicListP callbackData, RequestDataCallback<DynamicListP> data);

    void fetchRealPersonStatus(RequestDataCallback<RealPersonAuth> data);

    void fetchGiftNaming(String userId, String callback, RequestDataCallback<GiftNameingP> data);

    void submitByName(String name, RequestDataCallback<GeneralResultP> data);

    void fetchUserListNext(UserListP callbackData, RequestDataCallback<UserListP> data);

    void fetchReward(RequestDataCallback<RewardP> data);

    void fetchUserOptions(String callback, RequestDataCallback<UserOptionP> data);

    void fetchLike(String userId, String callback, RequestDataCallback<Like> data);

    /**
     * Despite its name, this method takes an int count.
     */
    void requestByFlag(int count, RequestDataCallback<BaseProtocol> data);

    void fetchGeneral(RequestDataCallback<GeneralResultP> data);

    void requestJoin(String name, String first, RequestDataCallback<BaseProtocol> data);

    void fetchCurrentUser(RequestDataCallback<User> data);

    /**
     * Sends the request an api:// url names (api://users/x?a=1 asks /api/users/x?a=1).
     */
    void request(String apiUrl, RequestDataCallback<BaseProtocol> data);

    void setCurrentUser(User user);
}
