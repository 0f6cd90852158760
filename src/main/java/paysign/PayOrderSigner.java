/*
 * Builds the parameter map for an app payment order, then turns one map into two strings: the
 * order query with URL-encoded values, and a sign pair computed over the raw values. Both come
 * from join, which sorts keys, so the signed text and the query list the same pairs in the same
 * order. The timestamp is taken once in buildParams, so the same map must go to both buildQuery
 * and sign for them to agree.
 */
package paysign;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.alipay.OrderInfo;
import app.alipay.RsaSigner;

/**
 * 构造支付宝 App 支付（alipay.trade.app.pay）的订单参数并签名：参数按键名排序，签名原文为
 * key=value 以 & 连接（值不编码），订单串中的值做 URL 编码。
 */
public final class PayOrderSigner {

    public static Map<String, String> buildParams(OrderInfo info) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", info.getAppId() == null ? "" : info.getAppId());
        JSONObject biz = new JSONObject();
        // JSON errors are dropped, leaving in biz whatever keys were put before the failure.
        try {
            biz.put("timeout_express", "30m");
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            biz.put("total_amount", info.getAmount());
            biz.put("subject", info.getProductName());
            biz.put("body", info.getProductName());
            biz.put("out_trade_no", info.getPaymentNo());
            if (info.getSeller() != null) {
                biz.put("seller_id", info.getSeller());
            }
        } catch (Exception ignored) {
        }
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", info.isRsa2() ? "RSA2" : "RSA");
        // Formatted in the default time zone. Its space and colons stay raw in the signed text,
        // but become '+' and %3A in the query.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        if (info.getNotifyUrl() != null) {
            params.put("notify_url", info.getNotifyUrl());
        }
        return params;
    }

    /** 订单串：值做 URL 编码。 */
    public static String buildQuery(Map<String, String> params) {
        return join(params, true);
    }

    /** 签名参数："sign=" 加 URL 编码的签名。 */
    public static String sign(Map<String, String> params, String privateKey, boolean rsa2) {
        // The signed text is the unencoded join. A null signature makes URLEncoder throw, so the
        // result is just "sign=".
        String sign = RsaSigner.sign(join(params, false), privateKey, rsa2);
        try {
            return "sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            return "sign=";
        }
    }

    public static String join(Map<String, String> params, boolean encode) {
        // Keys are sorted in natural String order, so {version=1.0, app_id=x} gives
        // "app_id=x&version=1.0" regardless of map order.
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            // '&' goes only between pairs, never before the first.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=');
            try {
                sb.append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            } catch (Exception e) {
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
