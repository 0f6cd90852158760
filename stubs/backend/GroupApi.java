package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Backend stand-in: the group chat endpoints: the list of groups, entering and leaving one, its
 * messages (text, mention, voice, image, dice and finger games, pinned ones), recalling a message,
 * the members by sex and one member's card, muting members (managers only), gifts given to a
 * member in the group (shown to all), and red packets sent in a group (diamonds taken from the
 * sender, split among those who open it). A message sent in a
 * group goes live to the group's other members (model group_chats); entering goes to them as
 * model group.
 */
public final class GroupApi {

    private GroupApi() {
    }

    static final int PAGE_SIZE = 20;
    /** Diamonds a pinned (top) message costs. */
    static final int TOP_PRICE = 10;
    static final long TOP_SECONDS = 5 * 60;
    static final long RECALL_MILLIS = 2 * 60 * 1000;
    static final Random RANDOM = new Random();

    static void register(final Backend b) {
        final Store s = b.store;
        final GroupData d = s.groups;

        b.route("/api/groups", call -> {
            if (call.account == null) return Backend.needLogin();
            List<GroupData.Group> all = new ArrayList<>(d.groups.values());
            int total = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            int page = Math.max(1, Math.min(call.getInt("page", 1), total));
            List<Object> items = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                GroupData.Group g = all.get(i);
                items.add(Backend.map("id", g.id, "name", g.name, "poster_url", b.fileUrl(g.posterUrl),
                        "member_num", g.members.size()));
            }
            return Backend.ok(Backend.map("groups", items, "current_page", page, "total_page", total));
        });

        // entering: the user becomes a member; the others hear of it
        b.route("/api/groups/enter", call -> {
            if (call.account == null) return Backend.needLogin();
            GroupData.Group g = d.groups.get(call.getInt("id", -1));
            if (g == null) return Backend.error(-1, "群聊不存在");
            Store.Account me = call.account;
            if (g.members.add(me.id)) {
                Map<String, Object> enter = Backend.map("action", "enter", "family_id", g.id,
                        "content", me.nickname + " 进入了群聊", "sender", member(b, me));
                push(b, g, me.id, "group", enter);
            }
            Map<String, Object> m = Backend.ok(Backend.map("id", g.id, "name", g.name,
                    "poster_url", b.fileUrl(g.posterUrl), "system_notice", g.notice,
                    "top_price_text", "置顶消息 " + TOP_PRICE + "钻石",
                    "role", g.managers.contains(me.id) ? "manager" : "member"));
            Store.Account charm = top(s, g, true);
            Store.Account fortune = top(s, g, false);
            if (charm != null) m.put("charm_user", member(b, charm));
            if (fortune != null) m.put("fortune_user", member(b, fortune));
            return m;
        });

        b.route("/api/groups/exit", call -> {
            if (call.account == null) return Backend.needLogin();
            GroupData.Group g = d.groups.get(call.getInt("id", -1));
            if (g == null) return Backend.error(-1, "群聊不存在");
            g.members.remove(call.account.id);
            return Backend.ok();
        });

        // the messages of a group, the newest page, or the page before last_id
        b.route("/api/group_chats", call -> {
            if (call.account == null) return Backend.needLogin();
            GroupData.Group g = d.groups.get(call.getInt("group_id", -1));
            if (g == null) return Backend.error(-1, "群聊不存在");
            int end = g.messages.size();
            if (!call.get("last_id").isEmpty()) {
                end = 0;
                for (int i = 0; i < g.messages.size(); i++) {
                    if (String.valueOf(g.messages.get(i).id).equals(call.get("last_id"))) end = i;
                }
            }
            List<Object> items = new ArrayList<>();
            for (int i = Math.max(0, end - PAGE_SIZE); i < end; i++) {
                items.add(chat(b, g.messages.get(i)));
            }
            return Backend.ok(Backend.map("group_chats", items));
        });

