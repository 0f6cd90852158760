/*
 * Holds one authentication challenge as a scheme and a realm. parse builds one Challenge per
 * non-blank WWW-Authenticate value, taking the scheme as the text before the first space and the
 * realm as the quoted text after realm=. A value without realm=" gives a null realm.
 */
package httpclient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * An authentication challenge of a response (WWW-Authenticate): the scheme and its realm.
 */
public class Challenge {
    private final String scheme;
    private final String realm;

    public Challenge(String scheme, String realm) {
        this.scheme = scheme;
        this.realm = realm;
    }

    public String scheme() {
        return scheme;
    }

    public String realm() {
        return realm;
    }

    /** The challenges of the WWW-Authenticate headers, e.g. Basic realm="site". */
    public static List<Challenge> parse(HttpUrl url, Headers headers) {
        List<Challenge> result = new ArrayList<>();
        for (String value : headers.values("WWW-Authenticate")) {
            String header = value.trim();
            if (header.isEmpty()) {
                continue;
            }
            int space = header.indexOf(' ');
            // A value with no space is all scheme, e.g. "Negotiate" gives scheme Negotiate.
            String scheme = space == -1 ? header : header.substring(0, space);
            String realm = null;
            // The search runs on a lowercased copy so realm=" is found in any case, and the index
            // is then used on the original value.
            int at = header.toLowerCase().indexOf("realm=\"");
            if (at != -1) {
                int start = at + "realm=\"".length();
                int end = header.indexOf('"', start);
                // Without a closing quote the realm runs to the end, e.g. Basic realm="site gives
                // site.
                realm = end == -1 ? header.substring(start) : header.substring(start, end);
            }
            result.add(new Challenge(scheme, realm));
        }
        return result;
    }

    @Override
    public String toString() {
        return scheme + " realm=\"" + realm + "\"";
    }
}
