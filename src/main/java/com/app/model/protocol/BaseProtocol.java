/*
 * Extends the list response base with a recharge payload and a tip popup payload, and adds its own
 * server error codes, so any response subclass can report whether the server asked for a dialog or
 * a tip popup.
 */
package com.app.model.protocol;

import annotation.JsonField;

import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.TipPopup;

public class BaseProtocol extends CoreListProtocol {

    /**
     * Instance constants, not static, each marked serialize = false; the two predicates below
     * compare them with getError_code from CoreProtocol.
     */
    @JsonField(serialize = false)
    public final int ErrorTipPopup = -2;
    @JsonField(serialize = false)
    public final int ErrorDialog = -3;/**对话框错误码*/
    @JsonField(serialize = false)
    public final int ErrorThrowBall = -301;/**贵族投球*/
    @JsonField(serialize = false)
    public final int ErrorVideoSpeed = -302;/**视频极速连聊*/
    @JsonField(serialize = false)
    public final int ErrorVoiceSpeed = -303;/**语音极速连聊*/

    private Recharge recharge;
    private TipPopup tip_popup;

    public Recharge getRecharge() {
        return recharge;
    }

    public TipPopup getTip_popup() {
        return tip_popup;
    }

    /**
     * Compares with -3 from this class, not with the -1001 ERROR_CODE_DIALOG declared in
     * CoreProtocol.
     */
    public boolean isDialogError() {
        return ErrorDialog == getError_code();
    }

    public boolean isTipPopupError() {
        return ErrorTipPopup == getError_code();
    }


    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
    }

    public void setTip_popup(TipPopup tip_popup) {
        this.tip_popup = tip_popup;
    }
}
