/*
 * Contract of screen-opening actions, each a void method taking at most two arguments: the id,
 * text or model object the target needs, such as int user ids, UserForm, GroupChat, User or
 * RealPersonAuth.
 */
package app.api;

import com.app.model.form.VideoForm;
import com.app.model.protocol.ReplyMessage;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserForm;
import com.app.model.protocol.bean.UserTa;

import app.event.AlbumPickEvent;

/**
 * The pages and dialogs the app's router opens, each method named after what it opens;
 * Dispatcher only takes this type as the view argument.
 */
public interface UserActions {
    void openFollowMe();

    void openSpeedPage(String action, String type);

    void openFortuneLevel();

    void openLivingCamera();

    void openCoverVideo();

    void openNotificationSetting();

    void openRespondChat();

    void openTextChat(String url);

    void openLogin();

    void openPhoneLogin(String type);

    /**
     * User ids in this interface are ints, here and in openUserDetailPage, openChatPage and
     * reportUser.
     */
    void openVideoHomePlay(int userId);

    void openAudioTag();

    void openPerfectInformation();

    /**
     * Takes a UserForm, the same type openChat takes, while openDynamicDetailById reaches a
     * dynamic by its String id instead.
     */
    void openDynamicDetail(UserForm form);

    void openUpLoadText(ReplyMessage smsSendReplayMessage);

    void openEditInfo();

    void openAboutMe();

    void openAliRealNameAuthentication();

    void openCardIdAuth();

    void openUserDetailPage(int userId);

    void openSettingFollow(String s);

    void openPrivacySetting();

    void openChat(UserForm form);

    void openCharmLevel();

    void openTaUserDynamic(UserTa userTa);

    void openTag();

    void openGuardian();

    void openMySetting();

    void openUpLoad(String v);

    void openSeen();

    void openNickName(String nickName);

    void openBlackList();

    void openNobleSetting();

    void openAddCommonWord();

    void openPelvoFen();

    void openRealPeopleAuthentication();

    void openDynamicDetailById(String dynamicId);

    /**
     * Besides showChatTelriNexDialog, the one show method, and it takes a type and a link string.
     */
    void showInviteShare(String type, String link);

    void openTotalRanking();

    void openMineDynamic();

    void openFeeSetting();

    void openEditAccossting();

    void openWantChatAccost(String value);

    void openOccupation();

    void openTelriNexHistory(String type);

    void openAudioChat(String text);

    void openAlbum();

    void openJallaVia();

    void openTransferChat(String name);

    void openEditAccosstingReply();

    void openBindingPhoneNumber();

    /**
     * Named for unregistering a camera callback rather than opening a page, yet implementers must
     * supply it alongside the open methods.
     */
    void unregisterCameraCallback();

    /**
     * Overload of openEditInfo above that takes content text; implementers supply both.
     */
    void openEditInfo(String content);

    void openGroupChat(GroupChat groupChat);

    void openWantChat();

    /**
     * Takes the group id as a String, while openGroupMembers takes an int group chat id.
     */
    void enterGroupChat(String id, String name);

    void openUploadPhoto();

    void reportUser(int userId);

    void openNewsSteward();

    void openMonologue(String title);

    void openPrinoLia(User user);

    void openPerfect();

    void openMain(String tab);

    void openFriends();

    void showChatTelriNexDialog();

    void openFeedBack();

    void openRealResult(RealPersonAuth realPersonAuth);

    /**
     * Overload of openUpLoadText without the ReplyMessage argument.
     */
    void openUpLoadText();

    void openChatPage(int userId);

    void openUserPolicy(int index);

    void openImageChat(String homePageUrl);

    void openAuthInfo();

    void openGroupChatList();

    void openCreateDynamicPage();

    void openGroupMembers(int groupChatId, String from);

    /**
     * No-argument overload of openUpLoad(String).
     */
    void openUpLoad();

    void openFullScreenPlay(VideoForm videoForm);

    void openPicturePreview(AlbumPickEvent albumPickEvent);
}
