package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: the group chat data of the Store: the groups with their managers, members
 * (who entered and did not leave) and muted members, the messages sent in each group, and the
 * red packets sent there with who opened them for how much.
 */
public class GroupData {

    /** One group (chat room). */
    public static class Group {
        public int id;
        public String name = "";
        public String posterUrl = "";
        public String notice = "";
        public final Set<Integer> managers = new LinkedHashSet<>();
        public final Set<Integer> members = new LinkedHashSet<>();
        public final Set<Integer> muted = new LinkedHashSet<>();
        public final List<Message> messages = new ArrayList<>();
    }

    /** One message of a group; content is the JSON text the app reads for its type. */
    public static class Message {
        public int id;
        public int groupId;
        public int senderId;
        public String contentType = "";
        public String content = "";
        /** The text of a text message, as sent. */
        public String text = "";
        public String action = "";
        public String actionChatId = "";
        public String mentionIds = "";
        public int top;
        public long createdAt;
    }

    /** A red packet: its diamonds split into num parts, and who opened which part. */
    public static class RedPacket {
        public int id;
        public int groupId;
        public int senderId;
        public int amount;
        public int num;
        public String content = "";
        public final Map<Integer, Integer> opened = new LinkedHashMap<>();

        public int left() {
            int taken = 0;
            for (int v : opened.values()) taken += v;
            return amount - taken;
        }
    }

    private final Store store;
    private int nextGroupId = 1;
    private int nextMessageId = 1;
    private int nextRedPacketId = 1;
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    public final Map<Integer, RedPacket> redPackets = new LinkedHashMap<>();

    GroupData(Store store) {
        this.store = store;
        seed();
    }

    /** The rooms the app opens with; the first seeded user manages them. */
    private void seed() {
        String[][] rooms = {
                {"交友大厅", "欢迎来到交友大厅，文明聊天，真诚交友"},
                {"同城夜聊", "夜深了，来聊聊天吧"},
                {"音乐分享", "分享你喜欢的歌"},
        };
        for (String[] r : rooms) {
            Group g = newGroup(r[0]);
            g.notice = r[1];
            if (!store.accounts.isEmpty()) {
                g.managers.add(store.accounts.keySet().iterator().next());
            }
        }
        // the people already on the app sit in the first room, and two of them said hello
        Group hall = groups.get(1);
        List<Integer> ids = new ArrayList<>(store.accounts.keySet());
        hall.members.addAll(ids);
        String[] hello = {"大家好呀", "晚上好，有人一起聊天吗"};
        for (int i = 0; i < hello.length && i < ids.size(); i++) {
            Message m = addMessage(hall, ids.get(i), "text/normal", Json.write(Backend.map("content", hello[i])));
            m.text = hello[i];
        }
    }

    public synchronized Group newGroup(String name) {
        Group g = new Group();
        g.id = nextGroupId++;
        g.name = name;
        groups.put(g.id, g);
        return g;
    }

    public synchronized Message addMessage(Group g, int senderId, String contentType, String content) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.groupId = g.id;
        m.senderId = senderId;
        m.contentType = contentType;
        m.content = content;
        m.createdAt = Math.max(System.currentTimeMillis(),
                g.messages.isEmpty() ? 0 : g.messages.get(g.messages.size() - 1).createdAt + 1);
        g.messages.add(m);
        return m;
    }

    public synchronized Message message(Group g, String id) {
        for (Message m : g.messages) {
            if (String.valueOf(m.id).equals(id)) return m;
        }
        return null;
    }

    public synchronized RedPacket newRedPacket(Group g, int senderId, int amount, int num, String content) {
        RedPacket p = new RedPacket();
        p.id = nextRedPacketId++;
        p.groupId = g.id;
        p.senderId = senderId;
        p.amount = amount;
        p.num = num;
        p.content = content;
        redPackets.put(p.id, p);
        return p;
    }
}
