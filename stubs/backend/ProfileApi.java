package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the profile part's endpoints: a user's page (the profile's details, tags,
 * album, voice, cover video and gifts received, added to every user the server answers), the edit
 * options and edits of one's profile, the album, the cover video; gifts: the catalogue, sending one
 * to a user (paid in diamonds; the receiver's charm and the sender's fortune grow by its price),
 * and a user's gifts wall (the gifts received, lit, and the others, unlit); one's accost replies
 * (reply_messages: a text, a voice or a photo, kept with the chat part's data); the notices of
 * one's posts (feeds/notices: others' comments and likes, from the dynamics data). Uploads arrive as the names the upload step gave them;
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

    /** The gifts on offer: id, name, price in diamonds. */
    static final Object[][] GIFTS = {
            {"1", "玫瑰", 1}, {"2", "棒棒糖", 5}, {"3", "爱心", 10}, {"4", "香水", 52},
            {"5", "钻戒", 99}, {"6", "跑车", 520}, {"7", "城堡", 1314}, {"8", "游艇", 3344},
    };

    /** The most accost replies one keeps, and the kinds there are. */
    static final int MAX_REPLIES = 5;
    static final String[] REPLY_TYPES = {"text/normal", "audio/normal", "image/normal"};

    static void register(final Backend b) {
        final Store s = b.store;
        seed(s);

        // a user's page as the viewer sees it: whether they follow or have blocked this user
        final Backend.Handler profile = b.handler("/api/users/profile");
        b.route("/api/users/profile", call -> {
            Object reply = profile.handle(call);
            Store.Account a = s.accounts.get(call.getInt("user_id", -1));
            if (reply instanceof Map && call.account != null && a != null && a != call.account) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) reply;
                m.put("following", SocialApi.set(s.follows, call.account.id).contains(a.id));
                m.put("blacking", SocialApi.blocked(s, call.account.id, a.id));
            }
            return reply;
        });

        // the gifts panel: one tab of gifts, the counts offered, the sender's diamonds
        b.route("/api/gifts", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Object> gifts = new ArrayList<>();
            for (Object[] g : GIFTS) gifts.add(gift(g, 1));
            return Backend.ok(Backend.map(
                    "ranks", StartApi.list(Backend.map("type", "normal", "title", "礼物", "icon_url", "", "app_url", "", "gifts", gifts)),
                    "num_options", StartApi.list(Backend.map("num", 1, "num_text", "1", "desc", "一心一意"),
                            Backend.map("num", 10, "num_text", "10", "desc", "十全十美"),
                            Backend.map("num", 66, "num_text", "66", "desc", "六六大顺")),
                    "diamond_amount", s.diamonds(call.account.id)));
        });
        b.route("/api/gifts/send", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account to = s.accounts.get(call.getInt("user_id", -1));
            Object[] g = giftById(call.get("gift_id"));
            int num = call.getInt("num", 1);
            if (to == null) return Backend.error(-1, "用户不存在");
            Map<String, Object> m = give(b, call.account, to, g, num);
            if (!given(m)) return m;
            m.put("receiver", StartApi.user(b, to));
            ChatApi.giftMessage(b, call.account, to, g, num);
            return m;
        });
        // a user's gifts wall, a page at a time: lightup the gifts received, unlighted the others
        b.route("/api/gifts/list", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account a = s.accounts.get(call.getInt("user_id", -1));
            if (a == null) return Backend.error(-1, "用户不存在");
            boolean lit = "lightup".equals(call.get("type"));
            List<Object> gifts = new ArrayList<>();
            for (Object[] g : GIFTS) {
                Integer n = a.profile.giftsReceived.get((String) g[0]);
                if (lit == (n != null)) {
                    Map<String, Object> m = gift(g, n == null ? 0 : n);
                    m.put("lightup", lit);
                    gifts.add(m);
                }
            }
            Map<String, Object> m = Backend.ok(Backend.map("gifts", gifts, "current_page", 1, "total_page", 1));
            m.put("user_gift_num", a.profile.giftsReceived.size());
            m.put("gift_total_num", GIFTS.length);
            return m;
        });

        // one's accost replies: the list, a new one, a changed one, one deleted; the photos among them
        b.route("/api/reply_messages", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(replies(b, call.account));
        });
        b.route("/api/reply_messages/create", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Store.Word> mine = s.replyMessages.computeIfAbsent(call.account.id, k -> new ArrayList<>());
            if (mine.size() >= MAX_REPLIES) return Backend.error(-1, "最多上传" + MAX_REPLIES + "条回复");
            Map<String, Object> refused = checkReply(call);
            if (refused != null) return refused;
            setReply(s.newWord(s.replyMessages, call.account.id), call);
            return Backend.ok(replies(b, call.account));
        });
        b.route("/api/reply_messages/update", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Word w = reply(s, call.account, call.getInt("id", -1));
            if (w == null) return Backend.error(-1, "回复不存在");
            Map<String, Object> refused = checkReply(call);
            if (refused != null) return refused;
            setReply(w, call);
            return Backend.ok(replies(b, call.account));
        });
        b.route("/api/reply_messages/delete", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Word w = reply(s, call.account, call.getInt("id", -1));
            if (w == null) return Backend.error(-1, "回复不存在");
            s.replyMessages.get(call.account.id).remove(w);
            Map<String, Object> m = Backend.ok(replies(b, call.account));
            m.put("error_reason", "删除成功");
            return m;
        });
        b.route("/api/reply_messages/images", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Object> photos = new ArrayList<>();
            int count = 0;
            for (Store.Word w : s.replyMessages.getOrDefault(call.account.id, new ArrayList<>())) {
                count++;
                if (w.contentType.equals("image/normal")) {
                    photos.add(Backend.map("id", String.valueOf(w.id), "content", b.fileUrl(w.file), "status", w.status));
                }
            }
            return Backend.ok(Backend.map("reply_messages", photos, "max_num", photos.size() + MAX_REPLIES - count));
        });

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

        // the dynamics notices (动态通知): others' comments on and likes of one's posts, a page at a time
        b.route("/api/feeds/notices", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Object> all = notices(b, call.account);
            int size = DynamicApi.PAGE_SIZE;
            int total = Math.max(1, (all.size() + size - 1) / size);
            int page = Math.max(1, Math.min(call.getInt("page", 1), total));
            return Backend.ok(Backend.map("notices", new ArrayList<>(all.subList((page - 1) * size, Math.min(all.size(), page * size))),
                    "current_page", page, "total_page", total));
        });
    }

    /**
     * A gift given to another user: refused to oneself, for an unknown gift or beyond the giver's
     * diamonds; else paid in diamonds, the receiver's charm and the giver's fortune grown by its price.
     */
    static Map<String, Object> give(Backend b, Store.Account me, Store.Account to, Object[] g, int num) {
        if (to == me) return Backend.error(-1, "不能给自己送礼物");
        if (g == null || num < 1) return Backend.error(-1, "礼物不存在");
        int cost = (Integer) g[2] * num;
        int balance = b.store.diamonds(me.id);
        if (balance < cost) return PayApi.needDiamonds(b, "gift", balance);
        me.diamonds = balance - cost;
        to.profile.giftsReceived.merge((String) g[0], num, Integer::sum);
        to.charm += cost;
        me.fortune += cost;
        Map<String, Object> m = Backend.ok(gift(g, num));
        m.put("error_reason", "赠送成功");
        m.put("diamond_amount", balance - cost);
        m.put("receiver_id", to.id);
        return m;
    }

    /** Whether give's answer is a gift given. */
    static boolean given(Map<String, Object> reply) {
        return Integer.valueOf(0).equals(reply.get("error_code"));
    }

    /** The notices of one's posts, newest post first: each comment of another (newest first), then each like of another. */
    static List<Object> notices(Backend b, Store.Account me) {
        List<Object> out = new ArrayList<>();
        synchronized (b.store.feeds) {
            for (FeedData.Post p : b.store.feeds.newestFirst(me.id)) {
                String image = p.files.isEmpty() ? "" : b.fileUrl(p.files.get(0));
                for (int i = p.comments.size() - 1; i >= 0; i--) {
                    FeedData.Comment c = p.comments.get(i);
                    if (c.userId == me.id) continue;
                    Map<String, Object> n = DynamicApi.comment(b, c);
                    n.put("image_url", image);
                    n.put("video", "video".equals(p.type));
                    out.add(n);
                }
                for (int userId : p.likes) {
                    Store.Account a = b.store.accounts.get(userId);
                    if (a == null || userId == me.id) continue;
                    out.add(Backend.map("id", 0, "feed_id", String.valueOf(p.id), "user_id", a.id, "nickname", a.nickname,
                            "avatar_url", b.fileUrl(a.avatarUrl), "sex", a.sex, "age", a.age, "message", "赞了你的动态",
                            "image_url", image, "video", "video".equals(p.type), "type", "like"));
                }
            }
        }
        return out;
    }

    /** A text needs its words, a voice or a photo its uploaded file. */
    static Map<String, Object> checkReply(Call call) {
        String type = call.get("content_type");
        if (!java.util.Arrays.asList(REPLY_TYPES).contains(type)) return Backend.error(-1, "不支持的回复类型");
        if (type.equals("text/normal") && call.get("content").trim().isEmpty()) return Backend.error(-1, "请输入回复内容");
        if (!type.equals("text/normal") && call.get("file_oss_url").isEmpty()) return Backend.error(-1, "上传失败，请重试");
        return null;
    }

    /** The server stand-in passes a reply at once (status 1). */
    static void setReply(Store.Word w, Call call) {
        w.contentType = call.get("content_type");
        w.content = call.get("content").trim();
        w.file = call.get("file_oss_url");
        w.duration = call.getInt("duration", 0);
        w.status = 1;
    }

    static Store.Word reply(Store s, Store.Account a, int id) {
        for (Store.Word w : s.replyMessages.getOrDefault(a.id, new ArrayList<>())) {
            if (w.id == id) return w;
        }
        return null;
    }

    /** One's accost replies as the reply pages read them (AccosstingP). */
    static Map<String, Object> replies(Backend b, Store.Account a) {
        List<Object> list = new ArrayList<>();
        List<Store.Word> mine = b.store.replyMessages.getOrDefault(a.id, new ArrayList<>());
        for (Store.Word w : mine) {
            // a row names its kind as the list reads it (ReplyMessage: text, audio), not as uploaded (text/normal, ...)
            list.add(Backend.map("id", w.id, "content_type", w.contentType.replace("/normal", ""),
                    "content", w.contentType.equals("text/normal") ? w.content : b.fileUrl(w.file),
                    "duration", String.valueOf(w.duration), "status", w.status, "status_text", "已通过"));
        }
        return Backend.map("reply_messages", list, "current_num", mine.size(), "max_message_num", MAX_REPLIES,
                "tip", "最多可设置" + MAX_REPLIES + "条回复", "support_types", list(REPLY_TYPES));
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
        // the page's info tags: the profile's fields that are set
        List<String> info = new ArrayList<>();
        for (String field : new String[]{a.city, p.height, p.weight, p.education, p.occupation, p.marriage, p.income}) {
            if (!field.isEmpty()) info.add(field);
        }
        m.put("info_list_new", Backend.map("list", info, "text_color", "#333333", "back_color", "#F2F2F2"));
        m.put("albums", albums(b, a));
        m.put("audio_url", b.fileUrl(p.audioUrl));
        m.put("audio_duration", p.audioDuration);
        m.put("audio_status", p.audioUrl.isEmpty() ? -1 : 1);
        m.put("audio_status_text", p.audioUrl.isEmpty() ? "未录制" : "已通过");
        m.putAll(coverVideo(b, a));
        m.put("guard_info", Backend.map("guardian", 0, "title", "", "avatar_url", "", "title_url", "", "buttons", StartApi.list()));
        m.put("charm_level_info", SocialApi.level(a.charm));
        m.put("fortune_level_info", SocialApi.level(a.fortune));
        List<Object> gifts = new ArrayList<>();
        for (Map.Entry<String, Integer> e : p.giftsReceived.entrySet()) {
            gifts.add(gift(giftById(e.getKey()), e.getValue()));
        }
        m.put("user_gifts", gifts);
        m.put("user_gift_num", p.giftsReceived.size());
        m.put("gift_total_num", GIFTS.length);
    }

    /** What only the signed-in user sees of their own profile: their diamonds. */
    static Map<String, Object> self(Store.Account a) {
        return Backend.map("diamond_info", Backend.map("amount", Backend.get().store.diamonds(a.id), "type", "diamond", "account_type", 1));
    }

    static Object[] giftById(String id) {
        for (Object[] g : GIFTS) {
            if (g[0].equals(id)) return g;
        }
        return null;
    }

    static Map<String, Object> gift(Object[] g, int num) {
        return Backend.map("id", g[0], "name", g[1], "diamond", String.valueOf(g[2]), "price", g[2],
                "amount", g[2] + "钻石", "image_url", "", "type", "normal", "num", num);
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
