package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: the dynamics (feeds) endpoints: the feed and one user's posts page by page, a
 * post's detail, the publishing limits, publishing a post (text with uploaded photos or a video),
 * deleting one's own post, liking, the comments page by page, commenting (or answering a comment)
 * and deleting a comment (its writer or the post's author); a user's page tells how many posts
 * they have and shows their photos.
 */
public final class DynamicApi {

    private DynamicApi() {
    }

    static final int PAGE_SIZE = 10;
    static final int MAX_IMAGES = 9;
    static final int COMMENT_LENGTH = 100;

    static void register(final Backend b) {
        final Store s = b.store;
        final FeedData d = s.feeds;

        b.route("/api/feeds", call -> {
            if (call.account == null) return Backend.needLogin();
            List<FeedData.Post> list = d.newestFirst(call.getInt("user_id", 0));
            int total = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            int page = Math.max(1, Math.min(call.getInt("page", 1), total));
            List<Object> feeds = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
                feeds.add(post(b, list.get(i), call.account));
            }
            return Backend.ok(Backend.map("feeds", feeds, "current_page", page, "total_page", total));
        });

        b.route("/api/feeds/detail", call -> {
            if (call.account == null) return Backend.needLogin();
            FeedData.Post p = d.posts.get(call.getInt("id", -1));
            if (p == null) return Backend.error(-1, "动态已删除");
            p.seen++;
            return Backend.ok(post(b, p, call.account));
        });

        b.route("/api/feeds/config", call -> Backend.ok(Backend.map(
                "max_image_num", MAX_IMAGES, "max_video_duration", 60, "min_video_duration", 3)));

        b.route("/api/feeds/create", call -> {
            if (call.account == null) return Backend.needLogin();
            String content = call.get("content").trim();
            List<String> files = new ArrayList<>();
            for (String f : call.get("file_oss_url").split(",")) {
                if (!f.trim().isEmpty()) files.add(f.trim());
            }
            if (files.isEmpty()) return Backend.error(-1, "发动态需图片哦～");
            if (files.size() > MAX_IMAGES) return Backend.error(-1, "最多" + MAX_IMAGES + "张图片");
            for (String f : files) {
                if (!s.uploads.containsKey(f)) return Backend.error(-1, "图片上传失败，请重试");
            }
            FeedData.Post p = d.newPost(call.account.id);
            p.content = content;
            p.type = "video".equals(call.get("file_type")) ? "video" : "image";
            p.files.addAll(files);
            p.city = call.get("city");
            Map<String, Object> m = Backend.ok(post(b, p, call.account));
            m.put("error_reason", "发布成功");
            return m;
        });

        b.route("/api/feeds/delete", call -> {
            if (call.account == null) return Backend.needLogin();
            FeedData.Post p = d.posts.get(call.getInt("id", -1));
            if (p == null) return Backend.error(-1, "动态已删除");
            if (p.userId != call.account.id) return Backend.error(-1, "只能删除自己的动态");
            d.posts.remove(p.id);
            return Backend.ok(Backend.map("error_reason", "删除成功"));
        });

        b.route("/api/feeds/like", call -> {
            if (call.account == null) return Backend.needLogin();
            FeedData.Post p = d.posts.get(call.getInt("id", -1));
            if (p == null) return Backend.error(-1, "动态已删除");
            if (!p.likes.add(call.account.id)) return Backend.error(-1, "你已经赞过了");
            return Backend.ok(Backend.map("like_num", String.valueOf(p.likes.size()),
                    "feed", post(b, p, call.account)));
        });

        b.route("/api/feeds/comment_list", call -> {
            if (call.account == null) return Backend.needLogin();
            FeedData.Post p = d.posts.get(call.getInt("feed_id", -1));
            if (p == null) return Backend.error(-1, "动态已删除");
            int total = Math.max(1, (p.comments.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            int page = Math.max(1, Math.min(call.getInt("page", 1), total));
            List<Object> comments = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(p.comments.size(), page * PAGE_SIZE); i++) {
                comments.add(comment(b, p.comments.get(i)));
            }
            return Backend.ok(Backend.map("feed_comments", comments, "num", p.comments.size(),
                    "current_page", page, "total_page", total));
        });

        b.route("/api/feeds/comment", call -> {
            if (call.account == null) return Backend.needLogin();
            FeedData.Post p = d.posts.get(call.getInt("feed_id", -1));
            if (p == null) return Backend.error(-1, "动态已删除");
            String message = call.get("message").trim();
            if (message.isEmpty()) return Backend.error(-1, "评论内容不能为空");
            if (message.length() > COMMENT_LENGTH) return Backend.error(-1, "评论最多" + COMMENT_LENGTH + "字");
            FeedData.Comment c = d.addComment(p, call.account.id, message, call.getInt("reply_user_id", 0));
            Map<String, Object> m = Backend.ok(comment(b, c));
            m.put("num", String.valueOf(p.comments.size()));
            m.put("error_reason", "评论成功");
            return m;
        });

        b.route("/api/feeds/delete_comment", call -> {
            if (call.account == null) return Backend.needLogin();
            int id = call.getInt("id", -1);
            FeedData.Post p = d.postOfComment(id);
            if (p == null) return Backend.error(-1, "评论已删除");
            FeedData.Comment c = null;
            for (FeedData.Comment x : p.comments) {
                if (x.id == id) c = x;
            }
            if (c.userId != call.account.id && p.userId != call.account.id) {
                return Backend.error(-1, "只能删除自己的评论");
            }
            p.comments.remove(c);
            return Backend.ok(Backend.map("error_reason", "删除成功", "feed_id", String.valueOf(p.id),
                    "num", String.valueOf(p.comments.size())));
        });

        // a user's page: the number of their posts and the photos of them, newest first
        final Backend.Handler profile = b.handler("/api/users/profile");
        b.route("/api/users/profile", call -> {
            Object reply = profile.handle(call);
            if (!(reply instanceof Map) || !Integer.valueOf(0).equals(((Map<?, ?>) reply).get("error_code"))) return reply;
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) reply;
            Store.Account a = call.get("user_id").isEmpty() ? call.account : s.accounts.get(call.getInt("user_id", -1));
            List<FeedData.Post> posts = d.newestFirst(a.id);
            List<Object> images = new ArrayList<>();
            for (FeedData.Post p : posts) {
                for (String f : p.files) images.add(b.fileUrl(f));
            }
            m.put("feeds_num", posts.size());
            m.put("feed_images", images);
            return m;
        });
    }

    /** A post in the shape of the app's Dynamic, as the viewer sees it. */
    static Map<String, Object> post(Backend b, FeedData.Post p, Store.Account viewer) {
        Store.Account author = b.store.accounts.get(p.userId);
        List<Object> urls = new ArrayList<>();
        for (String f : p.files) urls.add(b.fileUrl(f));
        Map<String, Object> user = author == null ? null : StartApi.user(b, author);
        return Backend.map("id", String.valueOf(p.id), "type", p.type, "file_urls", urls,
                "preview_urls", new ArrayList<Object>(urls), "content", p.content, "see_num", p.seen,
                "city_name", p.city, "like_num", String.valueOf(p.likes.size()),
                "comment_num", String.valueOf(p.comments.size()), "is_like", p.likes.contains(viewer.id),
                "created_at", (int) (p.createdAt / 1000), "created_at_text", when(p.createdAt),
                "show_at_text", when(p.createdAt), "user", user, "comment_length", COMMENT_LENGTH,
                "top_info", Backend.map("user_id", 0, "sex", 0, "avatar_url", "", "text", "打赏TA，让TA被更多人看见"));
    }

    /** A comment in the shape of the app's DynamicComment; the post's author's own is marked (is_landlord: 楼主). */
    static Map<String, Object> comment(Backend b, FeedData.Comment c) {
        Store.Account a = b.store.accounts.get(c.userId);
        Store.Account to = b.store.accounts.get(c.replyUserId);
        String message = to == null ? c.message : "回复<font color=\"#999999\">@" + to.nickname + "</font>：" + c.message;
        return Backend.map("id", c.id, "feed_id", String.valueOf(c.postId), "user_id", c.userId,
                "nickname", a == null ? "" : a.nickname, "avatar_url", a == null ? "" : b.fileUrl(a.avatarUrl),
                "sex", a == null ? 1 : a.sex, "age", a == null ? "" : a.age, "message", message,
                "show_at_text", when(c.createdAt), "type", "comment",
                "is_landlord", c.userId == b.store.feeds.posts.get(c.postId).userId);
    }

    static String when(long at) {
        long minutes = (System.currentTimeMillis() - at) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        return new SimpleDateFormat("MM-dd").format(new Date(at));
    }
}
