package app.net.http;

/**
 * What a protocol call answers: the server's response (HTTP status and body) or an error code and
 * message in the data it sent.
 */
public class Protocol {

    /**
     * Holds the status and body as given. Nothing here checks the status range.
     */
    public static class ProtocolResponse {
        private final int statusCode;
        private final String body;

        public ProtocolResponse(int statusCode, String body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getBody() {
            return body;
        }
    }

    /**
     * Immutable. errorCode is whatever the server sent, with no range checked here.
     */
    public static class ProtocolError {
        private final int errorCode;
        private final String errorMessage;

        public ProtocolError(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
