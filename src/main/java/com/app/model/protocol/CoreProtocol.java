/*
 * Abstract base for server responses: it carries the session id, the error code and reason,
 * redirect and tip links, version checks and the server time. It also offers predicates that
 * compare error_code against fixed codes. Subclasses add payload fields. Each predicate reads only
 * error_code, so its result depends on what the parser or a setter last stored there.
 */
package com.app.model.protocol;

import com.app.model.form.Form;

import annotation.JsonField;

public abstract class CoreProtocol extends Form {
    /**
     * Every code is a per-instance final int marked serialize = false, so each response object
     * carries its own copy. These are the values the is... predicates below compare with.
     */
    @JsonField(serialize = false)
    public final int ErrorNone = 0;//请求成功
    @JsonField(serialize = false)
    public final int ErrorNeedLogin = -100;//需要登录
    @JsonField(serialize = false)
    public final int ErrorAccountLock = -101;//账号被锁
    @JsonField(serialize = false)
    public final int ErrorDeviceLock = -102;//设备被锁
    @JsonField(serialize = false)
    public final int ErrorDeviceNeedActive = -412;//设备需要用户首次激活
    @JsonField(serialize = false)
    public final int ErrorGeneral = -1;//通用错误码
    @JsonField(serialize = false)
    public final int ErrorActivited = 999;//新设备激活
    @JsonField(serialize = false)
    public final int ERROR_CODE_DIALOG = -1001; /**对话框错误码*/
    @JsonField(serialize = false)
    public final int ERROR_CODE_FOCUS_UPDATE = -4;/**强制更新*/
    @JsonField(serialize = false)
    public final int ERROR_CODE_LOCATION_UPDATE = -5;/**位置更新*/

    private String sid; /** session id */
    /**
     * Starts at -1, the same value as ErrorGeneral, so an object whose code was never set reads as
     * a general error: isGeneralError returns true and isSuccess returns false.
     */
    private int error_code = -1; /** 错误码 */
    private String error_reason = ""; /** 错误信息 */
    private String error_url;
    /**
     * Both version fields start at -1 rather than 0, so an unset value differs from a real version
     * of 0.
     */
    private int client_theme_version = -1;/**app主题色一致性校验码 */
    private int android_stable_version = -1;/**安卓版本 */
    private long now_at; /**服务器当前时间戳 */
    private String tip_content; /** 提示信息内容 */
    private String tip_url;
    private String redirect_url;
    private long expired_at;
    private int location_update; /**位置更新 */


    public int getAndroid_stable_version() {
        return android_stable_version;
    }

    public int getClient_theme_version() {
        return client_theme_version;
    }

    /**
     * Alias of getError_code; both read the same field, just as setError and setError_code both
     * write it.
     */
    public int getError() {
        return error_code;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_reason() {
        return error_reason;
    }

    public String getError_url() {
        return error_url;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public int getLocation_update() {
        return location_update;
    }

    public long getNow_at() {
        return now_at;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getSid() {
        return sid;
    }

    public String getTip_content() {
        return tip_content;
    }

    public String getTip_url() {
        return tip_url;
    }

    /**
     * Compares with 999, a positive code, so this and isSuccess can never both be true.
     */
    @JsonField(serialize = false)
    public boolean isActivited() {
        return error_code == ErrorActivited;
    }

    @JsonField(serialize = false)
    public boolean isErrorDeviceNeedActive() {
        return error_code == ErrorDeviceNeedActive;
    }


    @JsonField(serialize = false)
    public boolean isErrorNone() {
        return error_code == ErrorNone;
    }

    @JsonField(serialize = false)
    public boolean isGeneralError() {
        return error_code == ErrorGeneral;
    }

    @JsonField(serialize = false)
    public boolean isNeedLogin() {
        return error_code == ErrorNeedLogin;
    }

    /**
     * Same test as isErrorNone: true only when error_code is 0. Example: error_code -100 gives
     * false here and true from isNeedLogin.
     */
    @JsonField(serialize = false)
    public boolean isSuccess() {
        return error_code == ErrorNone;
    }

    /**
     * Writes error_code, the field every predicate reads. Setting 0 makes isSuccess and
     * isErrorNone true.
     */
    public void setError(int error) {
        this.error_code = error;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_reason(String error_reason) {
        this.error_reason = error_reason;
    }

    public void setError_url(String error_url) {
        this.error_url = error_url;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public void setLocation_update(int location_update) {
        this.location_update = location_update;
    }

    public void setNow_at(long now_at) {
        this.now_at = now_at;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTip_content(String tip_content) {
        this.tip_content = tip_content;
    }

    public void setTip_url(String tip_url) {
        this.tip_url = tip_url;
    }

    /**
     * Lists the constant codes and most fields, but not ErrorDeviceNeedActive, the two update
     * codes, redirect_url, expired_at or location_update.
     */
    @Override
    public String toString() {
        return "CoreProtocol{" +
                "ErrorNone=" + ErrorNone +
                ", ErrorNeedLogin=" + ErrorNeedLogin +
                ", ErrorAccountLock=" + ErrorAccountLock +
                ", ErrorDeviceLock=" + ErrorDeviceLock +
                ", ErrorGeneral=" + ErrorGeneral +
                ", ErrorActivited=" + ErrorActivited +
                ", ERROR_CODE_DIALOG=" + ERROR_CODE_DIALOG +
                ", sid='" + sid + '\'' +
                ", error_code=" + error_code +
                ", error_reason='" + error_reason + '\'' +
                ", error_url='" + error_url + '\'' +
                ", client_theme_version=" + client_theme_version +
                ", android_stable_version=" + android_stable_version +
                ", now_at=" + now_at +
                ", tip_content='" + tip_content + '\'' +
                ", tip_url='" + tip_url + '\'' +
                '}';
    }
}
