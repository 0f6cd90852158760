package backend;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: the social endpoints: the settings the settings pages save through
 * /api/users/update (privacy switches, notifications, noble switches, prices) and what the profile
 * shows of them (settings menus, counts, charm and fortune levels); price and level options;
 * follows, fans and friends (mutual follows); the black list; reports on users; feedback; guards;
 * the invite share (links, QR code, posters).
 */
public final class SocialApi {

    private SocialApi() {
    }

    /** Privacy switches (true/false in the profile); the last two are for VIP members only. */
    static final List<String> PRIVACY = Arrays.asList("hidden_fraction", "hidden_gift", "hidden_my_guard",
            "show_cupid_eve", "show_cupid_pull", "anonymous_ranking", "hide_ranking");
    static final List<String> VIP_ONLY = Arrays.asList("anonymous_ranking", "hide_ranking");
    /** Notification switches (1 on, 0 off), on for a new account. */
    static final List<String> NOTIFY = Arrays.asList("backend_notify_status", "notify_vibration_status",
            "notify_sound_status", "recommend_status");
    /** Noble switches (1 on, 0 off), for nobles only. */
    static final List<String> NOBLE = Arrays.asList("hidden_location", "hidden_visit", "close_chat_matching",
            "hidden_guard", "hidden_enter", "close_receive_ball");
    /** Prices: the choices of each kind as {price, charm level it takes}. */
    static final Map<String, int[][]> PRICES = new LinkedHashMap<>();
    /** The value each level starts at (charm and fortune alike), level 0 first. */
    static final int[] LEVELS = {0, 100, 300, 600, 1000, 2000, 5000, 10000, 20000, 50000};

    static {
        PRICES.put("audio_price", new int[][]{{0, 0}, {20, 0}, {40, 1}, {60, 2}, {100, 3}});
        PRICES.put("video_price", new int[][]{{0, 0}, {40, 0}, {80, 1}, {120, 2}, {200, 3}});
        PRICES.put("chat_price", new int[][]{{0, 0}, {5, 0}, {10, 1}, {20, 2}});
    }

    static void register(final Backend b) {
        final Store s = b.store;

        // the settings pages save one key at a time through the profile update
        final Backend.Handler update = b.handler("/api/users/update");
        b.route("/api/users/update", call -> {
            if (call.account == null) return Backend.needLogin();
            Map<String, Object> refused = applySettings(call.account, call);
            return refused != null ? refused : update.handle(call);
        });

        // the price choices of the fee page, beside the profile editor's options
        final Backend.Handler options = b.handler("/api/users/options");
        b.route("/api/users/options", call -> {
            Object reply = options.handle(call);
            if (reply instanceof Map && PRICES.containsKey(call.get("option_type"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) reply;
                for (String kind : PRICES.keySet()) {
                    List<Object> prices = new ArrayList<>();
                    for (int[] p : PRICES.get(kind)) {
                        prices.add(Backend.map("price", p[0], "price_text", priceText(kind, p[0]), "level", p[1]));
                    }
                    m.put(kind + "s", prices);
                }
            }
            return reply;
        });

        // another's profile says whether the viewer follows or has blocked them
        final Backend.Handler profile = b.handler("/api/users/profile");
        b.route("/api/users/profile", call -> {
            Object reply = profile.handle(call);
            Store.Account a = s.accounts.get(call.getInt("user_id", -1));
            if (reply instanceof Map && call.account != null && a != null && a != call.account) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) reply;
                m.put("following", set(s.follows, call.account.id).contains(a.id));
                m.put("blacking", blocked(s, call.account.id, a.id));
            }
            return reply;
        });

        b.route("/api/users/level_options", call -> {
            String type = call.get("type");
            if (!type.equals("charm") && !type.equals("fortune")) return Backend.error(-1, "等级类型错误");
            List<Object> levels = new ArrayList<>();
            for (int i = 0; i < LEVELS.length; i++) {
                levels.add(Backend.map("level", i, "value", LEVELS[i], "level_icon_url", "",
                        "describe", (type.equals("charm") ? "魅力值" : "财富值") + "达到" + LEVELS[i]));
            }
            return Backend.ok(Backend.map("levels", levels));
        });

