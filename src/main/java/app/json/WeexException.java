/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package app.json;

/**
 * 组装回调结果出错。
 */
public class WeexException extends RuntimeException {
    public WeexException(String message) {
        super(message);
    }
}
