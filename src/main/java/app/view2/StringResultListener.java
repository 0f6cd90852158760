/*
 * Callback that receives a single string result.
 */
package app.view2;

public interface StringResultListener {
    void onStringResult(String result);
}
