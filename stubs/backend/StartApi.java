package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the endpoints the start and the main tabs call: client config, the home lists
 * (the list page with its tabs, recommend, nearby, video dating), profiles, avatars, headlines,
 * rankings, daily sign-in, device reports, the profile-completion rewards, uploads.
 */
public final class StartApi {

    private StartApi() {
    }

    static final int PAGE_SIZE = 20;

    static void register(final Backend b) {
        final Store s = b.store;

        b.route("/api/client/config", call -> Backend.ok(Backend.map(
                "main_menus", list(
                        Backend.map("title", "缘分", "code", "home", "style", "home", "is_select", true),
                        Backend.map("title", "动态", "code", "feed", "style", "feed"),
                        Backend.map("title", "消息", "code", "message", "style", "message"),
                        Backend.map("title", "我的", "code", "sign_in", "style", "sign_in")),
                "home_menus", list(
                        Backend.map("title", "排行榜", "code", "ranks", "style", "ranks", "url", "app://rankings"),
                        Backend.map("title", "签到", "code", "sign_in", "style", "sign_in", "url", "app://main/home?key=sign_in")),
                "feed_menus", list(),
                "third_auths", list(),
                "novice_guide", false,
                "user_num", s.accounts.size())));

        // the list page of the home tab: its tabs, and the first users of the tab it selects (推荐)
        b.route("/api/user_search", call -> {
            if (call.account == null) return Backend.needLogin();
            Map<String, Object> page = page(recommended(s, call.account), 1, call.account);
            page.put("tabs", list(
                    Backend.map("title", "推荐", "style", "recommend", "code", "recommend", "url", "/api/user_search/recommend", "is_select", true),
                    Backend.map("title", "附近", "style", "near", "code", "near", "url", "/api/user_search/near")));
            page.put("tasks_popup", false);
            return Backend.ok(page);
        });
        b.route("/api/user_search/recommend", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(page(recommended(s, call.account), call.getInt("page", 1), call.account));
        });
        // nearby: the same city first
        b.route("/api/user_search/near", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(page(nearby(s, call.account), call.getInt("page", 1), call.account));
        });
        // video dating home: the users that are online
        b.route("/api/user_search/video_dating", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Store.Account> users = new ArrayList<>();
            for (Store.Account a : s.others(call.account)) {
                if (a.online) users.add(a);
            }
            return Backend.ok(page(users, call.getInt("page", 1), call.account));
        });

        b.route("/api/users/profile", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account a = call.get("user_id").isEmpty() ? call.account
                    : s.accounts.get(call.getInt("user_id", -1));
            if (a == null) return Backend.error(-1, "用户不存在");
            Map<String, Object> m = Backend.ok(user(b, a));
            if (a == call.account) {
                m.putAll(self(a));
            }
            return m;
        });

        b.route("/api/users/avatars", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Object> urls = new ArrayList<>();
            for (Store.Account a : s.others(call.account)) {
                if (a.sex != call.account.sex && !a.avatarUrl.isEmpty() && urls.size() < 3) {
                    urls.add(b.fileUrl(a.avatarUrl));
                }
            }
            return Backend.ok(Backend.map("avatars", urls));
        });

        // the radio strip: the newest members
        b.route("/api/headlines", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Object> headlines = new ArrayList<>();
            List<Store.Account> all = new ArrayList<>(s.accounts.values());
            for (int i = all.size() - 1; i >= 0 && headlines.size() < 5; i--) {
                Store.Account a = all.get(i);
                if (!a.profileComplete) continue;
                String text = a.nickname + " 加入了缘分";
                headlines.add(Backend.map("avatar_url", b.fileUrl(a.avatarUrl), "content_man", text,
                        "content_girl", text, "duration", 5));
            }
            return Backend.ok(Backend.map("headlines", headlines));
        });

        b.route("/api/rankings/charm", call -> ranking(b, call, 0));
        b.route("/api/rankings/fortune", call -> ranking(b, call, 1));

        b.route("/api/daily_bonus", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(signInList(call.account));
        });
        b.route("/api/daily_bonus/create", call -> {
            if (call.account == null) return Backend.needLogin();
            String today = today();
            if (call.account.signedDays.contains(today)) {
                return Backend.error(-1, "今天已签到");
            }
            call.account.signedDays.add(today);
            Map<String, Object> day = day(call.account.signedDays.size() - 1, call.account);
            return Backend.ok(day);
        });

        // the address of the live socket, for the signed-in user
        b.route("/api/ws/create", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(Backend.map("ws_client_url",
                    b.baseUrl.replace("http://", "ws://") + "/ws?sid=" + call.get("sid")));
        });

        // the upgrade check at start: this build is the newest, there is nothing to download
        b.route("/api/soft_versions/upgrade", call -> Backend.error(1, ""));

        Backend.Handler report = call -> Backend.ok();
        b.route("/api/devices/active", report);
        b.route("/api/devices/report", report);
        b.route("/api/users/client_status", report);
        b.route("/api/users/push_token", report);
        b.route("/api/client/user_log", report);

        // profile completion (完美资料): photo, voice, album, fields, others
        b.route("/api/users/info_reward", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account a = call.account;
            return Backend.ok(Backend.map(
                    "title", "完善资料", "sub_title", "资料越完整，越容易遇到缘分",
                    "result", list(
                            perfect("上传头像", "avatar", !a.avatarUrl.isEmpty()),
                            perfect("录制语音签名", "audio", a.profileComplete && !a.monologue.isEmpty()),
                            perfect("上传相册", "album", false),
                            perfect("基本资料", "field", !a.age.isEmpty()),
                            perfect("其他", "other", false))));
        });

        // uploads: the prepare step names the object; the OSS client then puts it here
        b.route("/upload/prepare", call -> {
            if (call.account == null) return Backend.needLogin();
            // the OSS client puts a named object path-style at its endpoint: /uploads/NAME here
            String name = "uploads/" + call.account.id + "_" + System.nanoTime() + "_" + call.get("filename");
            return Backend.ok(Backend.map("endpoint", b.baseUrl.replace("127.0.0.1", "localhost"), "bucket", "uploads",
                    "upload_filename", name, "access_key_id", "local", "access_key_secret", "local",
                    "security_token", "local", "url", b.fileUrl(name)));
        });
        b.routePrefix("/uploads/", call -> {
            String name = call.path.substring(1);
            byte[] data = call.files.isEmpty() ? call.body : call.files.values().iterator().next();
            s.uploads.put(name, data);
            return Backend.ok();
        });
        b.routePrefix("/files/", call -> {
            byte[] data = s.uploads.get(call.path.substring("/files/".length()));
            return data == null ? Backend.error(-1, "no such file") : data;
        });
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    static Map<String, Object> user(Backend b, Store.Account a) {
        Map<String, Object> m = a.toJson();
        m.put("avatar_url", b.fileUrl(a.avatarUrl));
        ProfileApi.json(b, a, m);
        AuthApi.json(a, m);
        return m;
    }

    /** What only the signed-in user sees of their own profile; 等级 opens her charm or his fortune level, 认证 the auth info, 编辑快速回复语 the quick replies. */
    static Map<String, Object> self(Store.Account a) {
        Map<String, Object> m = Backend.map(
                "headlines", list(),
                "top_menus", list(
                        Backend.map("title", "钱包", "client_url", "url://m/wallet"),
                        Backend.map("title", "等级", "client_url", a.sex == 0 ? "app://users/charm" : "app://users/fortune"),
                        Backend.map("title", "认证", "client_url", "app://users/auth_info"),
                        Backend.map("title", "设置", "client_url", "app://users/setting")),
                "menus", list(
                        Backend.map("title", "我的动态", "client_url", "app://users/feeds"),
                        Backend.map("title", "完善资料", "client_url", "app://users/complete_reward"),
                        Backend.map("title", "编辑快速回复语", "client_url", "app://fast_messages"),
                        Backend.map("title", "我的守护", "client_url", "app://guards"),
                        Backend.map("title", "邀请好友", "client_url", "app://invite?type=poster"),
                        Backend.map("title", "分享给好友", "client_url", "app://invite?type=link"),
                        Backend.map("title", "帮助与反馈", "client_url", "url://m/articles/help")),
                "friend_num", 0, "following_num", 0, "fan_num", 0,
                "redirect_url", a.profileComplete ? "" : "app://users/complete_profile");
        m.putAll(SocialApi.self(a));
        m.putAll(ProfileApi.self(a));
        m.putAll(ChatApi.self(a));
        return m;
    }

    /** The nearby list: the other users, those of one's own city first. */
    public static List<Store.Account> nearby(Store s, Store.Account me) {
        List<Store.Account> users = s.others(me);
        users.sort(Comparator.comparingInt(a -> a.city.equals(me.city) ? 0 : 1));
        return users;
    }

    /** The recommend list: the other users, the other sex first. */
    public static List<Store.Account> recommended(Store s, Store.Account me) {
        List<Store.Account> users = s.others(me);
        users.sort(Comparator.comparingInt(a -> a.sex == me.sex ? 1 : 0));
        return users;
    }

    static Map<String, Object> page(List<Store.Account> users, int page, Store.Account me) {
        int total = Math.max(1, (users.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int p = Math.max(1, Math.min(page, total));
        List<Object> items = new ArrayList<>();
        Backend b = Backend.get();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(users.size(), p * PAGE_SIZE); i++) {
            items.add(user(b, users.get(i)));
        }
        return Backend.map("users", items, "current_page", p, "total_page", total);
    }

    /** type 0: women by charm; 1: men by fortune. */
    static Map<String, Object> ranking(Backend b, Call call, int type) {
        if (call.account == null) return Backend.needLogin();
        List<Store.Account> list = new ArrayList<>();
        for (Store.Account a : b.store.accounts.values()) {
            if (a.profileComplete && a.sex == type) list.add(a);
        }
        list.sort((x, y) -> type == 0 ? y.charm - x.charm : y.fortune - x.fortune);
        List<Object> ranks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Store.Account a = list.get(i);
            Map<String, Object> m = user(b, a);
            m.put("rank", i + 1);
            int score = type == 0 ? a.charm : a.fortune;
            m.put("score", score);
            m.put("amount", score);
            m.put("score_text", String.valueOf(score));
            m.put("anonymous_ranking", 0);
            ranks.add(m);
        }
        return Backend.ok(Backend.map("ranks", ranks, "current_page", 1, "total_page", 1,
                "type", call.get("type")));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Day i of the 7-day sign-in round: status 1 signed, 0 today not yet, 2 to come. */
    static Map<String, Object> day(int i, Store.Account a) {
        int signed = a.signedDays.size() % 7 == 0 && a.signedDays.contains(today()) ? 7 : a.signedDays.size() % 7;
        int amount = 10 * (i + 1);
        int status = i < signed ? 1 : (i == signed && !a.signedDays.contains(today()) ? 0 : 2);
        return Backend.map("name", amount + "积分", "day_text", "第" + (i + 1) + "天",
                "status", status, "amount", amount, "amount_text", amount + "积分",
                "icon_url", "", "active_icon_url", "");
    }

    static Map<String, Object> signInList(Store.Account a) {
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(day(i, a));
        boolean signedToday = a.signedDays.contains(today());
        int todayIndex = Math.max(0, Math.min(6, (signedToday ? a.signedDays.size() - 1 : a.signedDays.size()) % 7));
        // a user who passed the real-person check signs in through the real-person sign-in
        boolean realPerson = a.realPersonStatus == 1;
        return Backend.map("daily_bonus", days, "today_bonus", day(todayIndex, a),
                "is_complete", signedToday, "title", "每日签到领<font color=\"#FD326E\">积分</font>", "top_title", "已连续签到" + a.signedDays.size() + "天", "buttons", signedToday
                        ? list(button("知道了", "close", ""))
                        // a VIP's (a year's VIP's, a real person's) sign-in dialog has one button, the first
                        : a.vip || a.annualVip || realPerson ? list(button("立即签到", "submit", "background"))
                        : list(button("关闭", "close", ""), button("立即签到", "submit", "background")),
                "device_title", "", "background_url", "",
                "is_real_person_reward", realPerson,
                "real_person_reward_text", realPerson ? "真人认证用户每日签到领积分" : "",
                "real_person_reward_expired_at_text", realPerson ? "认证有效期间可领" : "");
    }

    /** A button of the sign-in dialog: type close, submit, recharge_popup or redirect. */
    static Map<String, Object> button(String content, String type, String style) {
        return Backend.map("content", content, "type", type, "style", style, "icon", "", "client_url", "");
    }

    static Map<String, Object> perfect(String title, String type, boolean finished) {
        return Backend.map("title", title, "red_title", "", "description", "", "type", type,
                "finished", finished);
    }
}
