/*
 * Contract for user-side requests: login and registration by phone or third party, profile and
 * settings updates, SMS tokens, feeds (dynamics) and comments, albums, audio, real-person and
 * ID-card checks, tasks, sign-ins and gifts, plus a synchronous current-user slot read by
 * getCurrentUser and isLoggedIn and written by setCurrentUser. Every method that takes a
 * RequestDataCallback returns void and hands its result to that callback, typed by the expected
 * protocol or bean class. AppApi.getUserApi returns app.api2.UserApiImpl's singleton, and several
 * list calls also pass the list object alongside the callback.
 */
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
 * Large user, profile and feed request contract.
 */
public interface UserApi {
    /**
     * Request with an int id together with type and user id strings.
     */
    void requestWithType(int id, String type, String userId, RequestDataCallback<BaseProtocol> data);

    void requestByCode(int num, String content, RequestDataCallback<BaseProtocol> data);

    void requestWall(String starUrl, RequestDataCallback<BaseProtocol> data);

    void updateCommonWord(CommondWordP object, RequestDataCallback<CommondWordP> data);

    /**
     * Takes token, code, then phone number, the reverse of registerUser's phone, code, token
     * order; all three are Strings, so a swapped call still compiles.
     */
    void updateUserInfo(String smsToken, String smsNo, String phoneNo, RequestDataCallback<User> data);

    /**
     * This method and the next differ only by a leading id argument.
     */
    void fetchUserAudios(String contentType, String content, String file, int duration, RequestDataCallback<UserAudios> data);

    /**
     * Takes the same five trailing arguments as fetchRalvavelBy, which answers an AccosstingP
     * instead of UserAudios.
     */
    void fetchUserAudiosBy(int id, String contentType, String content, String file, int duration, RequestDataCallback<UserAudios> data);

    /**
     * Named for deleting but takes a taskAction string, the same argument fetchFeedReward takes.
     */
    void requestDelete(String taskAction, RequestDataCallback<BaseProtocol> data);

    /**
     * One of four calls taking only an int user id and answering BaseProtocol, with requestByType,
     * requestByStatus and requestByFlag; they differ only by name, so picking the wrong one still
     * compiles.
     */
    void requestByCount(int userId, RequestDataCallback<BaseProtocol> data);

    void fetchRalvavelBy(int id, String contentType, String content, String file, int duration, RequestDataCallback<AccosstingP> data);

    void fetchSmsToken(String smsType, String phoneNo, String telNo, RequestDataCallback<SmsToken> data);

    void fetchRadioHeadlines(RequestDataCallback<RadioHeadlineP> data);

    /**
     * Here userIds is a single String rather than a collection.
     */
    void fetchBatchRing(String userIds, String from, String action, String content, RequestDataCallback<BatchRing> data);

    /**
     * The int black sits between String arguments; the other five are Strings, so their order must
     * match the declaration exactly.
     */
    void sendRequest(String userId, String type, String content, int black, String fileOssUrl, String mobile, RequestDataCallback<BaseProtocol> data);

    /**
     * The only call here whose callback comes before another argument, the int type.
     */
    void fetchCometUrl(RequestDataCallback<CometUrl> data, int type);

    void updateUser(User user, String file, RequestDataCallback<User> data);

    /**
     * Passes a PrinoLiaListP alongside the callback of the same type, as the list fetches below do
     * with UserListP and DynamicListP.
     */
    void fetchPrinoLia(String userId, String type, PrinoLiaListP object, RequestDataCallback<PrinoLiaListP> data);

    /**
     * Synchronous, unlike the callback methods, and it pairs with setCurrentUser.
     */
    User getCurrentUser();

    void fetchUserByKey(String userId, RequestDataCallback<User> data);

    /**
     * One of five calls with the identical (UserListP, UserListP callback) signature, with
     * fetchUserListAll, fetchUserListByPage, syncUserList and fetchUserListNext; the name alone
     * selects the request.
     */
    void fetchUserList(UserListP object, RequestDataCallback<UserListP> data);

    void fetchUserProfile(RequestDataCallback<User> data);

    void fetchChatAsk(RequestDataCallback<ChatAskP> data);

    void fetchLevelOptions(String type, RequestDataCallback<LevelOptions> data);

    /**
     * Phone login that takes mobile, SMS code, SMS token, tel and sex strings.
     */
    void registerUser(String phoneNo, String smsNo, String smsToken, String tel, String sex, RequestDataCallback<User> data);

    /**
     * Takes the fields as a string map, so the key names are not checked at compile time.
     */
    void createUser(Map<String, String> map, RequestDataCallback<User> data);

