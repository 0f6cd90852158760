/*
 * Payment manager for two mini-program pay types. pay queries payment parameters from form.url and
 * returns at once. When the answer arrives, the request string is forwarded to RewardDialog with a
 * channel code: "04" for the Alipay type, "01" for the WeChat type. A null answer sets the form's
 * showTip flag and reports failure. The tip and progress texts all come from wxpay string
 * resources.
 */
package pay.miniprogram;

import com.app.model.PayManager;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;
import com.app.util.MLog;
import com.example.unifypay.R;

import app.pay.BasePresenter;
import app.pay.ClosePopupDialog;
import app.pay.RewardDialog;

public class MiniPayManager extends PayManager {

    /**
     * Created lazily by getInstance and shared afterwards.
     */
    public static MiniPayManager instance;

    public static MiniPayManager getInstance() {
        synchronized (MiniPayManager.class) {
            // The outer lock already makes the null check and creation one step, so only one
            // instance is ever made.
            if (instance == null) {
                synchronized (MiniPayManager.class) {
                    instance = new MiniPayManager();
                }
            }
            return instance;
        }
    }

    @Override
    public boolean pay(PayForm form) {
        super.pay(form);
        // Asynchronous; the outcome only arrives in dataCallback.
        appController.getAppSettings().queryPayments(form.url, new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP payments) {
                if (payments!=null) {
                    // Exact string match; any other pay type is ignored once the query returns.
                    if (form.payType.equals("netpay_alipay_xcx")) {
                        payAlipay(payments.getAppPayRequest());
                    }else
                    if (form.payType.equals("netpay_weixin_xcx")) {
                        payWeixin(payments.getAppPayRequest());
                    }
                }else {
                    // Flags the form so a failure tip is wanted before fail runs.
                    MiniPayManager.this.payForm.showTip = true;
                    MiniPayManager.this.fail();
                }
            }
        });
        // Returns true as soon as the query is sent, not when payment succeeds.
        return true;
    }


    @Override
    public void showSuccessTip() {
        showToast(R.string.wxpay_success);
    }

    @Override
    public void showCancelTip() {
        showToast(R.string.wxpay_cancel);
    }

    @Override
    public void showFailTip() {
        showToast(R.string.wxpay_fail);
    }

    @Override
    public void startProcess() {
        startProcess(R.string.wxpay_process);
    }

    public void payAlipay( String appPayRequest) {
        BasePresenter data=new BasePresenter();
        data.payType="04";;
        data.payRequest=appPayRequest;
        RewardDialog.getInstance(RuntimeData.getInstance().getCurrentActivity()).sendPayRequest(data);
    }

    public void payWeixin( String appPayRequest) {
        BasePresenter data=new BasePresenter();
        data.payType="01";;
        data.payRequest=appPayRequest;
        RewardDialog.getInstance(RuntimeData.getInstance().getCurrentActivity()).sendPayRequest(data);
        // The listener only logs the returned tag and message; it does not change the payment
        // result.
        RewardDialog.getInstance(RuntimeData.getInstance().getCurrentActivity()).setListener(new ClosePopupDialog() {
            @Override
            public void onResult(String tag, String msg) {
                MLog.i("devuser","微信回调"+tag+"---"+msg);
            }
        });

    }
}
