package backend;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the pay endpoints and the billing stand-in. It sells the products (diamonds
 * and VIP months) through the payment channels, makes an order for each purchase the app starts
 * (orders/create) and answers the channel's payment data, records what the app reports of a
 * payment (payments/report), and tells the app to show its recharge popups (error -401 with a
 * diamond recharge, -402 with a VIP one). No payment network is reachable here: every order stays
 * unpaid, and the balance changes only when a test itself calls {@link #markPaid} (the billing
 * stand-in saying an order was paid), which credits the diamonds and tells the app over its socket.
 */
public final class PayApi {

    private PayApi() {
    }

    /** The products on sale: id, diamonds (or VIP days), price in yuan, bonus diamonds, tag, tip. */
    static final Object[][] PRODUCTS = {
            {"d60", "diamond", 60, 6, 0, "first", "首充"},
            {"d300", "diamond", 300, 30, 10, "", "热销"},
            {"d980", "diamond", 980, 98, 50, "", ""},
            {"vip30", "vip", 30, 30, 0, "", ""},
            {"vip365", "vip", 365, 298, 0, "annual_vip", "超值"},
    };

    /** The payment channels: id, type, name. */
    static final Object[][] CHANNELS = {
            {1, "alipay", "支付宝"},
            {2, "weixin", "微信支付"},
            {3, "netpay_weixin", "云闪付(微信)"},
            {4, "netpay_alipay", "云闪付(支付宝)"},
    };

    /** The signing keys of the merchant the app pays (the orders hand them to the Alipay path). */
    static String privateKey;
    static String publicKey;

    static void register(final Backend b) {
        final Store s = b.store;
        keys();

        // the app opens a recharge popup by asking for it (api://products/recharge?type=...)
        b.route("/api/products/recharge", call -> {
            if (call.account == null) return Backend.needLogin();
            String type = call.get("type");
            if ("vip".equals(type)) {
                return needVip(b, "vip_center");
            }
            if ("web".equals(type)) {
                Map<String, Object> m = Backend.error(-401, "钻石不足");
                m.put("recharge", Backend.map("type", "normal_web", "fee_fr", "web",
                        "content", "当前钻石 " + s.diamonds(call.account.id) + "，充值后继续",
                        "icon", "", "recharge_url", "url://m/products/diamond",
                        "buttons", StartApi.list(
                                Backend.map("content", "去充值", "type", "recharge", "style", "background",
                                        "client_url", "api://products/recharge?type=diamond"),
                                Backend.map("content", "取消", "type", "close", "style", "", "client_url", ""))));
                return m;
            }
            return needDiamonds(b, "wallet", s.diamonds(call.account.id));
        });

        b.route("/api/orders/create", call -> {
            if (call.account == null) return Backend.needLogin();
            Object[] product = product(call.get("product_id"));
            if (product == null) return Backend.error(-1, "商品不存在");
            Object[] channel = channel(call.getInt("payment_channel_id", -1));
            if (channel == null) return Backend.error(-1, "不支持的支付方式");
            Store.Order o = s.newOrder(call.account.id);
            o.productId = (String) product[0];
            o.channelId = (Integer) channel[0];
            o.channelType = (String) channel[1];
            o.feeFr = call.get("fee_fr");
            String amount = product[3] + ".00";
            String name = productName(product);
            Map<String, Object> m = Backend.ok(Backend.map("payment_id", o.id, "payment_no", o.no,
                    "product_name", name, "amount", amount, "url", "", "result_url", "",
                    "notify_url", b.baseUrl + "/api/payments/notify"));
            switch (o.channelType) {
                case "alipay":
                    m.put("partner", "2088000000000001");
                    m.put("seller", "pay@hcx.local");
                    m.put("app_id", "2021000000000001");
                    m.put("secret_key", privateKey);
                    m.put("public_key", publicKey);
                    m.put("rsa2", true);
                    break;
                case "weixin":
                    m.put("appPayRequest", Json.write(Backend.map("appid", "wx0000000000000001",
                            "partnerid", "1900000001", "prepayid", "wx" + o.no, "package", "Sign=WXPay",
                            "noncestr", Long.toHexString(o.createdAt), "timestamp", String.valueOf(o.createdAt / 1000),
                            "sign", Integer.toHexString(o.no.hashCode()))));
                    break;
                case "netpay_weixin":
                    m.put("appPayRequest", Json.write(Backend.map("miniuser", "gh_000000000001",
                            "minipath", "pages/pay/index?order=" + o.no)));
                    break;
                default:
                    m.put("appPayRequest", Json.write(Backend.map("qrCode",
                            "https://qr.alipay.com/" + o.no)));
                    break;
            }
            return m;
        });

        // what the app saw of a payment; it never makes an order paid
        b.route("/api/payments/report", call -> {
            if (call.account == null) return Backend.needLogin();
            for (Store.Order o : s.orders) {
                if (String.valueOf(o.id).equals(call.get("payment_id")) && o.accountId == call.account.id) {
                    o.reportedCode = call.get("error_code");
                    o.reportedMessage = call.get("error_msg");
                    return Backend.ok();
                }
            }
            return Backend.error(-1, "订单不存在");
        });

        b.route("/api/product_channels/about", call ->
                Backend.ok(Backend.map("service_mobile", "400-000-0000", "service_time", "9:00-21:00")));
    }

