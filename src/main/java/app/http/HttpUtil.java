package app.http;

import okio.ByteString;
import httpclient.Authenticator;
import httpclient.Challenge;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;

import java.util.List;

/**
 * HTTP util class.
 *
 */
public final class HttpUtil {

    static {
        ByteString.encodeUtf8("\"\\");
        ByteString.encodeUtf8("\t ,=");
    }

    /**
     * Parse string length, return the parsed value or -1
     *
     */
    public static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            // Any string Long.parseLong rejects, including a null or missing value, maps to -1, so
            // -1 means both absent and unparseable.
            return -1L;
        }
    }

    /**
     * Parse header content length
     *
     */
    public static long headerContentLength(Headers headers) {
        // Returns -1 when the header is absent or not a plain decimal number.
        return parseLong(headers.get("Content-Length"));
    }

    /**
     * Check whether the response has body
     *
     */
    public static boolean hasBody(Response response) {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.request().method().equals("HEAD")) {
            return false;
        }
        int responseCode = response.code();
        // Codes below 100 or 200 and up, other than 204 and 304, always count as having a body,
        // whatever the headers say.
        if ((responseCode < 100 || responseCode >= 200)
                && responseCode != 204
                && responseCode != 304) {
            return true;
        }
        // Informational, no-content and not-modified responses have a body only if the headers declare one.
        return responseContentLength(response) != -1L
                || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
    }

    /**
     * Get the http response content length
     *
     */
    public static long responseContentLength(Response response) {
        return headerContentLength(response.headers());
    }

    /**
     * Returns an index of the non whitespace char or input length
     *
     * @param input string
     * @param pos   start
     * @return index of the non whitespace char or input length
     */
    public static int skipWhitespace(final String input, final int pos) {
        for (int i = pos; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t') {
                return i;
            }
        }
        // Returns input.length() when only spaces and tabs remain, so callers can test against the
        // length.
        return input.length();
    }

    /**
     * Returns the index of the first delimiter char at or after pos
     *
     * @param input      string
     * @param pos        start
     * @param delimiters target delimiters
     * @return index of the first delimiter or input length
     */
    public static int skipUntilDelimiter(final String input, final int pos, final String delimiters) {
        int i = pos;
        for (; i < input.length(); i++) {
            // A char of input counts as a delimiter if it appears anywhere in delimiters; an empty
            // delimiters string scans to the end.
            if (delimiters.indexOf(input.charAt(i)) != -1) {
                break;
            }
        }
        // Returns pos unchanged when pos is already at or past the end.
        return i;
    }

    /**
     * return parsed int string, clamped to the int range.
     *
     * @param input        string
     * @param defaultValue default value
     * @return int
     */
    public static int parseIntLenient(String input, int defaultValue) {
        try {
            // Parsing as long first lets values beyond the int range be clamped instead of
            // rejected; "3000000000" gives Integer.MAX_VALUE.
            final long parsedInt = Long.parseLong(input);
            if (parsedInt > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            if (parsedInt < 0) {
                // Negative numbers clamp to 0, e.g. "-5" gives 0; only unparseable text returns
                // defaultValue.
                return 0;
            }
            return (int) parsedInt;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Hands the challenges parsed from the headers to the authenticator, unless it is the no-op one.
     */
    public static void receiveHeaders(Authenticator authenticator, HttpUrl url, Headers headers) {
        // Identity comparison: only the shared NONE instance is skipped, so the headers are not
        // parsed for it.
        if (authenticator == Authenticator.NONE) return;
        List<Challenge> challenges = Challenge.parse(url, headers);
        // The authenticator is called only with a non-empty list.
        if (challenges.isEmpty()) {
            return;
        }
        authenticator.onChallenge(url, challenges);
    }

}