        b.route("/api/group_chats/create", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account me = call.account;
            GroupData.Group g = d.groups.get(call.getInt("group_id", -1));
            if (g == null) return Backend.error(-1, "群聊不存在");
            if (!g.members.contains(me.id)) return Backend.error(-1, "请先进入群聊");
            if (g.muted.contains(me.id)) return Backend.error(-1, "你已被禁言");
            String type = call.get("content_type");
            String content;
            String text = "";
            String action = "";
            if ("text/normal".equals(type)) {
                text = call.get("content");
                if (text.trim().isEmpty()) return Backend.error(-1, "消息不能为空");
                if (call.get("mention_ids").isEmpty()) {
                    content = Json.write(Backend.map("content", text));
                } else {
                    action = "mention";
                    content = Json.write(Backend.map("content", text,
                            "mention_ids", new ArrayList<Object>(Arrays.asList(call.get("mention_ids").split(",")))));
                }
            } else if ("audio/normal".equals(type)) {
                String file = call.get("file_oss_url");
                if (file.isEmpty()) return Backend.error(-1, "语音上传失败");
                content = Json.write(Backend.map("audio_url", b.fileUrl(file), "file_oss_url", file,
                        "duration", Math.max(1, call.getInt("duration", 1))));
            } else if ("image/normal".equals(type)) {
                String file = call.get("file_oss_url");
                if (file.isEmpty()) return Backend.error(-1, "图片上传失败");
                content = Json.write(Backend.map("preview_url", b.fileUrl(file), "big_url", b.fileUrl(file),
                        "file_oss_url", file, "size", call.get("size")));
            } else if ("game/dice".equals(type) || "game/finger".equals(type)) {
                boolean dice = "game/dice".equals(type);
                content = Json.write(Backend.map("content", dice ? "骰子" : "猜拳",
                        "result", 1 + RANDOM.nextInt(dice ? 6 : 3), "status", 0));
            } else {
                return Backend.error(-1, "不支持的消息类型");
            }
            int top = call.getInt("top", 0);
            if (top == 1) {
                if (s.diamonds(me.id) < TOP_PRICE) return Backend.error(-1, "钻石不足，置顶需要" + TOP_PRICE + "钻石");
                me.diamonds -= TOP_PRICE;
            }
            GroupData.Message m = d.addMessage(g, me.id, type, content);
            m.text = text;
            m.action = top == 1 ? "top" : action;
            m.mentionIds = call.get("mention_ids");
            m.top = top;
            Map<String, Object> json = chat(b, m);
            push(b, g, me.id, "group_chats", json);
            return Backend.ok(json);
        });

        // recall: the sender within two minutes, or a manager
        b.route("/api/group_chats/recall", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account me = call.account;
            GroupData.Group g = d.groups.get(call.getInt("group_id", -1));
            if (g == null) return Backend.error(-1, "群聊不存在");
            GroupData.Message m = d.message(g, call.get("group_chat_id"));
            if (m == null || "recall".equals(m.action)) return Backend.error(-1, "消息不存在");
            boolean manager = g.managers.contains(me.id);
            if (!manager && m.senderId != me.id) return Backend.error(-1, "只能撤回自己的消息");
            if (!manager && System.currentTimeMillis() - m.createdAt > RECALL_MILLIS) {
                return Backend.error(-1, "发送超过2分钟的消息不能撤回");
            }
            String tip = (m.senderId == me.id ? me.nickname : "管理员") + "撤回了一条消息";
            m.contentType = "tip/normal";
            m.content = Json.write(Backend.map("content", tip));
            m.text = "";
            m.action = "recall";
            Map<String, Object> recall = chat(b, m);
            recall.put("action_chat_id", String.valueOf(m.id));
            recall.put("sender", member(b, me));
            push(b, g, me.id, "group_chats", recall);
            return Backend.ok(Backend.map("content", Json.write(Backend.map("content", "你撤回了一条消息")),
                    "action", "recall", "action_chat_id", String.valueOf(m.id), "content_type", "tip/normal"));
        });

        // members of one sex (0 women, 1 men)
        b.route("/api/groups/users", call -> {
            if (call.account == null) return Backend.needLogin();
            GroupData.Group g = d.groups.get(call.getInt("group_id", -1));
            if (g == null) return Backend.error(-1, "群聊不存在");
            int sex = call.getInt("sex", -1);
            List<Store.Account> list = new ArrayList<>();
            for (int id : g.members) {
                Store.Account a = s.accounts.get(id);
                if (a != null && a.sex == sex) list.add(a);
            }
            Map<String, Object> page = StartApi.page(list, call.getInt("page", 1), call.account);
            return Backend.ok(page);
        });

        b.route("/api/groups/user_profile", call -> {
            if (call.account == null) return Backend.needLogin();
            GroupData.Group g = d.groups.get(call.getInt("group_id", -1));
            Store.Account a = s.accounts.get(call.getInt("user_id", -1));
            if (g == null || a == null) return Backend.error(-1, "用户不存在");
            Map<String, Object> user = member(b, a);
            user.put("forbidden", g.muted.contains(a.id));
            return Backend.ok(Backend.map("user", user));
        });

        // the gifts panel in a group: the same catalogue and balance as anywhere
        b.route("/api/groups/gifts", call -> b.handler("/api/gifts").handle(call));

        // a gift to a member, given in the group: paid in diamonds as any gift, shown to the whole group
        b.route("/api/groups/send_gift", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account me = call.account;
            GroupData.Group g = d.groups.get(call.getInt("group_id", -1));
            if (g == null || !g.members.contains(me.id)) return Backend.error(-1, "请先进入群聊");
            Store.Account to = s.accounts.get(call.getInt("user_id", -1));
            Object[] gift = ProfileApi.giftById(call.get("gift_id"));
            int num = call.getInt("num", 1);
            if (to == null || !g.members.contains(to.id)) return Backend.error(-1, "TA不在群里");
            Map<String, Object> reply = ProfileApi.give(b, me, to, gift, num);
            if (!ProfileApi.given(reply)) return reply;
            Map<String, Object> shown = ProfileApi.gift(gift, num);
            shown.put("title", me.nickname + " 送给 " + to.nickname);
            shown.put("content", gift[1] + "x" + num);
            shown.put("price", (Integer) gift[2] * num);
            GroupData.Message m = d.addMessage(g, me.id, "gift/normal", Json.write(shown));
            push(b, g, -1, "group_chats", chat(b, m));
            return reply;
        });

        b.route("/api/groups/forbidden", call -> mute(b, call, true));
        b.route("/api/groups/permit", call -> mute(b, call, false));

        // what the send dialog shows: the balance and the hints
        b.route("/api/red_packets/prepare", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok(Backend.map("amount", s.diamonds(call.account.id), "amount_text", "输入钻石数",
                    "num_text", "输入红包个数", "content", "恭喜发财，大吉大利"));
        });

        b.route("/api/red_packets/send", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account me = call.account;
            GroupData.Group g = d.groups.get(call.getInt("group_id", -1));
            if (g == null || !g.members.contains(me.id)) return Backend.error(-1, "请先进入群聊");
            int amount = call.getInt("amount", 0);
            int num = call.getInt("num", 0);
            if (amount <= 0 || num <= 0) return Backend.error(-1, "请输入钻石数和红包个数");
            if (amount < num) return Backend.error(-1, "每个红包至少1钻石");
            if (s.diamonds(me.id) < amount) return Backend.error(-1, "钻石余额不足");
            me.diamonds -= amount;
            String words = call.get("content").trim().isEmpty() ? "恭喜发财，大吉大利" : call.get("content").trim();
            GroupData.RedPacket p = d.newRedPacket(g, me.id, amount, num, words);
            GroupData.Message m = d.addMessage(g, me.id, "red/normal",
                    Json.write(Backend.map("red_packet_id", p.id, "content", words, "status", 0)));
            push(b, g, -1, "group_chats", chat(b, m));
            return Backend.ok(Backend.map("error_reason", "红包已发出", "red_packet_id", p.id));
        });

        // the packet as this user sees it: 0 can open, 1 opened by this user, 2 none left
        b.route("/api/red_packets/detail", call -> {
            if (call.account == null) return Backend.needLogin();
            GroupData.RedPacket p = d.redPackets.get(call.getInt("red_packet_id", -1));
            if (p == null) return Backend.error(-1, "红包不存在");
            return Backend.ok(redPacket(b, p, call.account));
        });

        b.route("/api/red_packets/open", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account me = call.account;
            GroupData.RedPacket p = d.redPackets.get(call.getInt("red_packet_id", -1));
            if (p == null) return Backend.error(-1, "红包不存在");
            if (!p.opened.containsKey(me.id) && p.opened.size() < p.num) {
                int partsLeft = p.num - p.opened.size();
                int share = partsLeft == 1 ? p.left() : p.left() / partsLeft;
                p.opened.put(me.id, share);
                me.diamonds += share;
            }
            return Backend.ok(redPacket(b, p, me));
        });
    }

    static Map<String, Object> redPacket(Backend b, GroupData.RedPacket p, Store.Account me) {
        Store.Account sender = b.store.accounts.get(p.senderId);
        Integer mine = p.opened.get(me.id);
        int status = mine != null ? 1 : (p.opened.size() >= p.num ? 2 : 0);
        return Backend.map("red_packet_id", p.id, "type", "group", "title", sender == null ? "" : sender.nickname,
                "avatar_url", sender == null ? "" : b.fileUrl(sender.avatarUrl), "content", p.content,
                "status", status,
                "amount", mine == null ? 0 : mine,
                "amount_text", mine == null ? "" : "<font color=\"#FD326E\">" + mine + "</font>钻石",
                "tip", mine == null ? (status == 2 ? "手慢了，红包派完了" : "") : "已存入钻石余额",
                "description", "已领取" + p.opened.size() + "/" + p.num + "个");
    }

    static Map<String, Object> mute(Backend b, Call call, boolean muted) {
        if (call.account == null) return Backend.needLogin();
        GroupData.Group g = b.store.groups.groups.get(call.getInt("group_id", -1));
        if (g == null) return Backend.error(-1, "群聊不存在");
        if (!g.managers.contains(call.account.id)) return Backend.error(-1, "只有管理员可以禁言");
        int userId = call.getInt("user_id", -1);
        if (muted) {
            g.muted.add(userId);
        } else {
            g.muted.remove(userId);
        }
        return Backend.ok(Backend.map("error_reason", muted ? "已禁言" : "已解除禁言"));
    }

    /** A message in the shape of the app's Chat. */
    static Map<String, Object> chat(Backend b, GroupData.Message m) {
        Store.Account sender = b.store.accounts.get(m.senderId);
        Map<String, Object> json = Backend.map("id", String.valueOf(m.id), "group_id", m.groupId,
                "sender", sender == null ? null : member(b, sender), "content_type", m.contentType,
                "content", m.content, "action", m.action, "mention_ids", m.mentionIds, "top", m.top,
                "created_at", m.createdAt, "status", 1);
        if (m.top == 1) json.put("top_expired_at", m.createdAt / 1000 + TOP_SECONDS);
        return json;
    }

    /** A member as the group screens show one: the user with the charm and fortune levels. */
    static Map<String, Object> member(Backend b, Store.Account a) {
        Map<String, Object> m = StartApi.user(b, a);
        m.put("charm_level_info", Backend.map("level", SocialApi.levelOf(a.charm), "value", a.charm));
        m.put("fortune_level_info", Backend.map("level", SocialApi.levelOf(a.fortune), "value", a.fortune));
        return m;
    }

    /** The member with the most charm (or fortune). */
    static Store.Account top(Store s, GroupData.Group g, boolean charm) {
        Store.Account best = null;
        for (int id : g.members) {
            Store.Account a = s.accounts.get(id);
            if (a == null) continue;
            if (best == null || (charm ? a.charm > best.charm : a.fortune > best.fortune)) best = a;
        }
        return best;
    }

    /** Sends a live message to the group's members but one (-1: to all). */
    static void push(Backend b, GroupData.Group g, int except, String model, Map<String, Object> message) {
        String text = Json.write(Backend.map("model", model, "messages", StartApi.list(message)));
        for (int id : g.members) {
            if (id != except) b.push(id, text);
        }
    }
}
