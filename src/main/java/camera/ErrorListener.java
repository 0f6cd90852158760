/*
 * Callback receiving failures as an exception or as a typed message.
 */
package camera;

public interface ErrorListener {
    void onError(Exception exception);
    void onMessage(String errorType, String message);
}
