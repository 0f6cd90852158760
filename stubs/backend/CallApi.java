package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the call endpoints (the app names a call a dialog). Dialling (dialogs/call)
 * makes a call that rings the receiver over the live socket; the receiver answers or refuses
 * (dialogs/response); either side ends it (dialogs/close): a caller who hangs up before an answer
 * cancels, the ring times out, and an answered call is closed and paid by the caller per started
 * minute. Each change is told to the other side over its socket (model "dialog"). The calls are
 * listed afterwards as call records (dialogs/histories). Speed dating: a user waits in the queue of
 * a call type (opening voice speed dating, or the start and wait actions); a man and a woman in the
 * same queue are matched into a call from him to her, told to both over their sockets (models
 * fast_match and dialog, fr fast_match). A call costs the caller
 * {@link #AUDIO_PRICE} or {@link #VIDEO_PRICE} diamonds a minute: a caller whose diamonds don't
 * cover the first minute gets error -401 with the diamond recharge. Also: the call abilities of
 * a user, the channel reports and the heartbeat of a call in progress.
 */
public final class CallApi {

    private CallApi() {
    }

    static final int AUDIO_PRICE = 20;
    static final int VIDEO_PRICE = 50;
    static final int RING_SECONDS = 30;

    static void register(final Backend b) {
        final Store s = b.store;
        AuthApi.register(b);

        // what the user may do with another: call by voice or by video
        b.route("/api/users/abilities", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account other = s.accounts.get(call.getInt("user_id", -1));
            if (other == null) return Backend.error(-1, "用户不存在");
            List<Object> abilities = new ArrayList<>();
            if (other.id != call.account.id) {
                abilities.add(Backend.map("type", "dialog/audio"));
                abilities.add(Backend.map("type", "dialog/video"));
            }
            return Backend.ok(Backend.map("abilities", abilities));
        });

        b.route("/api/dialogs/call", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Account receiver = s.accounts.get(call.getInt("receiver_id", -1));
            if (receiver == null) return Backend.error(-1, "用户不存在");
            if (receiver.id == call.account.id) return Backend.error(-1, "不能呼叫自己");
            String type = "audio".equals(call.get("type")) ? "audio" : "video";
            int price = "audio".equals(type) ? AUDIO_PRICE : VIDEO_PRICE;
            int balance = s.diamonds(call.account.id);
            if (balance < price) {
                return PayApi.needDiamonds(b, "dialog", balance);
            }
            if (busy(s, receiver.id) != null) {
                return Backend.error(-1, "对方正在通话中，请稍后再拨");
            }
            Store.Dialog d = s.newDialog(call.account.id, receiver.id, type);
            if (!call.get("from").isEmpty()) d.fr = call.get("from");
            d.price = price;
            push(b, d.receiverId, d, "", "");
            return Backend.ok(json(b, d, "", ""));
        });

        b.route("/api/dialogs/response", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Dialog d = s.dialogs.get(call.get("id"));
            if (d == null || d.receiverId != call.account.id) return Backend.error(-1, "通话不存在");
            if (!"call".equals(d.action)) return Backend.error(-1, "通话已结束");
            if ("accept".equals(call.get("response_type"))) {
                d.action = "accept";
                d.acceptedAt = System.currentTimeMillis();
                push(b, d.senderId, d, "对方已接听", "");
                return Backend.ok(json(b, d, "", ""));
            }
            d.action = "reject";
            d.closedAt = System.currentTimeMillis();
            push(b, d.senderId, d, "对方已拒绝", "");
            return Backend.ok(Backend.map("error_reason", "已拒绝"));
        });

        b.route("/api/dialogs/close", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Dialog d = s.dialogs.get(call.get("id"));
            if (d == null || (d.senderId != call.account.id && d.receiverId != call.account.id)) {
                return Backend.error(-1, "通话不存在");
            }
            if (d.closedAt > 0) return Backend.ok();
            d.closedAt = System.currentTimeMillis();
            int other = d.senderId == call.account.id ? d.receiverId : d.senderId;
            String body;
            if ("accept".equals(d.action)) {
                d.action = "close";
                int minutes = (int) Math.max(1, (d.closedAt - d.acceptedAt + 59999) / 60000);
                Store.Account payer = s.accounts.get(d.senderId);
                d.cost = Math.min(minutes * d.price, payer.diamonds);
                payer.diamonds -= d.cost;
                body = "通话已结束";
            } else if ("timeout".equals(call.get("close_type"))) {
                d.action = "timeout";
                body = "对方无应答";
            } else {
                d.action = "cancel";
                body = "对方已取消";
            }
            push(b, other, d, body, "");
            return Backend.ok();
        });

        b.route("/api/dialogs/detail", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Dialog d = s.dialogs.get(call.get("id"));
            if (d == null || (d.senderId != call.account.id && d.receiverId != call.account.id)) {
                return Backend.error(-1, "通话不存在");
            }
            return Backend.ok(json(b, d, "", ""));
        });

        // the calls the user made or received, newest first
        b.route("/api/dialogs/histories", call -> {
            if (call.account == null) return Backend.needLogin();
            List<Store.Dialog> mine = new ArrayList<>();
            for (Store.Dialog d : s.dialogs.values()) {
                if ((d.senderId == call.account.id || d.receiverId == call.account.id)
                        && d.closedAt > 0 && fromMatches(d, call.get("from"))) {
                    mine.add(d);
                }
            }
            Collections.reverse(mine);
            int total = Math.max(1, (mine.size() + StartApi.PAGE_SIZE - 1) / StartApi.PAGE_SIZE);
            int page = Math.max(1, Math.min(call.getInt("page", 1), total));
            List<Object> histories = new ArrayList<>();
            for (int i = (page - 1) * StartApi.PAGE_SIZE; i < Math.min(mine.size(), page * StartApi.PAGE_SIZE); i++) {
                histories.add(record(b, mine.get(i)));
            }
            return Backend.ok(Backend.map("histories", histories, "current_page", page, "total_page", total));
        });

        // speed dating: the screen's texts; opening voice speed dating starts the search
        b.route("/api/dialogs/fast", call -> {
            if (call.account == null) return Backend.needLogin();
            String type = speedType(call.get("type"));
            if ("audio".equals(type)) {
                Map<String, Object> refused = joinSpeed(b, call.account, type);
                if (refused != null) return refused;
            }
            return Backend.ok(speedInfo(b, call.account, type));
        });
        b.route("/api/dialogs/fast_match", call -> {
            if (call.account == null) return Backend.needLogin();
            String type = speedType(call.get("type"));
            switch (call.get("action")) {
                case "start":
                case "wait":
                    Map<String, Object> refused = joinSpeed(b, call.account, type);
                    return refused != null ? refused : Backend.ok();
                case "stop":
                case "cancel":
                case "end":
                case "close":
                    leaveSpeed(s, call.account.id);
                    return Backend.ok();
                default:
                    return Backend.error(-1, "不支持的操作");
            }
        });
        b.route("/api/dialogs/fast_close", call -> {
            if (call.account == null) return Backend.needLogin();
            leaveSpeed(s, call.account.id);
            return Backend.ok(speedInfo(b, call.account, speedType(call.get("type"))));
        });

        // the app's reports of the channel (joined, left, logs) and the heartbeat of a call
        b.route("/api/dialogs/channel_status", call -> {
            if (call.account == null) return Backend.needLogin();
            return Backend.ok();
        });
        b.route("/api/dialogs/report", call -> {
            if (call.account == null) return Backend.needLogin();
            Store.Dialog d = s.dialogs.get(call.get("id"));
            if (d == null || d.closedAt > 0) return Backend.error(-1, "通话已结束");
            return Backend.ok(Backend.map("remind", ""));
        });
    }

    static String speedType(String type) {
        return "video".equals(type) ? "video" : "audio";
    }

    /**
     * Puts the account in the speed-dating queue of the type and matches it with someone of the
     * other sex waiting there; the reply when it may not wait (a man without the diamonds of a
     * minute, someone in a call), else null.
     */
    static Map<String, Object> joinSpeed(Backend b, Store.Account a, String type) {
        Store s = b.store;
        int price = "audio".equals(type) ? AUDIO_PRICE : VIDEO_PRICE;
        if (a.sex == 1 && s.diamonds(a.id) < price) {
            return PayApi.needDiamonds(b, "fast_match", s.diamonds(a.id));
        }
        if (busy(s, a.id) != null) return Backend.error(-1, "正在通话中");
        List<Integer> queue = s.speedQueues.computeIfAbsent(type, k -> new ArrayList<>());
        if (!queue.contains(a.id)) queue.add(a.id);
        for (Integer other : new ArrayList<>(queue)) {
            Store.Account o = s.accounts.get(other);
            if (o == null || o.id == a.id || o.sex == a.sex || !b.isOnline(o.id) || busy(s, o.id) != null) continue;
            leaveSpeed(s, a.id);
            leaveSpeed(s, o.id);
            Store.Account man = a.sex == 1 ? a : o;
            Store.Account woman = man == a ? o : a;
            Store.Dialog d = s.newDialog(man.id, woman.id, type);
            d.fr = "fast_match";
            d.price = price;
            for (Store.Account side : new Store.Account[]{man, woman}) {
                b.push(side.id, Json.write(Backend.map("model", "fast_match", "messages", StartApi.list(json(b, d, "匹配成功", "")))));
                push(b, side.id, d, "", "");
            }
            break;
        }
        return null;
    }

    static void leaveSpeed(Store s, int accountId) {
        for (List<Integer> queue : s.speedQueues.values()) {
            queue.remove(Integer.valueOf(accountId));
        }
    }

    /** The speed-dating screen's texts: who waits, who is online, the price. */
    static Map<String, Object> speedInfo(Backend b, Store.Account me, String type) {
        Store s = b.store;
        List<Integer> queue = s.speedQueues.getOrDefault(type, new ArrayList<>());
        String what = "audio".equals(type) ? "语音速配" : "视频闪约";
        List<Object> contents = new ArrayList<>();
        for (Integer id : queue) {
            Store.Account o = s.accounts.get(id);
            if (o != null && o.id != me.id) contents.add(o.nickname + " 正在等待" + what);
        }
        List<Object> users = new ArrayList<>();
        for (Store.Account o : s.others(me)) {
            if (o.sex != me.sex && b.isOnline(o.id)) users.add(StartApi.user(b, o));
        }
        int price = "audio".equals(type) ? AUDIO_PRICE : VIDEO_PRICE;
        return Backend.map("title", what, "sub_title", "正在为你寻找有缘人",
                "backend_wait", queue.contains(me.id) ? 1 : 0, "backend_wait_tip", "挂后台等待",
                "contents", contents, "users", users, "floating_users", users,
                "free_fast_text", price + "钻石/分钟");
    }

    /** The call the account is in (ringing or answered), or null. */
    static Store.Dialog busy(Store s, int accountId) {
        for (Store.Dialog d : s.dialogs.values()) {
            if (d.closedAt == 0 && (d.senderId == accountId || d.receiverId == accountId)) return d;
        }
        return null;
    }

    static boolean fromMatches(Store.Dialog d, String from) {
        if (from.isEmpty() || "null".equals(from)) return true;
        return "fast_match".equals(from) ? "fast_match".equals(d.fr) : !"fast_match".equals(d.fr);
    }

    /** Tells the account of the call's new state over its live socket. */
    static void push(Backend b, int accountId, Store.Dialog d, String body, String clientUrl) {
        b.push(accountId, Json.write(Backend.map("model", "dialog",
                "messages", StartApi.list(json(b, d, body, clientUrl)))));
    }

    static Map<String, Object> json(Backend b, Store.Dialog d, String body, String clientUrl) {
        Store s = b.store;
        Map<String, Object> m = Backend.map("id", d.id, "action", d.action, "type", d.type,
                "mode", "full", "fr", d.fr, "channel_no", d.channelNo, "token", "",
                "body", body, "title", "", "client_url", clientUrl, "timeout", RING_SECONDS,
                "delay_time", 3, "per_minute_price_text", String.valueOf(d.price),
                "sender", StartApi.user(b, s.accounts.get(d.senderId)),
                "receiver", StartApi.user(b, s.accounts.get(d.receiverId)));
        m.put("user", m.get("sender"));
        return m;
    }

    static Map<String, Object> record(Backend b, Store.Dialog d) {
        int status;
        String statusText;
        String description = "";
        switch (d.action) {
            case "close":
                status = 2;
                long seconds = (d.closedAt - d.acceptedAt) / 1000;
                statusText = "已接通";
                description = String.format("通话时长 %02d:%02d", seconds / 60, seconds % 60);
                break;
            case "timeout":
                status = 3;
                statusText = "未接听";
                break;
            case "reject":
                status = 4;
                statusText = "已拒绝";
                break;
            default:
                status = 5;
                statusText = "已取消";
                break;
        }
        return Backend.map("sender", StartApi.user(b, b.store.accounts.get(d.senderId)),
                "receiver", StartApi.user(b, b.store.accounts.get(d.receiverId)),
                "type", d.type, "status", status, "status_text", statusText,
                "description", description, "created_at", (int) (d.createdAt / 1000));
    }
}
