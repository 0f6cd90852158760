/*
 * Handles the transaction controller's handler messages. Code 2006 shows the view state's error
 * message. Code 2004 takes a Bundle. On success, the "result" string is decrypted with the
 * security key and parsed as JSON, and a passing checkResult reports success with the order id. On
 * a parse or check failure, or an unsuccessful Bundle, the matching error, failure or cancel
 * message is shown.
 */
package app.payment.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import service.ResponseDecryptor;

/**
 * 支付结果消息处理器
 * <p>处理异步请求返回的消息，包括成功、失败、超时等</p>
 */
public final class ResultMessageHandler implements Handler.Callback {
    public final TransactionController owner;

    public ResultMessageHandler(TransactionController controller) {
        this.owner = controller;
    }

    @Override
    public final boolean handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 2006:
                TransactionController.showMessage(this.owner, TransactionController.getViewState(this.owner).errorMessage);
                break;
            case 2004:
                // A 2004 reply removes any 2006 message still queued, so that message is not shown
                // once a reply arrives.
                TransactionController.getHandler(this.owner).removeMessages(2006);
                Bundle localBundle = (Bundle) paramMessage.obj;
                // A null Bundle ends handling with no message shown.
                if (localBundle == null)
                    break;
                String str;
                if (localBundle.getBoolean("success")) {
                    str = ResponseDecryptor.decrypt(localBundle.getString("result"), TransactionController.getSecurityState(this.owner).getKey());
                    JSONObject localJSONObject = null;
                    try {
                        localJSONObject = new JSONObject(str);
                    } catch (Exception e) {
                        TransactionController.showError(this.owner, TransactionController.getErrorState(this.owner).errorMessage);
                        e.printStackTrace();
                        return false;
                    }
                    if (!TransactionController.checkResult(localJSONObject)) {
                        TransactionController.showFailure(this.owner, TransactionController.getFailState(this.owner).errorMessage);
                        return false;
                    } else {
                        TransactionController.handleSuccess(this.owner, TransactionController.getPayResult(this.owner).wg().ou, TransactionController.getOrderId(this.owner));
                    }
                } else {
                    TransactionController.showCancel(this.owner, TransactionController.getCancelState(this.owner).errorMessage);
                }
                break;
        }
        // True is returned for every path except a parse or check failure, including unknown codes
        // such as 0, which match no case.
        return true;
    }
}
