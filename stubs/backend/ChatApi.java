package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the chat endpoints: one-to-one messages (text, voice, image, games, gifts) kept in the
 * store and pushed to the receiver over the live socket, typing state, read receipts, recall,
 * conversations taken off the list, the chat list's menu, remarks and the chat card's fields of a
 * profile, the visits a profile view leaves, the news steward's switch, system notices.
 */
public final class ChatApi {

    private ChatApi() {
    }

    /** The system account (system messages) and the service (the feedback page's chat): user ids the app keeps apart. */
    static final int SYSTEM_ID = 1;
    static final int SERVICE_ID = 2;

    static void register(final Backend b) {
        final Store s = b.store;
        // the two accounts the app opens in its system chat; no one finds them in lists
        for (Object[] a : new Object[][]{{SYSTEM_ID, "系统消息"}, {SERVICE_ID, "官方客服"}}) {
            Store.Account system = new Store.Account();
            system.id = (Integer) a[0];
            system.nickname = (String) a[1];
            s.accounts.put(system.id, system);
        }

        b.route("/api/chats/create", call -> {
            if (call.account == null) return Backend.needLogin();
            Object r = send(b, call.account, call.getInt("user_id", -1), call.get("content_type"), call.params);
            if (r instanceof Store.Message) {
                Store.Message m = (Store.Message) r;
                return Backend.ok(chat(b, m));
            }
            return r;
        });

        // several messages at once: chats is a JSON array; each reply keeps its index
        b.route("/api/chats/batch_create", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Object> chats = new ArrayList<>();
            for (Map<String, String> one : objects(call.get("chats"))) {
                Object r = send(b, call.account, parseInt(one.get("user_id")), one.get("content_type"), one);
                if (!(r instanceof Store.Message)) return r;
                chats.add(chat(b, (Store.Message) r));
            }
            if (chats.isEmpty()) return Backend.error(-1, "没有要发送的消息");
            return Backend.ok(Backend.map("chats", chats));
        });

        // typing / recording: the other side's title shows it for a few seconds
        b.route("/api/chats/input_status", call -> {
            if (call.account == null) return Backend.needLogin();
            int to = call.getInt("user_id", -1);
            if (s.accounts.get(to) == null) return Backend.error(-1, "用户不存在");
            boolean on = "1".equals(call.get("status"));
            String text = "audio".equals(call.get("type")) ? "对方正在讲话..." : "对方正在输入...";
            b.push(to, Json.write(Backend.map("model", "interaction", "messages", StartApi.list(Backend.map(
                    "action", "input_status", "user_id", call.account.id, "status", on ? 1 : 0,
                    "duration", 5, "content", on ? text : "")))));
            return Backend.ok();
        });

