package host;

/**
 * The page host the url router hands script pages and tasks to (UrlHandler.host): opens a url in
 * a page of its own and runs a task url.
 */
public interface PageHost {

    void openUrl(String url, String nav, boolean modal);

    void runTask(String url, String nav, boolean show, boolean close);
}
