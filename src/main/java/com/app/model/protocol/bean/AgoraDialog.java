/*
 * Holds one call as a mix of server fields in snake_case, such as action, type, mode, fr, channel
 * and token data and the users involved, and local call state in camelCase flags for muting,
 * speaker, small window and which side placed the call. The string fields are compared against
 * fixed words by the predicates from isCall through isSpeedingFast, each flagged serialize =
 * false, so callers branch on those predicates rather than on raw strings. isBelongToMe is the one
 * member that looks outside the object: it reads the current user from the BaseRuntimeData
 * singleton and matches it against sender and receiver.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import com.app.model.BaseRuntimeData;
import com.app.model.form.VideoForm;
import com.app.model.protocol.BaseProtocol;

/**
 * Audio/video call dialog pushed by the server (and kept locally while the call lasts); action tells the call's state.
 */
public class AgoraDialog extends BaseProtocol {

    private String id;
    /**
     * action holds the call's state word; isCall, isAccept, isCancel, isClose, isReject and
     * isTimeout each test it for one exact value.
     */
    private String action;
    /**
     * type is tested by isAudio and isVideo; a value other than those two words makes both return
     * false.
     */
    private String type;
    /**
     * mode is only tested for the word full, and fr only for fast; child_fr is stored but no
     * predicate here reads it.
     */
    private String mode;
    private String fr;
    private String child_fr;
    private String confirm;
    private String intercept;
    private String body;
    private String title;
    private String client_url;
    private String channel_no;
    private String token;
    private String bg_type;
    private String bg_url;
    private String bg_video_url;
    private String close_after_tip;
    private String close_guide_content;
    private boolean close_need_guide;
    private String per_minute_price_text;
    private String system_tip;
    /**
     * delay_time and timeout are raw integers; no unit is applied and they stay zero until set.
     */
    private int delay_time;
    private int timeout;
    private boolean is_support_guess;
    private boolean manual_close_dialog;
    /**
     * sender and receiver are what isBelongToMe compares; user is a third User field that no
     * method here reads.
     */
    private User sender;
    private User receiver;
    private User user;
    private MatchingInfo matching_info;
    /**
     * From videoForm down, the fields follow camelCase rather than the snake_case of the server
     * fields; they default to null or false until a caller sets them.
     */
    private VideoForm videoForm;
    private boolean closeSmallWindow;
    /**
     * iCall and localIsMe are separate flags with their own setters; neither is derived from
     * sender, receiver or the current user.
     */
    private boolean iCall;
    private boolean localIsMe;
    private boolean muteAudio;
    private boolean muteVideo;
    private boolean remoteMuteAudio;
    private boolean remoteMuteVideo;
    private boolean narrowDialog;
    private boolean speakerOpen;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getChild_fr() {
        return child_fr;
    }

