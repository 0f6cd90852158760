package app.pay;

/**
 * 统一支付结果回调：结果码（"0000" 成功，"1000" 取消，"2000" 失败，"3000" 其它）和说明。
 */
public interface ClosePopupDialog {

    /**
     * tag carries the result code. msg is the text for the user.
     */
    void onResult(String tag, String msg);
}
