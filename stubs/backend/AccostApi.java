package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the accost endpoints: the golden list (users of the other sex one may greet,
 * with whether one greeted them and whether they answered), a greeting to one of them or to the
 * whole list at once (with one's own words, which are kept as one's accost words, or the default
 * greeting; the list may be greeted again only after a wait); one's accost words, listed and
 * saved as edited; chat speed dating (a greeting to the chosen number of users of the other sex
 * not yet greeted, then a wait); asking Cupid to introduce one to a user (once per user); one's common words
 * (fast_words: the server's own and those one added); one's five quick replies (fast_messages, on one's own
 * profile): each a text, photo or voice, edited in order (the review passes at once).
 */
public final class AccostApi {

    private AccostApi() {
    }

    /** Seconds before the golden list may be greeted all at once again. */
    static final int BATCH_RING_WAIT = 30 * 60;
    /** How many users chat speed dating greets at once (the options), and the wait before the next. */
    static final int[] CHAT_MATCH_NUMS = {5, 10, 20};
    static final int CHAT_MATCH_WAIT = 30 * 60;
    /** The words a greeting carries when one has written none. */
    static final String GREETING = "你好，可以认识一下吗？";
    static final int MAX_ACCOST_LENGTH = 30;
    /** The common words every user has; they can't be deleted. */
    static final String[] SYSTEM_WORDS = {"你好呀，很高兴认识你", "在干嘛呢？", "晚安，好梦"};
    static final int MAX_WORD_LENGTH = 30;
    static final int WORDS_PAGE_SIZE = 20;
    /** The quick replies: kind and title; the first must stay a text. */
    static final String[][] REPLIES = {{"text", "打个招呼"}, {"image", "发张照片"}, {"audio", "说句悄悄话"},
            {"text", "问问爱好"}, {"text", "约个时间"}};
    static final int MAX_REPLY_LENGTH = 50;

    static void register(final Backend b) {
        final Store s = b.store;

        // the golden list: the other sex, newest first; ring_status 0 not greeted, 1 greeted, 2 answered
        b.route("/api/user_search/golden", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Store.Account> users = new ArrayList<>();
            for (Store.Account a : s.others(call.account)) {
                if (a.sex != call.account.sex) users.add(a);
            }
            users.sort(Comparator.comparingInt((Store.Account a) -> a.id).reversed());
            Map<String, Object> page = StartApi.page(users, call.getInt("page", 1), call.account);
            for (Object u : (List<?>) page.get("users")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> um = (Map<String, Object>) u;
                um.put("ring_status", ringStatus(s, call.account.id, (Integer) um.get("id")));
            }
            int wait = batchRingWait(s, call.account.id);
            page.put("show_ring_button", true);
            page.put("batch_ring", wait == 0);
            page.put("countdown", wait);
            return Backend.ok(page);
        });

        // a greeting to one user: one's last accost words, or the default greeting
        b.route("/api/chats/ring", call -> {
            if (call.account == null) return Backend.needLogin();
            int to = call.getInt("user_id", -1);
            if (s.accounts.get(to) == null || to == call.account.id) return Backend.error(-1, "用户不存在");
            if (ringStatus(s, call.account.id, to) != 0) return Backend.error(-1, "今天已经搭讪过了");
            Object sent = greet(b, call.account, to, greeting(s, call.account.id));
            if (!(sent instanceof Store.Message)) return sent;
            Map<String, Object> m = Backend.ok();
            m.put("error_reason", "搭讪成功");
            return m;
        });

        // 丘比特牵线: asks Cupid to introduce one to a user, once per user
        b.route("/api/chats/ask_cupid", call -> {
            if (call.account == null) return Backend.needLogin();
            int to = call.getInt("user_id", -1);
            if (s.accounts.get(to) == null || to == call.account.id) return Backend.error(-1, "用户不存在");
            if (!s.cupidAsks.computeIfAbsent(call.account.id, k -> new java.util.HashSet<>()).add(to)) return Backend.error(-1, "已经为你牵过线了");
            return Backend.ok(Backend.map("error_reason", "牵线成功，等待对方回应"));
        });

        // a greeting to the users listed: from want_chat with one's own words (kept as accost
        // words), otherwise with one's last words or the default greeting; then the wait
        b.route("/api/chats/batch_ring", call -> {
            if (call.account == null) return Backend.needLogin();
            int wait = batchRingWait(s, call.account.id);
            if (wait > 0) return Backend.error(-1, "请" + (wait + 59) / 60 + "分钟后再来打招呼");
            String words;
            if ("want_chat".equals(call.get("from"))) {
                words = call.get("content").trim();
                if (words.isEmpty()) return Backend.error(-1, "请输入搭讪内容");
                if (words.length() > MAX_ACCOST_LENGTH) return Backend.error(-1, "搭讪内容最多" + MAX_ACCOST_LENGTH + "个字");
                keepAccostWords(s, call.account.id, words);
            } else {
                words = greeting(s, call.account.id);
            }
            int greeted = 0;
            for (String id : call.get("user_ids").split(",")) {
                int to = ChatApi.parseInt(id);
                if (s.accounts.get(to) == null || to == call.account.id || ringStatus(s, call.account.id, to) != 0) continue;
                if (greet(b, call.account, to, words) instanceof Store.Message) greeted++;
            }
            if (greeted == 0) return Backend.error(-1, "没有可以打招呼的用户");
            s.batchRingAt.put(call.account.id, System.currentTimeMillis());
            return Backend.ok(Backend.map("error_reason", "已向" + greeted + "位用户打招呼", "countdown", BATCH_RING_WAIT));
        });

        // chat speed dating: the offer (five avatars of users of the other sex not yet greeted, the
        // numbers one may greet at once, the wait left), and the greeting of that many of them
        b.route("/api/chats/match_popup", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Object> avatars = new ArrayList<>();
            for (Store.Account a : ungreeted(s, call.account)) {
                if (avatars.size() < 5) avatars.add(a.avatarUrl);
            }
            while (avatars.size() < 5) avatars.add("");
            List<Object> options = new ArrayList<>();
            for (int num : CHAT_MATCH_NUMS) {
                options.add(Backend.map("num", num, "num_text", num + "人", "desc", "向" + num + "位异性打招呼"));
            }
            return Backend.ok(Backend.map("avatars", avatars, "options", options, "countdown", chatMatchWait(s, call.account.id)));
        });
        // greets num of them: with one's own words (kept as accost words), or one's last words or the default greeting
        b.route("/api/chats/match", call -> {
            if (call.account == null) return Backend.needLogin();
            int num = call.getInt("num", 0);
            if (java.util.Arrays.stream(CHAT_MATCH_NUMS).noneMatch(n -> n == num)) return Backend.error(-1, "请选择速配人数");
            int wait = chatMatchWait(s, call.account.id);
            if (wait > 0) return Backend.error(-1, "请" + (wait + 59) / 60 + "分钟后再来速配");
            String words = call.get("content").trim();
            if (words.length() > MAX_ACCOST_LENGTH) return Backend.error(-1, "搭讪内容最多" + MAX_ACCOST_LENGTH + "个字");
            if (words.isEmpty()) {
                words = greeting(s, call.account.id);
            } else {
                keepAccostWords(s, call.account.id, words);
            }
            int greeted = 0;
            for (Store.Account a : ungreeted(s, call.account)) {
                if (greeted == num) break;
                if (greet(b, call.account, a.id, words) instanceof Store.Message) greeted++;
            }
            if (greeted == 0) return Backend.error(-1, "没有可以打招呼的用户");
            s.chatMatchAt.put(call.account.id, System.currentTimeMillis());
            return Backend.ok(Backend.map("error_reason", "已向" + greeted + "位用户打招呼"));
        });

        // one's accost words, with the time each was written
        b.route("/api/ring_messages", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(Backend.map("ring_messages", ringMessages(s, call.account.id)));
        });
        // one's accost words saved as the page lists them (edited, or taken off), in their order
        b.route("/api/ring_messages/update", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Map<String, String>> listed = ChatApi.objects(call.get("ring_messages"));
            for (Map<String, String> m : listed) {
                String words = m.get("content") == null ? "" : m.get("content").trim();
                if (words.isEmpty()) return Backend.error(-1, "请输入搭讪内容");
                if (words.length() > MAX_ACCOST_LENGTH) return Backend.error(-1, "搭讪内容最多" + MAX_ACCOST_LENGTH + "个字");
            }
            List<Store.Word> mine = s.words(s.ringMessages, call.account.id);
            mine.clear();
            for (Map<String, String> m : listed) {
                Store.Word w = s.newWord(s.ringMessages, call.account.id);
                w.content = m.get("content").trim();
                w.file = m.get("hour_text") == null ? "" : m.get("hour_text");
            }
            return Backend.ok(Backend.map("ring_messages", ringMessages(s, call.account.id), "error_reason", "保存成功"));
        });

        // common words: the server's, then one's own, a page at a time
        b.route("/api/fast_words", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Object> all = new ArrayList<>();
            for (int i = 0; i < SYSTEM_WORDS.length; i++) {
                all.add(Backend.map("id", -(i + 1), "content", SYSTEM_WORDS[i], "is_system", true));
            }
            for (Store.Word w : s.words(s.fastWords, call.account.id)) {
                all.add(Backend.map("id", w.id, "content", w.content, "is_system", false));
            }
            int total = Math.max(1, (all.size() + WORDS_PAGE_SIZE - 1) / WORDS_PAGE_SIZE);
            int p = Math.max(1, Math.min(call.getInt("page", 1), total));
            List<Object> page = new ArrayList<>(all.subList((p - 1) * WORDS_PAGE_SIZE, Math.min(all.size(), p * WORDS_PAGE_SIZE)));
            return Backend.ok(Backend.map("fast_words", page, "current_page", p, "total_page", total));
        });
        b.route("/api/fast_words/create", call -> {
            if (call.account == null) return Backend.needLogin();
            String content = call.get("content").trim();
            if (content.isEmpty()) return Backend.error(-1, "请输入常用语");
            if (content.length() > MAX_WORD_LENGTH) return Backend.error(-1, "常用语最多" + MAX_WORD_LENGTH + "个字");
            for (Store.Word w : s.words(s.fastWords, call.account.id)) {
                if (w.content.equals(content)) return Backend.error(-1, "该常用语已存在");
            }
            Store.Word w = s.newWord(s.fastWords, call.account.id);
            w.content = content;
            return Backend.ok(Backend.map("error_reason", "添加成功"));
        });
        b.route("/api/fast_words/delete", call -> {
            if (call.account == null) return Backend.needLogin();
            int id = call.getInt("id", 0);
            if (id < 0) return Backend.error(-1, "系统常用语不能删除");
            if (!s.words(s.fastWords, call.account.id).removeIf(w -> w.id == id)) return Backend.error(-1, "常用语不存在");
            return Backend.ok(Backend.map("error_reason", "删除成功"));
        });

        // one's quick replies: on one's own profile, and by themselves
        final Backend.Handler profile = b.handler("/api/users/profile");
        b.route("/api/users/profile", call -> {
            Object reply = profile.handle(call);
            if (reply instanceof Map && call.account != null && call.get("user_id").isEmpty()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) reply;
                if (Integer.valueOf(0).equals(m.get("error_code"))) m.put("respond_message", replies(b, call.account));
            }
            return reply;
        });
        b.route("/api/fast_messages", call -> {
            if (call.account == null) return Backend.needLogin();
            Map<String, Object> m = Backend.ok(StartApi.user(b, call.account));
            m.put("respond_message", replies(b, call.account));
            return m;
        });
        // a quick reply changed (id: its place, from 1): in order, its kind kept when fixed
        b.route("/api/fast_messages/update", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Store.Word> mine = replySlots(s, call.account.id);
            int slot = call.getInt("id", 0);
            if (slot < 1 || slot > mine.size()) return Backend.error(-1, "回复语不存在");
            Store.Word w = mine.get(slot - 1);
            if (slot - 1 > firstUnedited(mine)) return Backend.error(-1, "请按照顺序编辑");
            if (replyStatus(w) == 1) return Backend.error(-1, "该条常用回复语正在审核中，暂时无法重新上传");
            String type = call.get("type");
            if (slot == 1 && !type.equals(REPLIES[0][0])) return Backend.error(-1, "该条回复语只能是文字");
            String content;
            int duration = 0;
            String size = "";
            switch (type) {
                case "text":
                    content = call.get("content").trim();
                    if (content.isEmpty()) return Backend.error(-1, "请先编辑文字内容");
                    if (content.length() > MAX_REPLY_LENGTH) return Backend.error(-1, "回复语最多" + MAX_REPLY_LENGTH + "个字");
                    break;
                case "image":
                    content = ChatApi.fileName(call.get("image_oss_url"));
                    if (content.isEmpty()) return Backend.error(-1, "图片上传失败");
                    size = call.get("size");
                    break;
                case "audio":
                    content = ChatApi.fileName(call.get("audio_oss_url"));
                    if (content.isEmpty()) return Backend.error(-1, "语音上传失败");
                    // the app sends the seconds under size, or under audio_duration
                    duration = call.getInt("audio_duration", call.getInt("size", 0));
                    break;
                default:
                    return Backend.error(-1, "不支持的回复类型");
            }
            w.contentType = type;
            w.content = content;
            w.file = size;
            w.duration = duration;
            // the stand-in passes the review at once
            w.status = 0;
            Map<String, Object> m = Backend.ok(StartApi.user(b, call.account));
            m.put("respond_message", replies(b, call.account));
            return m;
        });
    }

    /** 0: the user hasn't greeted the other; 1: greeted, no answer yet; 2: the other answered. */
    static int ringStatus(Store s, int me, int other) {
        boolean sent = false;
        for (Store.Message m : s.conversation(me, other)) {
            if (m.senderId == other) return 2;
            sent = true;
        }
        return sent ? 1 : 0;
    }

    /** Users of the other sex the user hasn't greeted yet, newest first. */
    static List<Store.Account> ungreeted(Store s, Store.Account me) {
        List<Store.Account> users = new ArrayList<>();
        for (Store.Account a : s.others(me)) {
            if (a.sex != me.sex && ringStatus(s, me.id, a.id) == 0) users.add(a);
        }
        users.sort(Comparator.comparingInt((Store.Account a) -> a.id).reversed());
        return users;
    }

    /** Seconds left before the user may speed date by chat again (0: now). */
    static int chatMatchWait(Store s, int me) {
        Long at = s.chatMatchAt.get(me);
        if (at == null) return 0;
        long left = CHAT_MATCH_WAIT - (System.currentTimeMillis() - at) / 1000;
        return left > 0 ? (int) left : 0;
    }

    /** Seconds left before the user may greet the list at once again (0: now). */
    static int batchRingWait(Store s, int me) {
        Long at = s.batchRingAt.get(me);
        if (at == null) return 0;
        long left = BATCH_RING_WAIT - (System.currentTimeMillis() - at) / 1000;
        return left > 0 ? (int) left : 0;
    }

    /** One's accost words as the app lists them, with the time each was written. */
    static List<Object> ringMessages(Store s, int me) {
        List<Object> list = new ArrayList<>();
        for (Store.Word w : s.words(s.ringMessages, me)) {
            list.add(Backend.map("content", w.content, "hour_text", w.file));
        }
        return list;
    }

    /** One's last accost words, or the default greeting. */
    static String greeting(Store s, int me) {
        List<Store.Word> words = s.words(s.ringMessages, me);
        return words.isEmpty() ? GREETING : words.get(words.size() - 1).content;
    }

    /** Keeps the words (once) as one's accost words, with the time written (in file). */
    static void keepAccostWords(Store s, int me, String words) {
        List<Store.Word> mine = s.words(s.ringMessages, me);
        mine.removeIf(w -> w.content.equals(words));
        Store.Word w = s.newWord(s.ringMessages, me);
        w.content = words;
        w.file = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
    }

    static Object greet(Backend b, Store.Account from, int to, String words) {
        Map<String, String> p = new java.util.HashMap<>();
        p.put("content", words);
        return ChatApi.send(b, from, to, "text/normal", p);
    }

    /** The user's five quick replies, made (unedited) on first use. */
    static List<Store.Word> replySlots(Store s, int me) {
        List<Store.Word> mine = s.words(s.fastMessages, me);
        while (mine.size() < REPLIES.length) {
            Store.Word w = s.newWord(s.fastMessages, me);
            w.contentType = REPLIES[mine.size() - 1][0];
            w.content = "";
        }
        return mine;
    }

    /** 0: not edited; 1: under review; 2: usable. */
    static int replyStatus(Store.Word w) {
        return w.content.isEmpty() ? 0 : w.status == 1 ? 1 : 2;
    }

    static int firstUnedited(List<Store.Word> mine) {
        for (int i = 0; i < mine.size(); i++) {
            if (replyStatus(mine.get(i)) == 0) return i;
        }
        return mine.size();
    }

    /** The quick replies as the profile carries them (Respond). */
    static List<Object> replies(Backend b, Store.Account a) {
        List<Store.Word> mine = replySlots(b.store, a.id);
        int next = firstUnedited(mine);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < mine.size(); i++) {
            Store.Word w = mine.get(i);
            int status = replyStatus(w);
            String detail = status == 0 ? "" : w.contentType.equals("text") ? w.content : b.fileUrl(w.content);
            list.add(Backend.map("type", w.contentType, "content", REPLIES[i][1], "edit_content", "",
                    "url", "app://fast_messages/" + w.contentType + "?id=" + (i + 1), "status", status,
                    "can_click", status != 0 || i == next ? 1 : 0, "fixed_type", i == 0,
                    "detail", Backend.map("content", detail, "size", w.file, "audio_duration", w.duration)));
        }
        return list;
    }
}