    void checkIn(String clientStatus, RequestDataCallback<GeneralResultP> data);

    void fetchStatusResult(RequestDataCallback<GeneralResultP> data);

    void fetchComment(String commentId, RequestDataCallback<DynamicComment> data);

    void fetchAvatars(RequestDataCallback<Avatars> data);

    void fetchTotals(String type, RequestDataCallback<TotalListP> data);

    void fetchFastWords(RequestDataCallback<FastWordListP> data);

    void fetchSignInList(RequestDataCallback<SignInListP> data);

    void requestByType(int userId, RequestDataCallback<BaseProtocol> data);

    void requestByStatus(int userId, RequestDataCallback<BaseProtocol> data);

    /**
     * Same signature as fetchTotals, a type String and a TotalListP callback; only the name tells
     * them apart.
     */
    void fetchTotalsByName(String type, RequestDataCallback<TotalListP> data);

    /**
     * Takes userIds as one String, as fetchBatchRing does.
     */
    void requestByName(String userIds, RequestDataCallback<BaseProtocol> data);

    void requestByKey(String id, RequestDataCallback<BaseProtocol> data);

    void fetchAlbumsByUser(String userId, RequestDataCallback<AlbumListP> data);

    /**
     * The video length goes as a String, not a number.
     */
    void fetchCoverVideo(String file, String length, RequestDataCallback<CoverVideo> data);

    void fetchDynamic(String from, String dynamicId, RequestDataCallback<Dynamic> data);

    void updateUserBy(String token, String type, String sex, RequestDataCallback<User> data);

    void fetchFeedsPopup(String feedId, RequestDataCallback<FeedsGiftPopupP> data);

    void fetchTasks(RequestDataCallback<TaskListP> data);

    void fetchFishes(int top, String from, RequestDataCallback<FishesP> data);

    void submitFeedback(String id, String from, String type, RequestDataCallback<GeneralResultP> data);

    /**
     * First of seven calls answering AccosstingP, which differ by arguments: none here and in
     * fetchRalvavelList, an int id in fetchRalvavelByIndex, a content, file and duration set with
     * or without a leading id, a message list in updateRalvavelList, or phone, SMS token and code.
     */
    void fetchRalvavel(RequestDataCallback<AccosstingP> data);

    /**
     * Five String arguments, the length and mp3Lasttime included, so argument order is the only
     * guard against a swap.
     */
    void updateProfile(String id, String type, String path, String length, String mp3Lasttime, RequestDataCallback<User> data);

    void loginThird(ThirdLogin object, RequestDataCallback<User> data);

    void submitForm(Map<String, String> params, RequestDataCallback<GeneralResultP> data);

    void fetchGiftJallalix(String from, int userId, String feedId, RequestDataCallback<GiftJallalix> data);

    /**
     * Same as fetchGiftJallalix without the feedId argument.
     */
    void fetchGiftJallalixByCount(String from, int userId, RequestDataCallback<GiftJallalix> data);

    void fetchReplyImages(RequestDataCallback<ReplyImageListP> data);

    void fetchFeedReward(String taskAction, RequestDataCallback<FeedRewardP> data);

    void fetchRemark(String uid, String remark, RequestDataCallback<Remark> data);

    void fetchRalvavelByIndex(int id, RequestDataCallback<AccosstingP> data);

    void fetchUserListAll(UserListP object, RequestDataCallback<UserListP> data);

    void fetchUserBy(String userId, String from, RequestDataCallback<User> data);

    void fetchDynamicById(String id, RequestDataCallback<Dynamic> data);

    void fetchDynamicConfig(RequestDataCallback<DynamicConfiguration> data);

    void fetchSelfUser(RequestDataCallback<User> data);

    /**
     * Same as fetchRalvavelBy without the leading int id.
     */
    void fetchRalvavelWith(String contentType, String content, String file, int duration, RequestDataCallback<AccosstingP> data);

    void fetchUserListByPage(UserListP object, RequestDataCallback<UserListP> data);

    void fetchUserListByKey(String type, RequestDataCallback<UserListP> data);

    void fetchAlbums(String file, RequestDataCallback<AlbumListP> data);

    void fetchLoversGift(String userId, RequestDataCallback<LoversGift> data);

    void fetchChatSpeed(RequestDataCallback<ChatSpeedP> data);

    void fetchBatchFollow(RequestDataCallback<BatchFollowP> data);

    void syncUserList(UserListP object, RequestDataCallback<UserListP> data);

    void fetchCommonWord(String content, RequestDataCallback<CommondWordP> data);

    void fetchGeneralResult(RequestDataCallback<GeneralResultP> data);

