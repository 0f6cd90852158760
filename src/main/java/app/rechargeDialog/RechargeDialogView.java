/*
 * View contract for the recharge and call dialog flow: cancel, pay, recharge or call dialogs built
 * from AgoraDialog, a recharge result, messages, status codes, a loading state, and closing.
 */
package app.rechargeDialog;

import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Recharge;

import app.view2.BaseView;

public interface RechargeDialogView extends BaseView {


    void showCancelDialog(AgoraDialog agoraDialog);

    void showLoading();

    void showPayDialog(AgoraDialog agoraDialog);

    void showRechargeDialog(AgoraDialog agoraDialog);

    void showCallDialog(AgoraDialog agoraDialog);

    void showRechargeResult(Recharge recharge);

    void showMessage(String msg);

    /**
     * 关闭
     */
    void close();

    void showStatus(int status);

    /**
     * 关闭提示
     */
    void dismissLoading();

}