    /** The billing stand-in says the order was paid (only a test calls this): the diamonds are credited. */
    public static boolean markPaid(String orderNo) {
        Backend b = Backend.get();
        Store.Order o;
        int balance;
        String text;
        synchronized (b.store) {
            o = b.store.orderByNo(orderNo);
            if (o == null || o.paid) return false;
            o.paid = true;
            Object[] product = product(o.productId);
            Store.Account a = b.store.accounts.get(o.accountId);
            if ("vip".equals(product[1])) {
                a.vip = true;
                a.annualVip |= "annual_vip".equals(product[5]);
                text = "开通成功，" + productName(product);
            } else {
                int add = (Integer) product[2] + (Integer) product[4];
                a.diamonds += add;
                text = "充值成功，获得" + add + "钻石";
            }
            balance = b.store.diamonds(o.accountId);
        }
        b.push(o.accountId, Json.write(Backend.map("model", "order", "messages", StartApi.list(
                Backend.map("order_no", o.no, "status", "1", "description", text,
                        "balance", Backend.map("type", "diamond", "account_type", 1, "amount", balance))))));
        return true;
    }

    /** The reply to an action the user's diamonds don't cover: error -401 and the diamond recharge. */
    static Map<String, Object> needDiamonds(Backend b, String feeFr, int balance) {
        Map<String, Object> m = Backend.error(-401, "钻石不足，请先充值");
        m.put("recharge", Backend.map("type", "android_diamond", "fee_fr", feeFr,
                "content", "当前钻石 " + balance, "product_type", "diamond", "is_more", true,
                "recharge_url", "url://m/products/diamond", "show_close_popup", false,
                "banner_selected", 0, "banner_first_selected", -1,
                "banners", StartApi.list(Backend.map("title", "钻石充值", "description", "", "image_url", "")),
                "products", products("diamond"), "payment_channels", channels()));
        return m;
    }

    /** The reply to a VIP-only action: error -402 and the VIP recharge with its banners. */
    static Map<String, Object> needVip(Backend b, String feeFr) {
        Map<String, Object> m = Backend.error(-402, "该功能仅限会员使用");
        m.put("recharge", Backend.map("type", "android_vip", "fee_fr", feeFr, "product_type", "vip",
                "recharge_url", "url://m/products/vip", "banner_selected", 0, "banner_first_selected", -1,
                "banners", StartApi.list(
                        Backend.map("title", "会员专属标识", "description", "", "image_url", ""),
                        Backend.map("title", "每日领取钻石", "description", "", "image_url", ""),
                        Backend.map("title", "无限速配次数", "description", "", "image_url", "")),
                "products", products("vip"), "payment_channels", channels()));
        return m;
    }

    static List<Object> products(String kind) {
        List<Object> list = new ArrayList<>();
        for (Object[] p : PRODUCTS) {
            if (!kind.equals(p[1])) continue;
            int give = (Integer) p[4];
            list.add(Backend.map("id", p[0], "type", p[1], "name", productName(p),
                    "num", String.valueOf(p[2]), "num_text", productName(p), "amount", p[3],
                    "amount_text", "¥" + p[3], "give_diamond_text", give > 0 ? "送" + give + "钻石" : "",
                    "tag", p[5], "tip", p[6], "client_url", "", "diamond_icon", "",
                    "is_selected", list.isEmpty()));
        }
        return list;
    }

    static List<Object> channels() {
        List<Object> list = new ArrayList<>();
        for (Object[] c : CHANNELS) {
            list.add(Backend.map("id", c[0], "type", c[1], "name", c[2], "icon_url", "",
                    "give_diamond_amount", "0", "is_selected", list.isEmpty()));
        }
        return list;
    }

    static Object[] product(String id) {
        for (Object[] p : PRODUCTS) {
            if (p[0].equals(id)) return p;
        }
        return null;
    }

    static Object[] channel(int id) {
        for (Object[] c : CHANNELS) {
            if ((Integer) c[0] == id) return c;
        }
        return null;
    }

    static String productName(Object[] p) {
        return "vip".equals(p[1]) ? p[2] + "天会员" : p[2] + "钻石";
    }

    private static synchronized void keys() {
        if (privateKey != null) return;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair pair = g.generateKeyPair();
            privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
            publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
