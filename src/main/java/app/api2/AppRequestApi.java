/*
 * Builds request URLs and form parameters for the app's server endpoints and hands each request to
 * the shared HTTPCaller, which delivers the parsed result to the given callback. Uploads take two
 * steps. A prepare request returns an AliOss record with STS credentials, bucket, endpoint and
 * target object name, and the file is then put to OSS with up to three attempts. uploadFile makes
 * the prepare call asynchronously and continues through PrepareUploadCallback and UploadTask into
 * uploadToOss on a worker thread. uploadImageSync and buildUrl do both steps on the calling thread
 * and return the object name. Every endpoint path is resolved through RuntimeData.getURL.
 */
package app.api2;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.app.model.CustomerProgress;
import com.app.model.RuntimeData;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.AliOss;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.RedPacket;
import com.app.plugin.PluginB;
import app.player.PluginProvider;
import com.app.util.FileUtil;
import com.app.util.ImageUtil;
import com.app.util.MLog;

import app.api.PaymentApi;
import callback.WeexCallback;

import java.util.ArrayList;
import java.util.List;

public class AppRequestApi implements PaymentApi{

    /**
     * Lazily created singleton; the field is public, so it can also be assigned from outside, and
     * getInstance builds a new instance only while it is null.
     */
    public static AppRequestApi instance;

    /**
     * Returns the shared instance typed as PaymentApi, creating it on the first call.
     */
    public static PaymentApi getInstance() {
        if (null == instance) {
            instance = new AppRequestApi();
        }
        return instance;
    }

    @Override
    public void postPayment(String type, String content, String fileOssUrl,
                            RequestDataCallback<BaseProtocol> callback) {
        // Posts type and content to the advice endpoint; file_oss_url is added only when
        // non-empty, so a request without an attachment carries just the two fields.
        String url = RuntimeData.getInstance().getURL("/api/advises/create");
        List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
        urlParameters.add(new NameValuePair("type", type));

        urlParameters.add(new NameValuePair("content", content));
        if (!TextUtils.isEmpty(fileOssUrl)) {
            urlParameters.add(new NameValuePair("file_oss_url", fileOssUrl));
        }
        HTTPCaller.Instance().post(BaseProtocol.class, url, urlParameters, callback);
    }

    @Override
    public void fetchPayments(String orderId, RequestDataCallback<PaymentsP> callback) {
        // orderId is handed to HTTPCaller as the URL itself, with no endpoint path resolved
        // through RuntimeData.
        HTTPCaller.Instance().get(PaymentsP.class, orderId, callback);
    }

    @Override
    public void fetchRedPacket(String redPacketId, RequestDataCallback<RedPacket> callback) {
        // Posts the red packet id to the open endpoint; openRedPacket below posts the same
        // parameter to the close endpoint.
        String url = RuntimeData.getInstance().getURL("/api/red_packets/open");
        List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
        urlParameters.add(new NameValuePair("id", redPacketId));
        HTTPCaller.Instance().post(RedPacket.class, url, urlParameters, callback);
    }

    @Override
    public void redeemCode(String from, String code, RequestDataCallback<GeneralResultP> callback) {
    }

    @Override
    public void fetchClientConfig(RequestDataCallback<ClientConfigP> callback) {

        // plugin_keys and cpu are sent only when PluginProvider reports at least one plugin; with
        // a null or empty list the request carries no parameters at all.
        String url = RuntimeData.getInstance().getURL("api/client/config");
        List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();

        List<PluginB> plugins = PluginProvider.getInstance().getPluginList();
        if (null != plugins && plugins.size() > 0) {

            // Builds a JSON object that maps each plugin key to its version as strings, e.g. keys
            // a and b with versions 1 and 2 give {"a":"1","b":"2"}.
            StringBuffer sb = new StringBuffer();
            sb.append('{');

            for (PluginB data : plugins) {
                // A length above 1 means at least one entry already follows the opening brace, so
                // a comma goes before every entry except the first.
                if (sb.length() > 1) {
                    sb.append(',');
                }

                sb.append("\"");
                sb.append(data.key);
                sb.append("\"");
                sb.append(":");

                sb.append("\"");
                sb.append(data.version);
                sb.append("\"");

            }
            sb.append('}');

            MLog.i("plugin_keys", sb.toString());

            urlParameters.add(new NameValuePair("plugin_keys", sb.toString()));

            // The cpu value is a fixed string, not read from the device.
            urlParameters.add(new NameValuePair("cpu", "armeabi-v7a"));

        }

        HTTPCaller.Instance().post(ClientConfigP.class, url, urlParameters, callback);
    }

