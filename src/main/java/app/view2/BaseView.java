/*
 * Common view contract for showing and hiding progress, showing toasts from text or resource ids,
 * and reporting network loss and request failure or completion.
 */
package app.view2;

public interface BaseView {

    void showProgress();

    void hideProgress();

    void showProgress(int resId, boolean isCancelableByUser,
                      boolean isModal);

    void netUnablePrompt();

    void showToast(int resId);

    void showToast(String res);

    void requestDataFail(String message);

    void requestDataFinish();

    void netUnable();

}