        // follows
        b.route("/api/users/follow", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account other = s.accounts.get(call.getInt("user_id", -1));
            if (other == null) return Backend.error(-1, "用户不存在");
            if (other == call.account) return Backend.error(-1, "不能关注自己");
            if (blocked(s, call.account.id, other.id)) return Backend.error(-1, "请先将对方移出黑名单");
            if (blocked(s, other.id, call.account.id)) return Backend.error(-1, "对方已将你拉黑，无法关注");
            set(s.follows, call.account.id).add(other.id);
            return Backend.ok(Backend.map("error_reason", "关注成功"));
        });
        b.route("/api/users/unfollow", call -> {
            if (call.account == null) return Backend.needLogin();
            set(s.follows, call.account.id).remove(call.getInt("user_id", -1));
            return Backend.ok(Backend.map("error_reason", "已取消关注"));
        });
        b.route("/api/followings", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(StartApi.page(users(s, set(s.follows, call.account.id)), call.getInt("page", 1), call.account));
        });
        b.route("/api/fans", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(StartApi.page(users(s, fans(s, call.account.id)), call.getInt("page", 1), call.account));
        });
        b.route("/api/friends", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(StartApi.page(users(s, friends(s, call.account.id)), call.getInt("page", 1), call.account));
        });

        // the black list: blocking ends the follows both ways
        b.route("/api/friends/black", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account other = s.accounts.get(call.getInt("user_id", -1));
            if (other == null) return Backend.error(-1, "用户不存在");
            if (other == call.account) return Backend.error(-1, "不能拉黑自己");
            block(s, call.account, other);
            return Backend.ok(Backend.map("error_reason", "已加入黑名单"));
        });
        b.route("/api/friends/unblack", call -> {
            if (call.account == null) return Backend.needLogin();
            if (!set(s.blacks, call.account.id).remove(call.getInt("user_id", -1))) {
                return Backend.error(-1, "对方不在黑名单中");
            }
            return Backend.ok(Backend.map("error_reason", "已移出黑名单"));
        });
        b.route("/api/blacks", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Integer> ids = new ArrayList<>(set(s.blacks, call.account.id));
            Collections.reverse(ids);
            return Backend.ok(StartApi.page(users(s, ids), call.getInt("page", 1), call.account));
        });

        // a report on a user, with the reason, the pictures, and (black=1) blocking them too
        b.route("/api/users/complain", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account other = s.accounts.get(call.getInt("user_id", -1));
            if (other == null) return Backend.error(-1, "用户不存在");
            if (other == call.account) return Backend.error(-1, "不能举报自己");
            if (call.get("content").trim().isEmpty()) return Backend.error(-1, "请输入举报原因");
            Store.Report r = new Store.Report();
            r.reporterId = call.account.id;
            r.userId = other.id;
            r.type = call.get("type");
            r.content = call.get("content").trim();
            r.files = call.get("file_oss_url");
            s.reports.add(r);
            if ("1".equals(call.get("black"))) block(s, call.account, other);
            return Backend.ok(Backend.map("error_reason", "举报成功，我们会尽快核实处理"));
        });

        b.route("/api/advises/create", call -> {
            if (call.account == null) return Backend.needLogin();
            if (call.get("content").trim().isEmpty()) return Backend.error(-1, "请输入反馈内容");
            Store.Advise a = new Store.Advise();
            a.userId = call.account.id;
            a.type = call.get("type");
            a.content = call.get("content").trim();
            a.files = call.get("file_oss_url");
            s.advises.add(a);
            return Backend.ok(Backend.map("error_reason", "感谢您的反馈"));
        });

        // guard_me: who guards me; my_guard: whom I guard. Each list split into current and lapsed.
        b.route("/api/guards", call -> {
            if (call.account == null) return Backend.needLogin();
            boolean guardMe = !"my_guard".equals(call.get("type"));
            List<Object> current = new ArrayList<>();
            List<Object> lost = new ArrayList<>();
            for (Store.Guard g : s.guards) {
                int mine = guardMe ? g.userId : g.guardianId;
                Store.Account other = s.accounts.get(guardMe ? g.guardianId : g.userId);
                if (mine != call.account.id || other == null) continue;
                Map<String, Object> u = StartApi.user(b, other);
                u.put("guard_days", g.days);
                u.put("guard_status", g.current ? 1 : 0);
                (g.current ? current : lost).add(u);
            }
            return Backend.ok(Backend.map("current_guard_list", current,
                    "current_guard_list_text", guardMe ? "正在守护我的" : "我正在守护的",
                    "lost_guard_list", lost, "lost_guard_list_text", "已失去守护"));
        });

        // the guard popup of a user's page: who guards the user now, and the way to one's own guards
        b.route("/api/guards/guard_popup", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account user = s.accounts.get(call.getInt("user_id", -1));
            if (user == null) return Backend.error(-1, "用户不存在");
            Store.Guard guard = null;
            for (Store.Guard g : s.guards) {
                if (g.current && g.userId == user.id && s.accounts.containsKey(g.guardianId)) guard = g;
            }
            Store.Account guardian = guard == null ? null : s.accounts.get(guard.guardianId);
            return Backend.ok(Backend.map("guard_info", Backend.map("guardian", guardian == null ? 0 : guardian.id,
                    "title", guardian == null ? user.nickname + " 还没有守护" : guardian.nickname + " 正在守护" + user.nickname,
                    "description", guardian == null ? "" : "已守护" + guard.days + "天",
                    "avatar_url", guardian == null ? "" : b.fileUrl(guardian.avatarUrl), "other_avatar_url", b.fileUrl(user.avatarUrl),
                    "title_url", "", "buttons", StartApi.list(Backend.map("content", "我的守护", "client_url", "app://guards"),
                            Backend.map("content", "取消", "client_url", "")))));
        });

        // the invite share: links to the download page with the user's invite code, its QR code, posters
        b.route("/api/product_channels/share_info", call -> {
            if (call.account == null) return Backend.needLogin();
            String code = inviteCode(call.account);
            String download = b.baseUrl + "/invite?code=" + code;
            String qr = "data:image/png;base64," + qrPng(download);
            List<Object> links = StartApi.list(
                    Backend.map("title", "我在缘分等你", "slogan", "邀请码 " + code + "，注册即得奖励",
                            "icon_url", "", "download_url", download),
                    Backend.map("title", "来缘分，遇见对的人", "slogan", "邀请码 " + code,
                            "icon_url", "", "download_url", download));
            String poster = "poster_" + code + ".png";
            if (!s.uploads.containsKey(poster)) s.uploads.put(poster, posterPng());
            List<Object> posters = StartApi.list(Backend.map("poster_url", b.fileUrl(poster), "qrcode_url", qr,
                    "qrcode_size", "200", "qrcode_position", "0,0", "invite_code", code,
                    "invite_code_position", "0,0"));
            return Backend.ok(Backend.map("download_url", download, "qrcode_url", qr,
                    "links", links, "posters", posters));
        });
    }

    /** What the signed-in user's profile holds of the social part. */
    static Map<String, Object> self(Store.Account a) {
        Store s = Backend.get().store;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : PRIVACY) m.put(key, setting(a, key));
        for (String key : NOTIFY) m.put(key, setting(a, key));
        for (String key : NOBLE) m.put(key, setting(a, key));
        for (String kind : PRICES.keySet()) {
            int price = (Integer) setting(a, kind);
            if (!kind.equals("chat_price")) m.put(kind, price);
            m.put(kind + "_text", priceText(kind, price));
        }
        m.put("noble", a.noble);
        m.put("charm_level_info", level(a.charm));
        m.put("fortune_level_info", level(a.fortune));
        m.put("following_num", set(s.follows, a.id).size());
        m.put("fan_num", fans(s, a.id).size());
        m.put("friend_num", friends(s, a.id).size());
        m.put("setting_menus", StartApi.list(
                menu("绑定手机号", "app://users/mobile_auth"),
                menu("隐私设置", "app://users/privacy_settings"),
                menu("消息通知", "app://users/chat_settings"),
                menu("贵族设置", "app://users/noble_setting"),
                menu("收费设置", "app://users/audio_price"),
                menu("黑名单", "app://blacks"),
                menu("意见反馈", "app://advises"),
                menu("关于我们", "app://about_us")));
        return m;
    }

    /** Checks every setting in the call, then saves them; the refusal when one may not be set. */
    static Map<String, Object> applySettings(Store.Account a, Call call) {
        Map<String, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            String key = e.getKey();
            String v = e.getValue().trim();
            if (PRIVACY.contains(key) || NOTIFY.contains(key) || NOBLE.contains(key)) {
                if (!v.equals("0") && !v.equals("1")) return Backend.error(-1, "设置值错误");
                if (VIP_ONLY.contains(key) && !a.vip) return Backend.error(-1, "开通VIP后才能设置");
                if (NOBLE.contains(key) && !a.noble) return Backend.error(-1, "开通贵族后才能设置");
                changes.put(key, PRIVACY.contains(key) ? (Object) v.equals("1") : (Object) Integer.parseInt(v));
            } else if (PRICES.containsKey(key)) {
                int[] choice = null;
                for (int[] p : PRICES.get(key)) {
                    if (String.valueOf(p[0]).equals(v)) choice = p;
                }
                if (choice == null) return Backend.error(-1, "没有这个资费");
                int level = levelOf(a.charm);
                if (level < choice[1]) {
                    return Backend.error(-1, "魅力等级达到" + choice[1] + "级后可设置此资费");
                }
                changes.put(key, choice[0]);
            }
        }
        a.settings.putAll(changes);
        return null;
    }

    static Object setting(Store.Account a, String key) {
        Object v = a.settings.get(key);
        if (v != null) return v;
        if (PRIVACY.contains(key)) return false;
        if (NOTIFY.contains(key)) return 1;
        return 0;
    }

    static String priceText(String kind, int price) {
        if (price == 0) return "免费";
        return price + (kind.equals("chat_price") ? "钻石/条" : "钻石/分钟");
    }

    static int levelOf(int value) {
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            if (value >= LEVELS[i]) level = i;
        }
        return level;
    }

    static Map<String, Object> level(int value) {
        int level = levelOf(value);
        int next = level + 1 < LEVELS.length ? LEVELS[level + 1] : LEVELS[level];
        return Backend.map("level", level, "value", value, "molecule", value, "fraction", next,
                "describe", level + 1 < LEVELS.length ? "距离下一级还差" + (next - value) : "已达最高等级",
                "level_icon_url", "");
    }

    static Map<String, Object> menu(String title, String url) {
        return Backend.map("title", title, "icon_url", "", "client_url", url);
    }

    static Set<Integer> set(Map<Integer, Set<Integer>> relation, int id) {
        return relation.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    static boolean blocked(Store s, int who, int whom) {
        return set(s.blacks, who).contains(whom);
    }

    static void block(Store s, Store.Account me, Store.Account other) {
        set(s.blacks, me.id).add(other.id);
        set(s.follows, me.id).remove(other.id);
        set(s.follows, other.id).remove(me.id);
    }

    /** The users following this one. */
    static List<Integer> fans(Store s, int id) {
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : s.follows.entrySet()) {
            if (e.getValue().contains(id)) ids.add(e.getKey());
        }
        return ids;
    }

    /** Followed and following back. */
    static List<Integer> friends(Store s, int id) {
        List<Integer> ids = new ArrayList<>();
        for (int other : set(s.follows, id)) {
            if (set(s.follows, other).contains(id)) ids.add(other);
        }
        return ids;
    }

    static List<Store.Account> users(Store s, java.util.Collection<Integer> ids) {
        List<Store.Account> list = new ArrayList<>();
        for (int id : ids) {
            Store.Account a = s.accounts.get(id);
            if (a != null) list.add(a);
        }
        return list;
    }

    public static String inviteCode(Store.Account a) {
        return Integer.toString(a.id * 7919 % 1679616 + 46656, 36).toUpperCase();
    }

    /** A poster's background: a plain upright picture in the app's pink. */
    static byte[] posterPng() {
        try {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(540, 960,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                int shade = 0xF9 - y * 0x30 / image.getHeight();
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, shade << 16 | 0x3A << 8 | 0x7C);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException("poster not made", e);
        }
    }

    /** The QR code of the text as a PNG, in base64. */
    static String qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(),
                    matrix.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("QR code not made", e);
        }
    }
}