    /**
     * 同步上传图片,返回上传到oss后的文件名
     */
    @Deprecated
    public String uploadImageSync(String sourcePath, CustomerProgress progress, String scene) {

        // An empty path returns an empty name at once, which is the same value every failure path
        // below returns, so callers must treat an empty result as failure.
        if (TextUtils.isEmpty(sourcePath)) {
            return "";
        }

        String url = RuntimeData.getInstance().getURL("/upload/prepare");
        // The query order is fixed: filename opens it with '?', and the optional size and scene
        // follow with '&', so they always come after a valid first parameter.
        url = url + "?filename=" + FileUtil.getFileName(sourcePath);
        String size = ImageUtil.getBitmapSize(sourcePath);
        if (!TextUtils.isEmpty(size)) {
            url = url + "&size=" + size;
        }

        if (!TextUtils.isEmpty(scene)) {
            url = url + "&scene=" + scene;
        }

        //请求签名信息
        AliOss aliOss = HTTPCaller.Instance().getSync(AliOss.class, url);

        MLog.i("marlo","aliOss:" + aliOss);

        //如果获取签名为空  直接返回空字符串  不再执行
        if (null == aliOss) {
            return "";
        }

        String endpoint = aliOss.getEndpoint();

        // The upload needs all three STS parts; if any one is empty, no OSS client is built and an
        // empty name is returned.
        if (TextUtils.isEmpty(aliOss.getAccess_key_id())
                || TextUtils.isEmpty(aliOss.getAccess_key_secret())
                || TextUtils.isEmpty(aliOss.getSecurity_token())) {
            return "";
        }

        MLog.i("marlo","开始请求图片");

        // The credentials are the temporary STS values from this prepare response, and a new
        // client is built on every call, so nothing carries over between uploads.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliOss.getAccess_key_id(), aliOss.getAccess_key_secret(), aliOss.getSecurity_token());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        conf.setHttpDnsEnable(true); // 使用Httpdns功能

        // The OSS client needs the application Context from RuntimeData as well as the endpoint
        // from the prepare response.
        OSS oss = new OSSClient(RuntimeData.getInstance().getContext(), endpoint, credentialProvider, conf);

        MLog.i("marlo","aliOss:" +aliOss.toString());

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(aliOss.getBucket(), aliOss.getUpload_filename(), sourcePath);
        // Progress is forwarded only when a listener was given; buildUrl passes null, so its
        // uploads report no progress.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (null != progress) {
                    progress.onProgress((int) currentSize, (int) totalSize);
                }
            }
        });

        // times counts failed attempts only; a put that succeeds with a non-empty object name
        // returns at once.
        int times = 0;
        String resultFileName = "";

        // The loop makes at most three puts, and the client may retry each one up to twice per
        // setMaxErrorRetry. When every attempt fails, times goes 1, 2, 3 and the loop ends with
        // resultFileName empty.
        do {

            try {

                PutObjectResult putResult = oss.putObject(put);

                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", putResult.getETag());

                Log.d("RequestId", putResult.getRequestId());

                // The returned name is the one the server chose in the prepare step; the put
                // result is used only for the ETag and request id log lines.
                resultFileName = aliOss.getUpload_filename();

                MLog.i("marlo","获取文件名称:" + resultFileName);

                if (!TextUtils.isEmpty(resultFileName)) {//上传成功
                    return resultFileName;
                }
            } catch (ClientException e) {

                // 本地异常如网络异常等
                resultFileName = "";

            } catch (ServiceException e) {
                // 服务异常

                Log.e("RequestId", e.getRequestId() + "");

                Log.e("ErrorCode", e.getErrorCode() + "");

                Log.e("HostId", e.getHostId() + "");

                Log.e("RawMessage", e.getRawMessage() + "");

                resultFileName = "";

            } catch (Exception e) {

                resultFileName = "";

            }

            // Every caught exception clears resultFileName, so this branch counts each failed put;
            // a clean put whose upload name is empty also counts.
            if (TextUtils.isEmpty(resultFileName)) {
                times++;
                MLog.d("tevin", "oss重试");
            }

        } while (times < 3);

        MLog.i("marlo","");

        // This line is reached only after three counted failures, so the value returned here is
        // always empty.
        return resultFileName;

    }


    /*
        上报支付结果
     */
    @Override
    public void submitPayment(String type, String orderId, String info, String msg, RequestDataCallback<GeneralResultP> callback){
        // Reports a payment outcome by sending type, orderId, info and msg as payment_type,
        // payment_id, error_code and error_msg.
        String url = RuntimeData.getInstance().getURL("/api/payments/report");
        List<NameValuePair> urlParameters = new ArrayList<>();

        urlParameters.add(new NameValuePair("payment_type", type));
        urlParameters.add(new NameValuePair("payment_id", orderId));
        urlParameters.add(new NameValuePair("error_code", info));
        urlParameters.add(new NameValuePair("error_msg", msg));

        HTTPCaller.Instance().post(GeneralResultP.class, url, urlParameters, callback);
    }


    //创建 订单
    @Override
    public void createPayment(String type, String id, String intercept, RequestDataCallback<PaymentsP> callBack) {
        // type is sent as payment_channel_id and id as product_id; fee_fr is added only when
        // intercept is non-empty.
        String url = RuntimeData.getInstance().getURL("/api/orders/create");
        List<NameValuePair> urlParameters = new ArrayList<>();
        urlParameters.add(new NameValuePair("payment_channel_id", type));
        urlParameters.add(new NameValuePair("product_id", id));
        if (!TextUtils.isEmpty(intercept)) {
            urlParameters.add(new NameValuePair("fee_fr", intercept));
        }
        HTTPCaller.Instance().post(PaymentsP.class, url, urlParameters, callBack);
    }

    @Override
    public void fetchProductChannels(RequestDataCallback<ProductChannels> callback){
        String url = RuntimeData.getInstance().getURL("/api/product_channels/about");
        HTTPCaller.Instance().get(ProductChannels.class, url, callback);
    }

    @Override
    public void fetchInviteShare(String from, String from_id, String shareType, RequestDataCallback<InviteShareP> callback) {
        String url = RuntimeData.getInstance().getURL("/api/product_channels/share_info");
        // A null from skips the query building and adds no source parameters below.
        if (!TextUtils.isEmpty(from)) {
            if(TextUtils.equals(from,"link")){
                // For "link", shareType is a raw query string such as a=1&b=2; a pair with no '='
                // or no value is sent with an empty value. A null shareType throws at split.
                String[] list = shareType.split("&");
                for (int i = 0; i < list.length; i++) {
                    String pair = list[i];
                    // Appending '=' before splitting with limit -1 keeps trailing empty strings,
                    // so keyValue always has at least two entries: a=1 gives [a, 1, ""], a gives
                    // [a, ""], and a=1=2 keeps only 1 as the value.
                    String[] keyValue = (pair + "=").split("=", -1);
                    // The first pair opens the query with '?', and each later pair joins with '&'.
                    if (i == 0) {
                        url += "?" + keyValue[0] + "=" + keyValue[1];
                    } else {
                        url += "&" + keyValue[0] + "=" + keyValue[1];
                    }
                }
            }else{
                url += "?type=" + from;
            }
        }

        // These checks test from itself, so for live the URL already holds ?type=live, and from_id
        // 42 adds &room_id=42; family adds family_id the same way.
        if (TextUtils.equals(from, "live")) {
            url += "&room_id=" + from_id;
        } else if (TextUtils.equals(from, "family")) {
            url += "&family_id=" + from_id;
        }

        HTTPCaller.Instance().get(InviteShareP.class, url, callback);
    }


    @Override
    public void uploadFile(String sourcePath, String scene, WeexCallback callback, CustomerProgress progress) {
        // Asynchronous counterpart of uploadImageSync: it builds the same prepare URL and lets
        // PrepareUploadCallback carry the path, callback and progress listener into the upload
        // once the AliOss response arrives. Unlike uploadImageSync, it does not reject an empty
        // sourcePath before the request.
        String url = RuntimeData.getInstance().getURL("/upload/prepare");
        url = url + "?filename=" + FileUtil.getFileName(sourcePath);
        String size = ImageUtil.getBitmapSize(sourcePath);
        if (!TextUtils.isEmpty(size)) {
            url = url + "&size=" + size;
        }

        if (!TextUtils.isEmpty(scene)) {
            url = url + "&scene=" + scene;
        }

        HTTPCaller.Instance().get(AliOss.class, url, new PrepareUploadCallback(this, sourcePath, callback, progress));
    }

    @Override
    public void requestBase(String path, RequestDataCallback<BaseProtocol> callback){
        // Issues a GET to any caller-supplied path, resolved like the fixed endpoints, and parses
        // the reply as BaseProtocol.
        String url = RuntimeData.getInstance().getURL(path);
        HTTPCaller.Instance().get(BaseProtocol.class, url, callback, false);
    }

    /*
        红包关闭
     */
    @Override
    public void openRedPacket(String id, final RequestDataCallback<RedPacket> callback){
        // Posts the red packet id to the close endpoint and parses the reply as RedPacket.
        String url = RuntimeData.getInstance().getURL("/api/red_packets/close");
        List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
        urlParameters.add(new NameValuePair("id", id));
        HTTPCaller.Instance().post(RedPacket.class, url, urlParameters, callback);
    }

    @Override
    @Deprecated
    public String buildUrl(String id, String path) {
        // Blocks until the upload finishes: id is used as the source file path and path as the
        // upload scene, with no progress listener, and the result is the object name or an empty
        // string.
        return uploadImageSync(id, null, path);
    }

    @Override
    public void cancelOrder(String logUrl, RequestDataCallback<BaseProtocol> callback){
        // user_log_oss_url is added only when non-empty, so an empty logUrl still sends the
        // request, with no parameters.
        String url = RuntimeData.getInstance().getURL("/api/client/user_log");
        List<NameValuePair> urlParameters = new ArrayList<>();

        if (!TextUtils.isEmpty(logUrl)) {
            urlParameters.add(new NameValuePair("user_log_oss_url", logUrl));
        }

        HTTPCaller.Instance().post(BaseProtocol.class, url, urlParameters, callback, false);
    }

    /**
     * type => 类型
     * from => 来源
     *
     */
    @Override
    public void confirmOrder(String type, String from, RequestDataCallback<BaseProtocol> callback) {
        String url = RuntimeData.getInstance().getURL("/api/users/interaction_report");
        // type opens the query with '?', and from is appended after it with '&'.
        if (!TextUtils.isEmpty(type)) {
            url = url + "?type=" + type;
        }
        if (!TextUtils.isEmpty(from)) {
            url = url + "&from=" + from;
        }
        HTTPCaller.Instance().get(BaseProtocol.class, url, callback, false);
    }

    /**
     * Static bridge that UploadTask calls, so the worker thread reaches the instance method with
     * the values PrepareUploadCallback captured.
     */
    public static void uploadWithCallback(AppRequestApi api, String sourcePath, AliOss aliOss, WeexCallback callback, CustomerProgress progress) {

        api.uploadToOss(sourcePath, aliOss, callback, progress);

    }

    /*
        上转oss
     */
    public final void uploadToOss(String sourcePath, AliOss aliOss, final WeexCallback callback, final CustomerProgress progress) {
        // A null or error AliOss returns without calling callback, so the caller gets no result in
        // this case; PrepareUploadCallback dispatches here only when isErrorNone holds.
        if (null == aliOss || !aliOss.isErrorNone()) {
            return;
        }


        String endpoint = aliOss.getEndpoint();

        // Missing STS parts, by contrast, are reported through callback with an empty name.
        if (TextUtils.isEmpty(aliOss.getAccess_key_id())
                || TextUtils.isEmpty(aliOss.getAccess_key_secret())
                || TextUtils.isEmpty(aliOss.getSecurity_token())) {
            if (null != callback) {
                callback.weexCallback("", null);
            }
            return;
        }

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliOss.getAccess_key_id(), aliOss.getAccess_key_secret(), aliOss.getSecurity_token());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        conf.setHttpDnsEnable(true); // 使用Httpdns功能

        OSS oss = new OSSClient(RuntimeData.getInstance().getContext(), endpoint, credentialProvider, conf);

        MLog.i("marlo","aliOss:" +aliOss.toString());

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(aliOss.getBucket(), aliOss.getUpload_filename(), sourcePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (null != progress) {
                    progress.onProgress((int) currentSize, (int) totalSize);
                }
            }
        });

        int times = 0;
        String resultFileName = "";

        // Same three-attempt loop as uploadImageSync, but the result goes to callback instead of
        // being returned; a success calls back once and returns, so the call at the end fires only
        // after three failures.
        do {

            try {

                PutObjectResult putResult = oss.putObject(put);

                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", putResult.getETag());

                Log.d("RequestId", putResult.getRequestId());

                resultFileName = aliOss.getUpload_filename();

                if (!TextUtils.isEmpty(resultFileName)) {//上传成功
                    if (null != callback) {
                        callback.weexCallback(resultFileName, null);
                    }
                    return;
                }
            } catch (ClientException e) {

                // 本地异常如网络异常等
                resultFileName = "";

            } catch (ServiceException e) {
                // 服务异常

                Log.e("RequestId", e.getRequestId() + "");

                Log.e("ErrorCode", e.getErrorCode() + "");

                Log.e("HostId", e.getHostId() + "");

                Log.e("RawMessage", e.getRawMessage() + "");

                resultFileName = "";

            } catch (Exception e) {

                resultFileName = "";

            }

            if (TextUtils.isEmpty(resultFileName)) {
                times++;
                MLog.d("tevin", "oss重试");
            }

        } while (times < 3);

        // Always passes an empty name; when reached through UploadTask, this runs on the executor
        // thread, not on the thread that called uploadFile.
        if (null != callback) {
            callback.weexCallback(resultFileName, null);
        }

    }


}
