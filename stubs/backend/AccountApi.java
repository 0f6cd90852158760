package backend;

import java.util.Map;

/**
 * Backend stand-in: the account endpoints: SMS codes the server sends and checks, sign-in with a
 * code (a new number makes a new account, which must complete its profile), the third-party and
 * one-click sign-ins (which need WeChat or the carrier and so are refused here), binding a phone,
 * the first profile, random nicknames, profile options and signing out.
 */
public final class AccountApi {

    private AccountApi() {
    }

    static final String[] NICKNAMES = {"晚风", "星河", "清欢", "南栀", "北辰", "初夏", "暖阳", "鹿鸣"};
    static int nicknameIndex;

    static void register(final Backend b) {
        final Store s = b.store;

        b.route("/api/users/send_auth_code", call -> {
            String mobile = call.get("mobile");
            if (mobile.length() != 11) return Backend.error(-1, "手机号码格式不正确");
            Store.SmsCode sms = s.sendSmsCode(mobile, call.get("sms_type"));
            return Backend.ok(Backend.map("sms_token", sms.token));
        });

        b.route("/api/users/login", call -> {
            String mobile = call.get("mobile");
            if (!s.checkSmsCode(mobile, call.get("auth_code"), call.get("sms_token"))) {
                return Backend.error(-1, "验证码错误");
            }
            Store.Account a = s.accountByMobile(mobile);
            if (a == null) {
                a = s.newAccount(mobile);
                if (!call.get("sex").isEmpty()) a.sex = call.getInt("sex", 1);
            }
            return signedIn(b, a);
        });

        b.route("/api/users/third_auth", call ->
                Backend.error(-1, "微信授权失败"));
        b.route("/api/users/once_login", call ->
                Backend.error(-1, "一键登录不可用，请使用手机号登录"));

        // binding the contact phone of the signed-in account
        b.route("/api/users/contact_auth", call -> {
            if (call.account == null) return Backend.needLogin();
            String mobile = call.get("mobile");
            if (!s.checkSmsCode(mobile, call.get("auth_code"), call.get("sms_token"))) {
                return Backend.error(-1, "验证码错误");
            }
            call.account.contactMobile = mobile;
            return Backend.ok(StartApi.user(b, call.account));
        });
        // binding the phone that signs in
        b.route("/api/users/mobile_auth", call -> {
            if (call.account == null) return Backend.needLogin();
            String mobile = call.get("mobile");
            Store.Account other = s.accountByMobile(mobile);
            if (other != null && other != call.account) return Backend.error(-1, "该手机号已绑定其他账号");
            if (!s.checkSmsCode(mobile, call.get("auth_code"), call.get("sms_token"))) {
                return Backend.error(-1, "验证码错误");
            }
            call.account.mobile = mobile;
            return Backend.ok(Backend.map("error_reason", "绑定成功"));
        });

        b.route("/api/users/random_nickname", call -> {
            String name = NICKNAMES[nicknameIndex++ % NICKNAMES.length];
            return Backend.ok(Backend.map("nickname", name));
        });

        b.route("/api/users/complete_profile", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account a = call.account;
            String nickname = call.get("nickname").trim();
            if (nickname.isEmpty()) return Backend.error(-1, "昵称不能为空");
            a.nickname = nickname;
            a.sex = call.getInt("sex", a.sex);
            if (!call.get("age").isEmpty()) a.age = call.get("age");
            if (!call.get("avatar_oss_url").isEmpty()) a.avatarUrl = call.get("avatar_oss_url");
            a.profileComplete = true;
            Map<String, Object> m = Backend.ok(StartApi.user(b, a));
            m.putAll(StartApi.self(a));
            return m;
        });
        // one part of the profile at a time (type avatar, audio, personal_tags ...)
        Backend.Handler update = call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account a = call.account;
            if (!call.get("nickname").isEmpty()) a.nickname = call.get("nickname");
            if (!call.get("age").isEmpty()) a.age = call.get("age");
            if (!call.get("monologue").isEmpty()) a.monologue = call.get("monologue");
            if (!call.get("avatar_oss_url").isEmpty()) a.avatarUrl = call.get("avatar_oss_url");
            ProfileApi.update(b, call, a);
            Map<String, Object> m = Backend.ok(StartApi.user(b, a));
            m.putAll(StartApi.self(a));
            return m;
        };
        b.route("/api/users/complete_info", update);
        b.route("/api/users/update", update);

        b.route("/api/users/options", call -> Backend.ok(ProfileApi.options(call.account)));

        b.route("/api/users/logout", call -> {
            s.closeSession(call.get("sid"));
            return Backend.ok(Backend.map("sid", ""));
        });
    }

    /** A session for the account: the user with its sid, and where to go when the profile is not complete. */
    static Map<String, Object> signedIn(Backend b, Store.Account a) {
        Map<String, Object> m = Backend.ok(StartApi.user(b, a));
        m.putAll(StartApi.self(a));
        m.put("sid", b.store.openSession(a));
        return m;
    }
}
