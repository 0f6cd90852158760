package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the profile part's endpoints: a user's page (the profile's details, tags,
 * album, voice, cover video and gifts received, added to every user the server answers), the edit
 * options and edits of one's profile, the album, the cover video, the gifts wall, and the about
 * page's version and service channels. Uploads arrive as the names the upload step gave them;
 * answers carry them as URLs on this server.
 */
public final class ProfileApi {

    private ProfileApi() {
    }

    static final String[] HEIGHTS = range(150, 200, "cm");
    static final String[] WEIGHTS = range(40, 100, "kg");
    static final String[] AGES = range(18, 60, "");
    static final String[] EDUCATIONS = {"高中及以下", "大专", "本科", "硕士", "博士"};
    static final String[] MARRIAGES = {"未婚", "离异", "丧偶"};
    static final String[] INCOMES = {"5千以下", "5千-1万", "1万-2万", "2万-5万", "5万以上"};
    static final String[] TAGS = {"爱旅行", "吃货", "健身达人", "宅家", "电影迷", "音乐控", "猫奴", "文艺青年",
            "运动", "摄影", "游戏", "读书"};
    static final String[][] JOBS = {
            {"IT/互联网", "程序员", "产品经理", "设计师", "运营"},
            {"金融", "银行职员", "会计", "投资顾问"},
            {"教育", "教师", "培训师", "学生"},
            {"医疗", "医生", "护士", "药剂师"},
            {"服务业", "厨师", "导游", "销售"},
    };
    static final String[][] PLACES = {
            {"四川", "成都", "绵阳"}, {"重庆", "重庆"}, {"浙江", "杭州", "宁波"},
            {"北京", "北京"}, {"上海", "上海"}, {"广东", "广州", "深圳"},
    };

    static void register(final Backend b) {
        final Store s = b.store;
        seed(s);

        // a user's album; without user_id one's own
        b.route("/api/albums", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account a = call.get("user_id").isEmpty() ? call.account : s.accounts.get(call.getInt("user_id", -1));
            if (a == null) return Backend.error(-1, "用户不存在");
            return Backend.ok(Backend.map("albums", albums(b, a)));
        });
        b.route("/api/albums/create", call -> {
            if (call.account == null) return Backend.needLogin();
            String file = call.get("file_oss_url");
            if (file.isEmpty()) return Backend.error(-1, "请选择照片");
            if (call.account.profile.album.size() >= 9) return Backend.error(-1, "相册最多9张照片");
            s.addPhoto(call.account, file);
            return Backend.ok(Backend.map("albums", albums(b, call.account)));
        });
        b.route("/api/albums/delete", call -> {
            if (call.account == null) return Backend.needLogin();
            int id = call.getInt("id", -1);
            if (!call.account.profile.album.removeIf(p -> p.id == id)) return Backend.error(-1, "照片不存在");
            return Backend.ok(Backend.map("error_reason", "删除成功"));
        });

        // the cover video: the server stand-in passes it at once
        b.route("/api/users/upload_video", call -> {
            if (call.account == null) return Backend.needLogin();
            String file = call.get("cover_video_oss_url");
            if (file.isEmpty()) return Backend.error(-1, "视频上传失败");
            call.account.profile.coverVideoUrl = file;
            call.account.profile.coverVideoImageUrl = file;
            return Backend.ok(coverVideo(b, call.account));
        });
        b.route("/api/users/deleted_video", call -> {
            if (call.account == null) return Backend.needLogin();
            call.account.profile.coverVideoUrl = "";
            call.account.profile.coverVideoImageUrl = "";
            return Backend.ok(Backend.map("error_reason", "删除成功"));
        });