    public void setChild_fr(String child_fr) {
        this.child_fr = child_fr;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getIntercept() {
        return intercept;
    }

    public void setIntercept(String intercept) {
        this.intercept = intercept;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getChannel_no() {
        return channel_no;
    }

    public void setChannel_no(String channel_no) {
        this.channel_no = channel_no;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBg_type() {
        return bg_type;
    }

    public void setBg_type(String bg_type) {
        this.bg_type = bg_type;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getBg_video_url() {
        return bg_video_url;
    }

    public void setBg_video_url(String bg_video_url) {
        this.bg_video_url = bg_video_url;
    }

    public String getClose_after_tip() {
        return close_after_tip;
    }

    public void setClose_after_tip(String close_after_tip) {
        this.close_after_tip = close_after_tip;
    }

    public String getClose_guide_content() {
        return close_guide_content;
    }

    public void setClose_guide_content(String close_guide_content) {
        this.close_guide_content = close_guide_content;
    }

    public boolean isClose_need_guide() {
        return close_need_guide;
    }

    public void setClose_need_guide(boolean close_need_guide) {
        this.close_need_guide = close_need_guide;
    }

    public String getPer_minute_price_text() {
        return per_minute_price_text;
    }

    public void setPer_minute_price_text(String per_minute_price_text) {
        this.per_minute_price_text = per_minute_price_text;
    }

    public String getSystem_tip() {
        return system_tip;
    }

    public void setSystem_tip(String system_tip) {
        this.system_tip = system_tip;
    }

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isIs_support_guess() {
        return is_support_guess;
    }

    public void setIs_support_guess(boolean is_support_guess) {
        this.is_support_guess = is_support_guess;
    }

    public boolean isManual_close_dialog() {
        return manual_close_dialog;
    }

    public void setManual_close_dialog(boolean manual_close_dialog) {
        this.manual_close_dialog = manual_close_dialog;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public MatchingInfo getMatching_info() {
        return matching_info;
    }

    public void setMatching_info(MatchingInfo matching_info) {
        this.matching_info = matching_info;
    }

    public VideoForm getVideoForm() {
        return videoForm;
    }

    public void setVideoForm(VideoForm videoForm) {
        this.videoForm = videoForm;
    }

    public boolean isCloseSmallWindow() {
        return closeSmallWindow;
    }

    public void setCloseSmallWindow(boolean closeSmallWindow) {
        this.closeSmallWindow = closeSmallWindow;
    }

    public boolean isICall() {
        return iCall;
    }

    public void setICall(boolean iCall) {
        this.iCall = iCall;
    }

    public boolean isLocalIsMe() {
        return localIsMe;
    }

    public void setLocalIsMe(boolean localIsMe) {
        this.localIsMe = localIsMe;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public boolean isRemoteMuteAudio() {
        return remoteMuteAudio;
    }

    public void setRemoteMuteAudio(boolean remoteMuteAudio) {
        this.remoteMuteAudio = remoteMuteAudio;
    }

    public boolean isRemoteMuteVideo() {
        return remoteMuteVideo;
    }

    public void setRemoteMuteVideo(boolean remoteMuteVideo) {
        this.remoteMuteVideo = remoteMuteVideo;
    }

    public boolean isNarrowDialog() {
        return narrowDialog;
    }

    public void setNarrowDialog(boolean narrowDialog) {
        this.narrowDialog = narrowDialog;
    }

    public boolean isSpeakerOpen() {
        return speakerOpen;
    }

    public void setSpeakerOpen(boolean speakerOpen) {
        this.speakerOpen = speakerOpen;
    }

    /**
     * reverseCall defaults to false; it is read through isDialogReverse and written through
     * setReverseCall.
     */
    private boolean reverseCall;

    /**
     * Set when the call is turned round (the callee calls back); the server sets it on a reversed dialog.
     */
    public boolean isDialogReverse() {
        return reverseCall;
    }

    public void setReverseCall(boolean reverseCall) {
        this.reverseCall = reverseCall;
    }

    @JsonField(serialize = false)
    public boolean isCall() {
        // TextUtils.equals accepts nulls, so a null action gives false here and in every other
        // action predicate instead of throwing; the match is exact and case-sensitive, so an
        // action of Call also gives false.
        return TextUtils.equals(action, "call");
    }

    @JsonField(serialize = false)
    public boolean isAccept() {
        return TextUtils.equals(action, "accept");
    }

    @JsonField(serialize = false)
    public boolean isCancel() {
        return TextUtils.equals(action, "cancel");
    }

    @JsonField(serialize = false)
    public boolean isClose() {
        return TextUtils.equals(action, "close");
    }

    @JsonField(serialize = false)
    public boolean isReject() {
        return TextUtils.equals(action, "reject");
    }

    @JsonField(serialize = false)
    public boolean isTimeout() {
        return TextUtils.equals(action, "timeout");
    }

    @JsonField(serialize = false)
    public boolean isAudio() {
        // A null or unknown type makes both isAudio and isVideo false, so callers cannot assume
        // one of the two holds.
        return TextUtils.equals(type, "audio");
    }

    @JsonField(serialize = false)
    public boolean isVideo() {
        return TextUtils.equals(type, "video");
    }

    /** 全屏弹出 */
    @JsonField(serialize = false)
    public boolean isFull() {
        // Any mode other than exactly full, including null, counts as not full.
        return TextUtils.equals(mode, "full");
    }

    /** 速配 */
    @JsonField(serialize = false)
    public boolean isSpeedingFast() {
        return TextUtils.equals(fr, "fast");
    }

    /** 当前用户是呼叫的一方 */
    @JsonField(serialize = false)
    public boolean isBelongToMe() {
        // Without a current user in BaseRuntimeData the method returns false before touching
        // sender or receiver.
        User me = BaseRuntimeData.getInstance().getUser();
        if (me == null) return false;
        // Either party counts: with sender id 7, receiver id 9 and the current user 9, the second
        // test matches and the result is true; a null sender or receiver is skipped rather than
        // dereferenced.
        return (sender != null && sender.getId() == me.getId()) || (receiver != null && receiver.getId() == me.getId());
    }

    public static class MatchingInfo {
        /**
         * content and matching_text are two separate strings of the matching info, kept as given
         * with no formatting applied here.
         */
        private String content;
        private String matching_text;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMatching_text() {
            return matching_text;
        }

        public void setMatching_text(String matching_text) {
            this.matching_text = matching_text;
        }
    }
}