        // read receipts: the messages become read, and their senders hear of it
        b.route("/api/chats/read_receipt", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Integer> senders = new ArrayList<>();
            for (String id : call.get("ids").split(",")) {
                Store.Message m = s.message(id.trim());
                if (m == null || m.receiverId != call.account.id) continue;
                for (Store.Message earlier : s.conversation(m.senderId, call.account.id)) {
                    if (earlier.receiverId == call.account.id) earlier.read = true;
                }
                if (!senders.contains(m.senderId)) senders.add(m.senderId);
            }
            for (int sender : senders) {
                Store.Account to = s.accounts.get(sender);
                b.push(sender, chatMessage(Backend.map("id", "read_" + System.nanoTime(), "action", "read",
                        "content_type", "tip/normal", "content", content(""), "created_at", System.currentTimeMillis(),
                        "sender", StartApi.user(b, call.account), "receiver", StartApi.user(b, to))));
            }
            return Backend.ok();
        });
        // receipts of the socket's messages (delivered)
        b.route("/api/chats/report", call -> call.account == null ? Backend.needLogin() : Backend.ok());

        // recall within two minutes: both sides keep a notice in its place
        b.route("/api/chats/recall", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Message m = s.message(call.get("id"));
            if (m == null || m.senderId != call.account.id) return Backend.error(-1, "消息不存在");
            if (System.currentTimeMillis() - m.createdAt >= 120 * 1000) return Backend.error(-1, "超过2分钟的消息不能撤回");
            m.action = "recall";
            Store.Account to = s.accounts.get(m.receiverId);
            b.push(m.receiverId, chatMessage(Backend.map("id", "recall_" + m.id, "action", "recall",
                    "action_chat_id", m.id, "content_type", "tip/normal", "content", content("对方撤回了一条消息"),
                    "created_at", System.currentTimeMillis(), "sender", StartApi.user(b, call.account),
                    "receiver", StartApi.user(b, to))));
            return Backend.ok(Backend.map("id", m.id, "action", "recall", "content", "你撤回了一条消息",
                    "created_at", m.createdAt));
        });

        // a conversation taken off the list (user_id is the app's group id: -user id; -1: all)
        b.route("/api/chats/delete", call -> {
            if (call.account == null) return Backend.needLogin();
            int other = Math.abs(call.getInt("user_id", 0));
            for (Store.Message m : s.messages) {
                if (m.receiverId == call.account.id && (other == 1 || m.senderId == other)) m.read = true;
            }
            if (other > 1) s.deletedChats.computeIfAbsent(call.account.id, k -> new java.util.HashSet<>()).add(other);
            return Backend.ok();
        });

        // the entries above the conversations: who looked at my page, the news steward, the
        // want-chat list (whether it may be greeted all at once now)
        b.route("/api/chats/menu", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Store.Visit> visits = visitsOf(s, call.account.id);
            String sub = visits.isEmpty() ? "还没有人看过你" : s.accounts.get(visits.get(0).visitorId).nickname + " 看过你";
            boolean assistant = Integer.valueOf(1).equals(call.account.settings.get("chat_assistant"));
            int wait = AccostApi.batchRingWait(s, call.account.id);
            return Backend.ok(Backend.map("banners", StartApi.list(), "list", StartApi.list(Backend.map(
                    "type", "visitor", "title", "谁看过我", "sub_title", sub, "icon_url", "",
                    "click_url", "app://users/visitors", "tip_num", unseenVisits(s, call.account.id)),
                    Backend.map("type", "steward", "title", "消息管家", "sub_title", assistant ? "缘分助手已开启" : "缘分助手未开启",
                            "icon_url", "", "click_url", "app://ring_messages", "tip_num", 0),
                    Backend.map("type", "golden", "title", "想聊天", "sub_title", wait == 0 ? "一键向异性打招呼" : (wait + 59) / 60 + "分钟后可再次一键打招呼",
                            "icon_url", "", "click_url", "app://users/golden", "tip_num", 0))));
        });

        // the news steward's switch (chat assistant: 1 on, 0 off), saved with the profile
        final Backend.Handler update = b.handler("/api/users/update");
        b.route("/api/users/update", call -> {
            if (call.account != null && call.params.containsKey("chat_assistant")) {
                String v = call.get("chat_assistant").trim();
                if (!v.equals("0") && !v.equals("1")) return Backend.error(-1, "设置值错误");
                call.account.settings.put("chat_assistant", Integer.parseInt(v));
            }
            return update.handle(call);
        });

        // who looked at my page, newest first, a page at a time; a member sees them, others see
        // them blurred, with the VIP recharge that opens them
        b.route("/api/user_search/visitors", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Store.Visit> last = visitsOf(s, call.account.id);
            List<Store.Account> visitors = new ArrayList<>();
            for (Store.Visit v : last) visitors.add(s.accounts.get(v.visitorId));
            Map<String, Object> page = StartApi.page(visitors, call.getInt("page", 1), call.account);
            for (Object u : (List<?>) page.get("users")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> um = (Map<String, Object>) u;
                int visitor = (Integer) um.get("id");
                int times = 0;
                long at = 0;
                for (Store.Visit v : s.visits) {
                    if (v.userId == call.account.id && v.visitorId == visitor) {
                        times++;
                        at = Math.max(at, v.at);
                    }
                }
                um.put("is_blur", !call.account.vip);
                um.put("visit_at_and_from", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(at)) + " 看过你的主页");
                um.put("visit_num_text", "来访" + times + "次");
            }
            Map<String, Object> m = Backend.ok(page);
            if (!call.account.vip) m.put("recharge", PayApi.needVip(b, "visitor").get("recharge"));
            return m;
        });

        // the intimacy tab: the users one has chatted with, closest (most messages) first
        b.route("/api/intimacies/users", call -> {
            if (call.account == null) return Backend.needLogin();
            final Map<Integer, Integer> counts = new java.util.HashMap<>();
            for (Store.Message m : s.messages) {
                int other = m.senderId == call.account.id ? m.receiverId : m.receiverId == call.account.id ? m.senderId : 0;
                if (other > 0) counts.merge(other, 1, Integer::sum);
            }
            List<Store.Account> users = new ArrayList<>();
            for (Integer id : counts.keySet()) users.add(s.accounts.get(id));
            users.sort((x, y) -> counts.get(y.id) - counts.get(x.id));
            Map<String, Object> page = StartApi.page(users, call.getInt("page", 1), call.account);
            for (Object u : (List<?>) page.get("users")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> um = (Map<String, Object>) u;
                um.putAll(viewed(s, call.account, s.accounts.get((Integer) um.get("id"))));
            }
            return Backend.ok(page);
        });

        // the name the user gives another in the chat
        b.route("/api/friends/remark", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account other = s.accounts.get(call.getInt("user_id", -1));
            if (other == null) return Backend.error(-1, "用户不存在");
            String remark = call.get("remark").trim();
            if (remark.length() > 10) return Backend.error(-1, "备注不能超过10个字");
            s.remarks.computeIfAbsent(call.account.id, k -> new java.util.HashMap<>()).put(other.id, remark);
            return Backend.ok(Backend.map("remark", remark));
        });

        // a profile as the viewer sees it: the remark they gave, their chat with this user; a look at
        // another's page is a visit
        final Backend.Handler profile = b.handler("/api/users/profile");
        b.route("/api/users/profile", call -> {
            Object reply = profile.handle(call);
            if (!(reply instanceof Map) || call.account == null) return reply;
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) reply;
            Store.Account a = s.accounts.get(call.getInt("user_id", -1));
            if (a == null || a == call.account || !Integer.valueOf(0).equals(m.get("error_code"))) return reply;
            m.putAll(viewed(s, call.account, a));
            // the chat card lists the user's tags (none until the profile part gives them)
            m.putIfAbsent("personal_tags", Backend.map("list", StartApi.list()));
            // a noble who hides their visits leaves none
            if (!"chat_card".equals(call.get("from")) && !Integer.valueOf(1).equals(call.account.settings.get("hidden_visit"))) {
                Store.Visit v = new Store.Visit();
                v.visitorId = call.account.id;
                v.userId = a.id;
                v.at = System.currentTimeMillis();
                s.visits.add(v);
            }
            return m;
        });
    }

    /**
     * Sends one message from the account to a user: checks it, keeps it and pushes it to the
     * receiver. Returns the stored message, or the error reply.
     */
    static Object send(Backend b, Store.Account from, int toId, String contentType, Map<String, String> p) {
        Store s = b.store;
        Store.Account to = s.accounts.get(toId);
        if (to == null || to == from) return Backend.error(-1, "用户不存在");
        if (contentType == null) contentType = "";
        String content;
        switch (contentType) {
            case "text/normal": {
                String text = p.get("content") == null ? "" : p.get("content");
                if (text.trim().isEmpty()) return Backend.error(-1, "消息内容不能为空");
                content = content(text);
                break;
            }
            case "audio/normal": {
                String file = p.get("file_oss_url");
                if (file == null || file.isEmpty()) return Backend.error(-1, "语音上传失败");
                content = Json.write(Backend.map("audio_url", b.fileUrl(fileName(file)), "duration", parseInt(p.get("duration"))));
                break;
            }
            case "image/normal": {
                String file = p.get("file_oss_url");
                if (file == null || file.isEmpty()) return Backend.error(-1, "图片上传失败");
                String url = b.fileUrl(fileName(file));
                content = Json.write(Backend.map("preview_url", url, "big_url", url, "size", p.get("size") == null ? "" : p.get("size")));
                break;
            }
            case "game/finger":
                content = Json.write(Backend.map("content", "猜拳", "result", 1 + new java.util.Random().nextInt(3), "status", 1));
                break;
            case "game/dice":
                content = Json.write(Backend.map("content", "骰子", "result", 1 + new java.util.Random().nextInt(6), "status", 1));
                break;
            default:
                return Backend.error(-1, "不支持的消息类型");
        }
        Store.Message m = s.newMessage(from.id, to.id, contentType, content);
        if (p.get("local_id") != null) m.localId = p.get("local_id");
        // the receiver's app shows the new message in its top tip (prompts)
        Map<String, Object> pushed = message(b, m);
        pushed.put("prompts", true);
        b.push(to.id, chatMessage(pushed));
        return m;
    }

    /**
     * A gift given to a user becomes a gift message of their chat, which both sides' sockets
     * receive (the sender's app has no copy of its own).
     */
    static void giftMessage(Backend b, Store.Account from, Store.Account to, Object[] g, int num) {
        Map<String, Object> gift = ProfileApi.gift(g, num);
        gift.put("title", g[1]);
        gift.put("content", "x" + num + " 价值" + ((Integer) g[2] * num) + "钻石");
        gift.put("receiver_id", to.id);
        Store.Message m = b.store.newMessage(from.id, to.id, "gift/normal", Json.write(gift));
        String json = chatMessage(message(b, m));
        b.push(to.id, json);
        b.push(from.id, json);
    }

    /** A notice from the system account to a user (what the operators send): kept and pushed like any message. */
    public static Store.Message notice(Backend b, int userId, String text) {
        synchronized (b.store) {
            Store.Message m = b.store.newMessage(SYSTEM_ID, userId, "text/normal", content(text));
            b.push(userId, chatMessage(message(b, m)));
            return m;
        }
    }

    /** The objects of a JSON array, their values as text. */
    static List<Map<String, String>> objects(String json) {
        List<Map<String, String>> list = new ArrayList<>();
        com.alibaba.fastjson.JSONArray array;
        try {
            array = com.alibaba.fastjson.JSON.parseArray(json);
        } catch (RuntimeException e) {
            return list;
        }
        if (array == null) return list;
        for (int i = 0; i < array.size(); i++) {
            com.alibaba.fastjson.JSONObject o = array.getJSONObject(i);
            Map<String, String> m = new java.util.LinkedHashMap<>();
            for (String k : o.keySet()) m.put(k, o.getString(k));
            list.add(m);
        }
        return list;
    }

    /** The uploaded object's name, from the URL or name the app hands back. */
    static String fileName(String file) {
        int i = file.indexOf("/files/");
        return i >= 0 ? file.substring(i + "/files/".length()) : file;
    }

    static int parseInt(String v) {
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String content(String text) {
        return Json.write(Backend.map("content", text));
    }

    /** A message as the socket carries it (ChatMsgDM's fields). */
    static Map<String, Object> message(Backend b, Store.Message m) {
        Store s = b.store;
        return Backend.map("id", m.id, "content_type", m.contentType, "content", m.content,
                "created_at", m.createdAt, "action", m.action, "message_id", m.localId, "is_sound", true,
                "receiver_recommend_gifts", StartApi.list(),
                "sender", StartApi.user(b, s.accounts.get(m.senderId)),
                "receiver", StartApi.user(b, s.accounts.get(m.receiverId)));
    }

    /** The reply to its sender (Chat's fields). */
    static Map<String, Object> chat(Backend b, Store.Message m) {
        Map<String, Object> c = message(b, m);
        c.put("client_seq", m.localId);
        return c;
    }

    static String chatMessage(Map<String, Object> message) {
        return Json.write(Backend.map("model", "chat", "messages", StartApi.list(message)));
    }

    /** What the signed-in user's profile holds of the chat part: the news steward's switch. */
    static Map<String, Object> self(Store.Account a) {
        Object assistant = a.settings.get("chat_assistant");
        return Backend.map("chat_assistant", assistant == null ? 0 : assistant);
    }

    /** Intimacy (messages between two users) each level starts at, and what each level from 1 opens. */
    static final int[] INTIMACY_LEVELS = {0, 10, 50, 200, 500};
    static final String[] INTIMACY_PERKS = {"可以发送语音", "可以视频通话", "可以查看私密相册", "专属亲密标识"};

    /** What a user sees of another: the remark they gave, how close their chat is (level, the perks of each level). */
    static Map<String, Object> viewed(Store s, Store.Account viewer, Store.Account a) {
        Map<Integer, String> remarks = s.remarks.get(viewer.id);
        String remark = remarks == null || remarks.get(a.id) == null ? "" : remarks.get(a.id);
        int intimacy = s.conversation(viewer.id, a.id).size();
        int level = 0;
        while (level + 1 < INTIMACY_LEVELS.length && intimacy >= INTIMACY_LEVELS[level + 1]) level++;
        int next = level + 1 < INTIMACY_LEVELS.length ? INTIMACY_LEVELS[level + 1] : INTIMACY_LEVELS[level];
        List<Object> perks = new ArrayList<>();
        for (int i = 0; i < INTIMACY_PERKS.length; i++) {
            perks.add(Backend.map("level", i + 1, "text", "Lv" + (i + 1) + " " + INTIMACY_PERKS[i]));
        }
        return Backend.map("remark", remark, "intimacy", intimacy,
                "intimacy_info", Backend.map("molecule", Math.min(intimacy, next), "fraction", next, "level", level,
                        "next_level", level + 1, "intimacy", intimacy, "options", perks),
                "chat_notice", "", "hidden_card", false,
                "greet", StartApi.list("你好呀", "在干嘛呢", "可以认识一下吗"));
    }

    /** The visits to a user's page, newest first, one per visitor. */
    static List<Store.Visit> visitsOf(Store s, int userId) {
        List<Store.Visit> list = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (int i = s.visits.size() - 1; i >= 0; i--) {
            Store.Visit v = s.visits.get(i);
            if (v.userId == userId && !seen.contains(v.visitorId)) {
                seen.add(v.visitorId);
                list.add(v);
            }
        }
        return list;
    }

    static int unseenVisits(Store s, int userId) {
        return visitsOf(s, userId).size();
    }
}
