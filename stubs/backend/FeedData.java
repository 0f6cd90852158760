package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: the dynamics (posts) of the Store: each post with its text, its uploaded
 * photos (or video), who liked it and its comments (a comment may answer another user).
 */
public class FeedData {

    /** One post. files are the uploaded objects' names (the URLs come from Backend.fileUrl). */
    public static class Post {
        public int id;
        public int userId;
        public String content = "";
        public String type = "image";
        public final List<String> files = new ArrayList<>();
        public String city = "";
        public long createdAt;
        public int seen;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    /** One comment on a post; replyUserId is the user it answers (0: none). */
    public static class Comment {
        public int id;
        public int postId;
        public int userId;
        public int replyUserId;
        public String message = "";
        public long createdAt;
    }

    private int nextPostId = 1;
    private int nextCommentId = 1;
    public final Map<Integer, Post> posts = new LinkedHashMap<>();

    FeedData(Store store) {
        seed(store);
    }

    /** The first posts of the people already on the app. */
    private void seed(Store store) {
        String[] texts = {"今天的晚霞好美", "周末去爬山了，累但开心", "新做的蛋糕，第一次就成功了"};
        List<Integer> ids = new ArrayList<>(store.accounts.keySet());
        for (int i = 0; i < texts.length && i < ids.size(); i++) {
            Post p = newPost(ids.get(i));
            p.content = texts[i];
            p.createdAt = System.currentTimeMillis() - (texts.length - i) * 3600_000L;
        }
    }

    public synchronized Post newPost(int userId) {
        Post p = new Post();
        p.id = nextPostId++;
        p.userId = userId;
        p.createdAt = System.currentTimeMillis();
        posts.put(p.id, p);
        return p;
    }

    public synchronized Comment addComment(Post p, int userId, String message, int replyUserId) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.postId = p.id;
        c.userId = userId;
        c.message = message;
        c.replyUserId = replyUserId;
        c.createdAt = System.currentTimeMillis();
        p.comments.add(c);
        return c;
    }

    /** The post holding a comment, or null. */
    public synchronized Post postOfComment(int commentId) {
        for (Post p : posts.values()) {
            for (Comment c : p.comments) {
                if (c.id == commentId) return p;
            }
        }
        return null;
    }

    /** Posts newest first, all of them or one user's. */
    public synchronized List<Post> newestFirst(int userId) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (userId <= 0 || p.userId == userId) list.add(p);
        }
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt) != 0 ? Long.compare(b.createdAt, a.createdAt) : b.id - a.id);
        return list;
    }
}
