package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in: the in-memory data the endpoints read and change: accounts with their
 * profiles, sessions (sid), the SMS codes the server sent, sign-in days, uploads. Each part of the
 * app adds its own data here.
 */
public class Store {

    /** One account and its profile. */
    public static class Account {
        public int id;
        public String mobile = "";
        public String contactMobile = "";
        public String nickname = "";
        public int sex = 1;
        public String age = "";
        public String avatarUrl = "";
        public String monologue = "";
        public String city = "";
        public boolean profileComplete;
        public boolean vip;
        /** A year's VIP (the annual product paid): its own sign-in on the 我的 tab. */
        public boolean annualVip;
        public int charm;
        public int fortune;
        public boolean online = true;
        /** Diamonds on the account: the balance that orders credit and calls and red packets spend. */
        public int diamonds;
        public final List<String> signedDays = new ArrayList<>();
        public final Profile profile = new Profile();
        // social: a noble may use the noble settings; the settings page's values by the key the app sends
        public boolean noble;
        public final Map<String, Object> settings = new LinkedHashMap<>();
        // calls: real-person and ID-card checks: -1 not checked, 0 under review, 1 passed, 2 failed
        public int realPersonStatus = -1;
        public int idCardStatus = -1;
        public String idCardName = "";
        public String idCardNo = "";

