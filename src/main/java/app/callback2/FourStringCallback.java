/*
 * Callback reporting an action, two image strings and a context string.
 */
package app.callback2;

/*
 *     desc   : 带有Ctx参数的String回调
 */
public interface FourStringCallback {

    void onResult(String action, String originImg, String subImg, String ctx);

}
