package backend;

/**
 * Backend stand-in: the web pages the app opens in its web activities (url://m/... and the pages
 * the server hands out): plain HTML built from the store: the agreements, the account's wallet with
 * its balances, the diamond and VIP products on sale, help, and account cancellation. A link
 * carries an address the app's router takes (url://, app://, api://, tel:) and hands it to the
 * app's page bridge (JsCallback.getClientUrl), as the app's pages do; the VIP page's pay links are
 * plain, for the app's web view to take.
 */
public final class WebPages {

    private WebPages() {
    }

    /** An HTML reply. */
    static final class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    static void register(final Backend b) {
        final Store s = b.store;
        b.route("/m/agreements", call -> page("用户协议",
                p("欢迎使用本应用。注册、登录即表示你同意本协议：请如实填写资料，文明交友，不得发布违法、色情、骚扰或欺诈内容；违反者将被限制使用或封禁账号。")
                        + p("钻石、会员等虚拟商品一经购买不予退还。") + link("隐私政策", "url://m/agreements/privacy")));
        b.route("/m/agreements/privacy", call -> page("隐私政策",
                p("我们收集你提供的手机号、昵称、头像、相册与位置，用于登录、展示资料和推荐附近的人；未经你同意，不会提供给第三方。")
                        + p("你可以在隐私设置中隐藏资料，也可以申请注销账号。") + link("用户协议", "url://m/agreements")));
        b.route("/m/articles/help", call -> page("帮助与反馈",
                p("如何充值钻石？在我的-钱包中选择充值金额和支付方式。") + p("如何开通会员？在钱包或会员页面选择会员套餐。")
                        + p("遇到骚扰怎么办？在对方主页举报或拉黑。") + link("意见反馈", "app://advises")));
        b.route("/m/users/cancellation", call -> call.account == null ? page("注销账号", p("请先登录")) : page("注销账号",
                p("账号：" + esc(call.account.nickname) + "（ID " + call.account.id + "）")
                        + p("注销后，资料、消息、钻石余额(" + s.diamonds(call.account.id) + ")和会员权益将全部清除且无法恢复。")
                        + p("申请注销请联系客服：") + link("400-000-0000", "tel:400-000-0000")));
        Backend.Handler wallet = call -> call.account == null ? page("我的钱包", p("请先登录")) : page("我的钱包",
                p("钻石余额：" + s.diamonds(call.account.id)) + p("会员：" + (call.account.vip ? "已开通" : "未开通"))
                        + link("充值钻石", "url://m/products/diamond") + link("开通会员", "url://m/products/vip"));
        b.route("/m/users/wallet", wallet);
        b.route("/m/wallet", wallet);
        b.route("/m/products/diamond", call -> products(b, "钻石充值", "diamond", call,
                link("立即充值", "api://products/recharge?type=diamond")));
        b.route("/m/products/vip", call -> products(b, "开通会员", "vip", call, ""));
    }

    /**
     * The products of a kind on sale with their prices, after the account's balance or VIP state, then
     * for a VIP product a plain link for each channel the page sells through, its words naming the
     * product and the channel (用支付宝开通30天会员, 用微信支付开通30天会员): the app's web view takes
     * its payment_type to the channel's pay path, which fetches the link: orders/create makes the
     * unpaid order and answers the channel's payment data.
     */
    static Html products(Backend b, String title, String kind, Call call, String buy) {
        Store s = b.store;
        if (call.account == null) return page(title, p("请先登录"));
        StringBuilder rows = new StringBuilder(p("vip".equals(kind) ? "会员：" + (call.account.vip ? "已开通" : "未开通")
                : "钻石余额：" + s.diamonds(call.account.id)));
        StringBuilder links = new StringBuilder();
        for (Object[] product : PayApi.PRODUCTS) {
            if (kind.equals(product[1])) {
                rows.append(p(PayApi.productName(product) + "　¥" + product[3] + ((Integer) product[4] > 0 ? "　送" + product[4] + "钻石" : "")));
                for (Object[] c : PayApi.CHANNELS) {
                    if ("vip".equals(kind) && ("alipay".equals(c[1]) || "weixin".equals(c[1]))) {
                        links.append(p("<a href=\"" + b.baseUrl + "/api/orders/create?product_id=" + product[0]
                                + "&payment_channel_id=" + c[0] + "&payment_type=" + c[1] + "\">用" + c[2] + "开通" + PayApi.productName(product) + "</a>"));
                    }
                }
            }
        }
        return page(title, rows + links.toString() + buy);
    }

    static Html page(String title, String body) {
        return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    static String p(String text) {
        return "<p>" + text + "</p>";
    }

    static String link(String text, String url) {
        return "<p><a href=\"" + url + "\" onclick=\"JsCallback.getClientUrl(this.getAttribute('href'));return false\">" + text + "</a></p>";
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