        public Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("nickname", nickname);
            m.put("sex", sex);
            m.put("age", age);
            m.put("age_text", age.isEmpty() ? "" : age + "岁");
            m.put("avatar_url", avatarUrl);
            m.put("monologue", monologue);
            m.put("city_name", city);
            m.put("location_text", city);
            m.put("mobile", contactMobile.isEmpty() ? mobile : contactMobile);
            m.put("info_text", (age.isEmpty() ? "" : age + "岁 ") + city);
            m.put("vip", vip);
            m.put("annual_vip", annualVip);
            m.put("annual_vip_text", annualVip ? "年度会员" : "");
            m.put("annual_vip_desc", annualVip ? "年度会员每日签到领积分" : "");
            m.put("online_status", online ? 1 : 0);
            m.put("is_profile_complete", profileComplete);
            return m;
        }
    }

    /** A code the server sent by SMS, and the token that goes with it. */
    public static class SmsCode {
        public String mobile;
        public String code;
        public String token;
        public String type;
    }

    /** The profile part's data of an account: details, tags, album, voice, cover video, gifts received. */
    public static class Profile {
        public String height = "";
        public String weight = "";
        public String occupation = "";
        public String education = "";
        public String marriage = "";
        public String income = "";
        public String province = "";
        public final List<String> tags = new ArrayList<>();
        public final List<Photo> album = new ArrayList<>();
        public String audioUrl = "";
        public int audioDuration;
        public String coverVideoUrl = "";
        public String coverVideoImageUrl = "";
        /** Gift id and how many of it the account received. */
        public final Map<String, Integer> giftsReceived = new LinkedHashMap<>();
    }

    /** A photo of an account's album: the uploaded file's name. */
    public static class Photo {
        public int id;
        public String file;
    }

    private int nextPhotoId = 1;

    public synchronized Photo addPhoto(Account a, String file) {
        Photo p = new Photo();
        p.id = nextPhotoId++;
        p.file = file;
        a.profile.album.add(p);
        return p;
    }

    /** social: a report on a user. */
    public static class Report {
        public int reporterId;
        public int userId;
        public String type = "";
        public String content = "";
        public String files = "";
    }

    /** social: a feedback (advise) sent from the feedback page. */
    public static class Advise {
        public int userId;
        public String type = "";
        public String content = "";
        public String files = "";
    }

    /** social: one user guarding another (earned by gifts); no longer current once it has lapsed. */
    public static class Guard {
        public int guardianId;
        public int userId;
        public int days;
        public boolean current = true;
    }

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1001;
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Group chat: groups, members, messages, red packets (GroupApi). */
    public final GroupData groups;
    /** Dynamics: posts, their photos, likes and comments (DynamicApi). */
    public final FeedData feeds;
    // social: whom each user follows and has blocked (by id, in the order added), reports, feedback, guards
    public final Map<Integer, java.util.Set<Integer>> follows = new HashMap<>();
    public final Map<Integer, java.util.Set<Integer>> blacks = new HashMap<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Advise> advises = new ArrayList<>();
    public final List<Guard> guards = new ArrayList<>();

    public Store() {
        seed();
        groups = new GroupData(this);
        feeds = new FeedData(this);
    }

    /** The people already on the app when it starts. */
    private void seed() {
        String[][] people = {
                {"小雨", "0", "23", "成都", "喜欢旅行和猫", "520", "30"},
                {"晴天", "0", "25", "重庆", "周末一起看电影吧", "480", "60"},
                {"木子", "0", "22", "杭州", "安静的女孩", "350", "10"},
                {"阿杰", "1", "28", "北京", "健身，篮球", "120", "900"},
                {"大伟", "1", "31", "上海", "认真找对象", "90", "650"},
                {"小北", "1", "26", "广州", "吃货一枚", "60", "300"},
        };
        for (String[] p : people) {
            Account a = newAccount("");
            a.nickname = p[0];
            a.sex = Integer.parseInt(p[1]);
            a.age = p[2];
            a.city = p[3];
            a.monologue = p[4];
            a.charm = Integer.parseInt(p[5]);
            a.fortune = Integer.parseInt(p[6]);
            a.avatarUrl = "";
            a.profileComplete = true;
        }
    }

    public synchronized Account newAccount(String mobile) {
        Account a = new Account();
        a.id = nextId++;
        a.mobile = mobile;
        accounts.put(a.id, a);
        return a;
    }

    public synchronized Account accountByMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (!mobile.isEmpty() && (mobile.equals(a.mobile) || mobile.equals(a.contactMobile))) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account accountBySid(String sid) {
        if (sid == null || sid.isEmpty()) return null;
        Integer id = sessions.get(sid);
        return id == null ? null : accounts.get(id);
    }

    public synchronized String openSession(Account account) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, account.id);
        return sid;
    }

    public synchronized void closeSession(String sid) {
        sessions.remove(sid);
    }

    /** Sends (records) a new 6-digit code for the number. */
    public synchronized SmsCode sendSmsCode(String mobile, String type) {
        SmsCode sms = new SmsCode();
        sms.mobile = mobile;
        sms.type = type;
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.token = UUID.randomUUID().toString().replace("-", "");
        smsCodes.put(mobile, sms);
        return sms;
    }

    /** The code last sent to this number, as its owner would read it on the phone. */
    public synchronized String lastSmsCode(String mobile) {
        SmsCode sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    /** True once for the right code (and token, when one is given); the code is used up then. */
    public synchronized boolean checkSmsCode(String mobile, String code, String token) {
        SmsCode sms = smsCodes.get(mobile);
        if (sms == null || code == null || !sms.code.equals(code)) return false;
        if (token != null && !token.isEmpty() && !sms.token.equals(token)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    // ---- pay: orders (the balance is Account.diamonds); calls (dialogs) and their records ----

    /** An order for a product, paid through a payment channel; unpaid until the billing says paid. */
    public static class Order {
        public int id;
        public String no;
        public int accountId;
        public String productId;
        public int channelId;
        public String channelType;
        public String feeFr;
        public boolean paid;
        public long createdAt;
        /** What the app reported of the payment (payments/report): error code and message. */
        public String reportedCode = "";
        public String reportedMessage = "";
    }

    /** A video or voice call: who called whom, its channel and how it ended. */
    public static class Dialog {
        public String id;
        public String type;
        public String fr = "single";
        public int senderId;
        public int receiverId;
        public String channelNo;
        /** call (ringing), accept, reject, cancel, timeout, close */
        public String action = "call";
        public long createdAt;
        public long acceptedAt;
        public long closedAt;
        public int price;
        public int cost;
    }

    private int nextOrderId = 1;
    private int nextDialogId = 1;
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, Dialog> dialogs = new LinkedHashMap<>();
    /** Speed dating: the accounts waiting to be matched, by call type (audio, video). */
    public final Map<String, List<Integer>> speedQueues = new HashMap<>();

    /** The account's diamond balance (Account.diamonds), 0 for no such account. */
    public synchronized int diamonds(int accountId) {
        Account a = accounts.get(accountId);
        return a == null ? 0 : a.diamonds;
    }

    public synchronized Order newOrder(int accountId) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.no = String.format("HCX%d%06d", System.currentTimeMillis() / 1000, o.id);
        o.accountId = accountId;
        o.createdAt = System.currentTimeMillis();
        orders.add(o);
        return o;
    }

    public synchronized Order orderByNo(String no) {
        for (Order o : orders) {
            if (o.no.equals(no)) return o;
        }
        return null;
    }

    public synchronized Dialog newDialog(int senderId, int receiverId, String type) {
        Dialog d = new Dialog();
        d.id = String.valueOf(nextDialogId++);
        d.senderId = senderId;
        d.receiverId = receiverId;
        d.type = type;
        d.channelNo = "ch_" + d.id + "_" + Long.toHexString(random.nextLong() & 0xffffffL);
        d.createdAt = System.currentTimeMillis();
        dialogs.put(d.id, d);
        return d;
    }

    public synchronized List<Account> others(Account me) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.profileComplete && (me == null || a.id != me.id)) list.add(a);
        }
        return list;
    }

    // ---- chat: one-to-one messages, remarks, conversations taken off a list, common words,
    // accost words and replies, quick replies, visits ----

    /** A one-to-one message as the server keeps it; content is the JSON text of its content_type's object. */
    public static class Message {
        public String id;
        public int senderId;
        public int receiverId;
        public String contentType;
        public String content;
        public long createdAt;
        public String localId = "";
        public String action = "";
        public boolean read;
    }

    /** A saved word or reply: text, or a voice or image file, waiting for review (status 1) or usable (0). */
    public static class Word {
        public int id;
        public int accountId;
        public String contentType = "text";
        public String content = "";
        public String file = "";
        public int duration;
        public int status;
    }

    /** One user looking at another's page. */
    public static class Visit {
        public int visitorId;
        public int userId;
        public long at;
    }

    private int nextMessageId = 1;
    private int nextWordId = 1;
    public final List<Message> messages = new ArrayList<>();
    /** remarks.get(a).get(b): the name a gave b. */
    public final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
    /** The users whose conversation each user deleted (shown again when a new message comes). */
    public final Map<Integer, java.util.Set<Integer>> deletedChats = new HashMap<>();
    /** Common words (fast_words), accost replies (reply_messages) and quick replies (fast_messages) by user. */
    public final Map<Integer, List<Word>> fastWords = new HashMap<>();
    public final Map<Integer, List<Word>> replyMessages = new HashMap<>();
    public final Map<Integer, List<Word>> fastMessages = new HashMap<>();
    public final List<Visit> visits = new ArrayList<>();
    /** Accost (AccostApi): each user's own accost words, and when each last greeted the whole golden list. */
    public final Map<Integer, List<Word>> ringMessages = new HashMap<>();
    public final Map<Integer, Long> batchRingAt = new HashMap<>();
    /** When each user last greeted at once through chat speed dating (chats/match, AccostApi). */
    public final Map<Integer, Long> chatMatchAt = new HashMap<>();
    /** The users each user asked Cupid to introduce them to (AccostApi). */
    public final Map<Integer, java.util.Set<Integer>> cupidAsks = new HashMap<>();

    public synchronized Message newMessage(int senderId, int receiverId, String contentType, String content) {
        Message m = new Message();
        m.id = String.valueOf(nextMessageId++);
        m.senderId = senderId;
        m.receiverId = receiverId;
        m.contentType = contentType;
        m.content = content;
        m.createdAt = System.currentTimeMillis();
        messages.add(m);
        java.util.Set<Integer> deleted = deletedChats.get(receiverId);
        if (deleted != null) deleted.remove(senderId);
        deleted = deletedChats.get(senderId);
        if (deleted != null) deleted.remove(receiverId);
        return m;
    }

    public synchronized Message message(String id) {
        for (Message m : messages) {
            if (m.id.equals(id)) return m;
        }
        return null;
    }

    /** The messages between two users, oldest first. */
    public synchronized List<Message> conversation(int a, int b) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if ((m.senderId == a && m.receiverId == b) || (m.senderId == b && m.receiverId == a)) list.add(m);
        }
        return list;
    }

    public synchronized Word newWord(Map<Integer, List<Word>> words, int accountId) {
        Word w = new Word();
        w.id = nextWordId++;
        w.accountId = accountId;
        words.computeIfAbsent(accountId, k -> new ArrayList<>()).add(w);
        return w;
    }

    public synchronized List<Word> words(Map<Integer, List<Word>> words, int accountId) {
        return words.computeIfAbsent(accountId, k -> new ArrayList<>());
    }
}