    void fetchCommonWordByType(int id, RequestDataCallback<CommondWordP> data);

    void fetchUsersSetting(int chatPrice, RequestDataCallback<UsersSetting> data);

    /**
     * Three int arguments in the order chat assistant, audio price, video price; swapping the two
     * prices still compiles.
     */
    void saveUsersSetting(int chatAssistant, int audioPrice, int videoPrice, RequestDataCallback<UsersSetting> data);

    void fetchRalvavelList(RequestDataCallback<AccosstingP> data);

    /** Saves one's accost words as the list holds them (each edited, or taken off); answers the saved list. */
    void updateRalvavelList(List<RingMessage> messages, RequestDataCallback<AccosstingP> data);

    /**
     * The only int is fileType; duration goes as a String here, unlike the int duration of
     * fetchUserAudios.
     */
    void publishDynamic(String content, String city, String audioUrl, String duration, String fileUrl, int fileType, RequestDataCallback<Dynamic> data);

    /**
     * Takes the ID card images as URL strings, not file uploads.
     */
    void uploadIdCard(String certName, String certNo, String holdImageUrl, String faceImageUrl, RequestDataCallback<UploadIdCard> data);

    void updateUserMap(String type, Map<String, String> map, RequestDataCallback<User> data);

    void submitRequest(String type, String status, String weixinNo, String userId, String chatId, RequestDataCallback<BaseProtocol> data);

    void requestByToken(String id, RequestDataCallback<BaseProtocol> data);

    void fetchRealPersonAuth(String file, RequestDataCallback<RealPersonAuth> data);

    void fetchGuardPopup(String userId, RequestDataCallback<GuardPopup> data);

    /**
     * Five String arguments in feed, user, reply user, comment, message order.
     */
    void postComment(String feedId, String userId, String replyUserId, String commentId, String message, RequestDataCallback<DynamicComment> data);

    void fetchSignIn(RequestDataCallback<SignIn> data);

    /**
     * Takes phone, token, code, yet another order than registerUser (phone, code, token) and
     * updateUserInfo (token, code, phone).
     */
    void fetchRalvavelWithKeys(String phoneNo, String smsToken, String smsNo, RequestDataCallback<AccosstingP> data);

    void requestByPhone(String userId, RequestDataCallback<BaseProtocol> data);

    void fetchDynamicList(DynamicListP object, RequestDataCallback<DynamicListP> data);

    boolean isLoggedIn();

    void requestSimple(String from, RequestDataCallback<BaseProtocol> data);

    void fetchDynamicsByKey(DynamicListP object, String feedId, RequestDataCallback<DynamicListP> data);

    void requestBase(RequestDataCallback<BaseProtocol> data);

    /**
     * Same signature as fetchUserByKey.
     */
    void fetchUser(String userId, RequestDataCallback<User> data);

    /**
     * Third DynamicListP fetch; here the extra String (url) comes before the list object, while
     * fetchDynamicsByKey puts its feedId after it.
     */
    void fetchDynamicsPage(String url, DynamicListP object, RequestDataCallback<DynamicListP> data);

    void fetchRealPersonStatus(RequestDataCallback<RealPersonAuth> data);

    void fetchGiftNaming(String userId, String giftId, RequestDataCallback<GiftNameingP> data);

    void submitByName(String pushToken, RequestDataCallback<GeneralResultP> data);

    void fetchUserListNext(UserListP object, RequestDataCallback<UserListP> data);

    void fetchReward(RequestDataCallback<RewardP> data);

    void fetchUserOptions(String optionType, RequestDataCallback<UserOptionP> data);

    void fetchLike(String id, String from, RequestDataCallback<Like> data);

    /**
     * Despite its name, this method takes an int user id.
     */
    void requestByFlag(int userId, RequestDataCallback<BaseProtocol> data);

    /**
     * Third no-argument GeneralResultP call, after fetchStatusResult and fetchGeneralResult.
     */
    void fetchGeneral(RequestDataCallback<GeneralResultP> data);

    void requestJoin(String userId, String from, RequestDataCallback<BaseProtocol> data);

    /**
     * Same no-argument signature as fetchUserProfile and fetchSelfUser.
     */
    void fetchCurrentUser(RequestDataCallback<User> data);

    /**
     * Sends the request an api:// url names (api://users/x?a=1 asks /api/users/x?a=1).
     */
    void request(String apiUrl, RequestDataCallback<BaseProtocol> data);

    /**
     * The only setter here; it writes the slot getCurrentUser reads, synchronously and with no
     * callback.
     */
    void setCurrentUser(User user);
}
