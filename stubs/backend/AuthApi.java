package backend;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in: the real-person and real-name (ID card) checks of an account, kept on it and
 * shown in its profile (real_person_status, idcard_auth: -1 not checked, 0 under review, 1
 * passed, 2 failed). Real person: the selfie the app took and uploaded is checked against the
 * account's avatar: with no avatar there is nothing to compare it with (status 3, the avatar is
 * unqualified), a photo that is no image is refused (status 4), else the check passes. Real name:
 * a name and an ID number (15 digits, or 18 with the check digit of GB 11643) with two uploaded
 * photos go under review; a number another account holds is refused. The Alipay verification is
 * started with the same checks; its outcome would come from Alipay, which is not here, so it stays
 * unfinished.
 */
public final class AuthApi {

    private AuthApi() {
    }

    /** The Alipay verifications started: certify id to account id. */
    static final Map<String, Integer> certifications = new HashMap<>();

    static void register(final Backend b) {
        final Store s = b.store;

        // GET: the state of the check; POST with the uploaded selfie: the check
        b.route("/api/users/real_person_auth", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account a = call.account;
            String file = ChatApi.fileName(call.get("file_oss_url"));
            if (file.isEmpty()) return Backend.ok(realPerson(b, a, a.realPersonStatus == 1 ? 1 : 0, "", ""));
            byte[] photo = s.uploads.get(file);
            if (photo == null) return Backend.error(-1, "照片上传失败，请重新拍摄");
            int authStatus;
            String reason;
            if (a.avatarUrl.isEmpty()) {
                authStatus = 3;
                reason = "头像不是本人真实照片，请上传本人清晰头像后重新认证";
            } else if (!isImage(photo)) {
                authStatus = 4;
                reason = "认证照片无法识别，请重新拍摄";
            } else {
                authStatus = 1;
                reason = "";
            }
            a.realPersonStatus = authStatus == 1 ? 1 : 2;
            Map<String, Object> m = realPerson(b, a, authStatus, reason, b.fileUrl(file));
            m.put("error_reason", authStatus == 1 ? "认证成功" : "认证失败");
            return m;
        });

        b.route("/api/id_cards/create", call -> {
            if (call.account == null) return Backend.needLogin();
            Map<String, Object> refused = checkIdCard(s, call);
            if (refused != null) return refused;
            for (String photo : new String[]{"hold_image_oss_url", "face_image_oss_url"}) {
                if (!s.uploads.containsKey(ChatApi.fileName(call.get(photo)))) {
                    return Backend.error(-1, "照片上传失败，请重试");
                }
            }
            call.account.idCardName = call.get("cert_name").trim();
            call.account.idCardNo = call.get("cert_no").trim().toUpperCase();
            call.account.idCardStatus = 0;
            return Backend.ok(Backend.map("error_reason", "提交成功，请耐心等待审核"));
        });

        b.route("/api/id_cards/aliverify", call -> {
            if (call.account == null) return Backend.needLogin();
            Map<String, Object> refused = checkIdCard(s, call);
            if (refused != null) return refused;
            String certifyId = UUID.randomUUID().toString().replace("-", "");
            certifications.put(certifyId, call.account.id);
            return Backend.ok(Backend.map("certify_id", certifyId,
                    "certify_url", b.baseUrl + "/aliverify/" + certifyId));
        });
        b.route("/api/id_cards/aliverify_result", call -> {
            if (call.account == null) return Backend.needLogin();
            Integer owner = certifications.get(call.get("certify_id"));
            if (owner == null || owner != call.account.id) return Backend.error(-1, "认证不存在");
            return Backend.ok(Backend.map("status", call.account.idCardStatus, "status_text", "认证未完成"));
        });
    }

    /** The reply when the name or ID number can't be taken, else null. */
    static Map<String, Object> checkIdCard(Store s, Call call) {
        String no = call.get("cert_no").trim().toUpperCase();
        if (call.get("cert_name").trim().isEmpty()) return Backend.error(-1, "请输入真实姓名");
        if (!validIdNumber(no)) return Backend.error(-1, "身份证号码有误，请重新输入");
        if (call.account.idCardStatus == 1) return Backend.error(-1, "您已完成实名认证");
        for (Store.Account o : s.accounts.values()) {
            if (o.id != call.account.id && o.idCardNo.equals(no) && o.idCardStatus != 2) {
                return Backend.error(-1, "该身份证已被其他账号认证");
            }
        }
        return null;
    }

    /** 15 digits, or 17 digits and the check character of GB 11643. */
    static boolean validIdNumber(String no) {
        if (no.matches("\\d{15}")) return true;
        if (!no.matches("\\d{17}[0-9X]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    static boolean isImage(byte[] data) {
        try {
            return javax.imageio.ImageIO.read(new ByteArrayInputStream(data)) != null;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    static Map<String, Object> realPerson(Backend b, Store.Account a, int authStatus, String reason, String photoUrl) {
        return Backend.ok(Backend.map("auth_status", authStatus, "auth_reason", reason,
                "avatar", b.fileUrl(a.avatarUrl), "real_person_image", photoUrl,
                "real_person_status", a.realPersonStatus, "real_person_status_text", statusText(a.realPersonStatus)));
    }

    static String statusText(int status) {
        switch (status) {
            case 1:
                return "已认证";
            case 0:
                return "审核中";
            case 2:
                return "认证失败";
            default:
                return "未认证";
        }
    }

    /** The checks' state in a user's profile. */
    static void json(Store.Account a, Map<String, Object> m) {
        m.put("real_person_status", a.realPersonStatus);
        m.put("real_person_status_text", statusText(a.realPersonStatus));
        m.put("idcard_auth", a.idCardStatus);
        m.put("id_card_status_text", statusText(a.idCardStatus));
        m.put("mobile_auth", a.mobile.isEmpty() ? -1 : 1);
        m.put("alipay_auth", 0);
    }
}