        // the about page: no newer build than the one installed; the service channel
        b.route("/api/soft_versions/upgrade", call -> Backend.ok(Backend.map("file_url", "", "version_name", "")));
        b.route("/api/product_channels/about", call -> Backend.ok(Backend.map(
                "service_time", "周一至周日 9:00-21:00", "service_mobile", "400-800-1234")));
    }

    /** Some details for the people already on the app. */
    static void seed(Store s) {
        int i = 0;
        for (Store.Account a : s.accounts.values()) {
            if (!a.profileComplete) continue;
            Store.Profile p = a.profile;
            p.height = HEIGHTS[(a.sex == 1 ? 25 : 12) + i % 5];
            p.occupation = JOBS[i % JOBS.length][1 + i % (JOBS[i % JOBS.length].length - 1)];
            p.education = EDUCATIONS[2 + i % 2];
            p.tags.add(TAGS[i % TAGS.length]);
            p.tags.add(TAGS[(i + 5) % TAGS.length]);
            i++;
        }
    }

    /** Applies what an edit of one's profile sends (only the fields it sends). */
    static void update(Backend b, Call call, Store.Account a) {
        Store.Profile p = a.profile;
        if (call.params.containsKey("age")) {
            String age = call.get("age").replaceAll("[^0-9]", "");
            if (!age.isEmpty()) a.age = age;
        }
        if (call.params.containsKey("monologue")) a.monologue = call.get("monologue").trim();
        if (call.params.containsKey("height")) p.height = call.get("height");
        if (call.params.containsKey("weight")) p.weight = call.get("weight");
        if (call.params.containsKey("occupation")) p.occupation = call.get("occupation");
        if (call.params.containsKey("education")) p.education = call.get("education");
        if (call.params.containsKey("marriage")) p.marriage = call.get("marriage");
        if (call.params.containsKey("income")) p.income = call.get("income");
        if (call.params.containsKey("province_name")) p.province = call.get("province_name");
        if (call.params.containsKey("city_name")) a.city = call.get("city_name");
        if (call.params.containsKey("personal_tags")) {
            p.tags.clear();
            for (String t : call.get("personal_tags").split(",")) {
                if (!t.trim().isEmpty()) p.tags.add(t.trim());
            }
        }
        if (!call.get("audio_oss_url").isEmpty()) {
            p.audioUrl = call.get("audio_oss_url");
            p.audioDuration = call.getInt("audio_duration", 0);
        }
    }

    /** The profile's part of a user as the server answers it. */
    static void json(Backend b, Store.Account a, Map<String, Object> m) {
        Store.Profile p = a.profile;
        m.put("height_text", p.height);
        m.put("weight_text", p.weight);
        m.put("occupation", p.occupation);
        m.put("education", p.education);
        m.put("marriage", p.marriage);
        m.put("income", p.income);
        m.put("province_name", p.province);
        m.put("personal_tags", Backend.map("list", new ArrayList<>(p.tags), "text_color", "#8C57FC", "back_color", "#F3EEFF"));
        m.put("albums", albums(b, a));
        m.put("audio_url", b.fileUrl(p.audioUrl));
        m.put("audio_duration", p.audioDuration);
        m.put("audio_status", p.audioUrl.isEmpty() ? -1 : 1);
        m.put("audio_status_text", p.audioUrl.isEmpty() ? "未录制" : "已通过");
        m.putAll(coverVideo(b, a));
        m.put("guard_info", Backend.map("guardian", 0, "title", "", "avatar_url", "", "title_url", "", "buttons", StartApi.list()));
        m.put("charm_level_info", Backend.map("level", level(a.charm)));
        m.put("fortune_level_info", Backend.map("level", level(a.fortune)));
        List<Object> gifts = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, Integer> e : p.giftsReceived.entrySet()) {
            gifts.add(Backend.map("id", e.getKey(), "num", e.getValue()));
            total += e.getValue();
        }
        m.put("user_gifts", gifts);
        m.put("user_gift_num", p.giftsReceived.size());
        m.put("gift_total_num", total);
    }

    static Map<String, Object> coverVideo(Backend b, Store.Account a) {
        String url = a.profile.coverVideoUrl;
        return Backend.map("cover_video_url", b.fileUrl(url), "cover_video_image_url", b.fileUrl(a.profile.coverVideoImageUrl),
                "cover_video_status", url.isEmpty() ? -1 : 1, "cover_video_status_text", url.isEmpty() ? "未上传" : "已通过");
    }

    static List<Object> albums(Backend b, Store.Account a) {
        List<Object> list = new ArrayList<>();
        for (Store.Photo p : a.profile.album) {
            String url = b.fileUrl(p.file);
            list.add(Backend.map("id", String.valueOf(p.id), "type", "image", "file_url", url, "image_url", url,
                    "small_url", url, "preview_url", url, "status", 1));
        }
        return list;
    }

    /** One level for each 100 points. */
    static int level(int points) {
        return points / 100 + 1;
    }

    /** The choices of the profile's fields (/api/users/options), with the user's own place and voice state. */
    static Map<String, Object> options(Store.Account a) {
        if (a == null) a = new Store.Account();
        List<Object> jobs = new ArrayList<>();
        for (String[] j : JOBS) {
            List<Object> names = new ArrayList<>();
            for (int i = 1; i < j.length; i++) names.add(j[i]);
            jobs.add(Backend.map("job_title", j[0], "jobs", names));
        }
        List<Object> provinces = new ArrayList<>();
        for (String[] place : PLACES) {
            List<Object> cities = new ArrayList<>();
            for (int i = 1; i < place.length; i++) {
                cities.add(Backend.map("areaId", place[0] + i, "areaName", place[i], "counties", StartApi.list()));
            }
            provinces.add(Backend.map("areaId", place[0], "areaName", place[0], "cities", cities));
        }
        Map<String, Object> m = Backend.map(
                "province_name", a.profile.province, "city_name", a.city,
                "audio_status", a.profile.audioUrl.isEmpty() ? -1 : 1,
                "audio_status_text", a.profile.audioUrl.isEmpty() ? "未录制" : "已通过",
                "hometown", provinces, "occupations", jobs,
                "personal_tags", Backend.map("list", list(TAGS)),
                "age", list(AGES), "height", list(HEIGHTS), "weight", list(WEIGHTS),
                "education", list(EDUCATIONS), "marriage", list(MARRIAGES), "income", list(INCOMES),
                "audio_tag_options", StartApi.list("说一句你最想对TA说的话", "唱一段你喜欢的歌", "介绍一下你自己"),
                "min_duration", 3, "max_duration", 30);
        return m;
    }

    static List<Object> list(String[] items) {
        return StartApi.list((Object[]) items);
    }

    static String[] range(int from, int to, String unit) {
        String[] r = new String[to - from + 1];
        for (int i = from; i <= to; i++) r[i - from] = i + unit;
        return r;
    }
}
