/*
 * Runs the Alipay identity check in three steps. startVerify posts the name and ID number and
 * stores the returned certifyId, openAlipay hands the returned certify URL to the Alipay app, and
 * queryVerifyResult later asks the server for the outcome of that stored id. The singleton keeps
 * certifyId between the first and last step, so both must use the same instance.
 */
package aliverify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AliverifyP;

import app.api.ServiceHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝实名认证：服务器用姓名和证件号发起认证并给出认证地址，在支付宝中完成人脸核验后回到应用，
 * 再向服务器查询认证结果。没有支付宝客户端时提示安装。
 */
public class AliverifyFactory {

    public static AliverifyFactory instance;

    /**
     * Set only on a successful start, and kept until the next successful start replaces it.
     */
    public String certifyId;

    public static synchronized AliverifyFactory getInstance() {
        if (instance == null) {
            instance = new AliverifyFactory();
        }
        return instance;
    }

    public void startVerify(String name, String idCardNo) {
        String url = RuntimeData.getInstance().getURL("/api/id_cards/aliverify");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("cert_name", name));
        params.add(new NameValuePair("cert_no", idCardNo));
        HTTPCaller.Instance().post(AliverifyP.class, url, params, new RequestDataCallback<AliverifyP>() {
            @Override
            public void dataCallback(AliverifyP p) {
                // A null reply is dropped with no message.
                if (p == null) {
                    return;
                }
                // A reply without a certify URL is treated as a failure even if it reports
                // success.
                if (!p.isSuccess() || TextUtils.isEmpty(p.getCertify_url())) {
                    ServiceHolder.getAppHelper().showToast(p.getError_reason());
                    return;
                }
                certifyId = p.getCertify_id();
                openAlipay(p.getCertify_url());
            }
        });
    }

    public void openAlipay(String certifyUrl) {
        // With no activity in front, nothing opens and no message is shown.
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        try {
            // The certify URL is percent-encoded in UTF-8 so that its own ? and & stay inside the
            // url parameter.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(certifyUrl, "UTF-8")));
            // Null means no installed app handles the link, which is taken to mean Alipay is
            // missing.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                ServiceHolder.getAppHelper().showToast("请先安装支付宝");
                return;
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            ServiceHolder.getAppHelper().showToast("无法打开支付宝");
        }
    }

    public void queryVerifyResult(RequestDataCallback<AliverifyP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/id_cards/aliverify_result");
        // Without a stored id, the query goes out with no certify_id.
        if (!TextUtils.isEmpty(certifyId)) {
            url = url + "?certify_id=" + certifyId;
        }
        HTTPCaller.Instance().get(AliverifyP.class, url, callback);
    }
}
