package app.net.callback;

/**
 * Reports a request's result as success with a payload, cancellation, or failure described by an
 * ErrorInfo.
 */
public interface ResultCallback {
    void onSuccess(Object json);
    void onCancel();
    void onFailure(ErrorInfo errorInfo);
}
