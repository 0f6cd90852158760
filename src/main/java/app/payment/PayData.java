/*
 * Mutable holder for one payment's channel, order, amount, codes and outcome. The constructor sets
 * every string field except status to empty, with returnCode starting at "00", so only status
 * starts as null.
 */
package app.payment;

public final class PayData {
    public int payChannel;
    public boolean isDebug;
    public String orderId;
    public String returnCode;
    public String txnTime;
    public String qrCode;
    public String payInfo;
    public String merchantName;
    public String amount;
    public String currency;
    public boolean needSign;
    /** How the payment ended: "success", "fail" or "cancel"; null while it runs. */
    public String status;

    public PayData() {
        orderId = "";
        returnCode = "00";
        txnTime = "";
        qrCode = "";
        payInfo = "";
        merchantName = "";
        amount = "";
        currency = "";
    }

}
