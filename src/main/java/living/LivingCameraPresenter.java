/*
 * Presenter of the real-person authentication camera screen; it only hands its view to the
 * DataPresenter base through getView.
 */
package living;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

/**
 * 真人认证拍照：拍下的照片路径经请求管理器交给认证页（"living_photo"）。
 */
public class LivingCameraPresenter extends DataPresenter {

    public final LivingCameraView view;

    public LivingCameraPresenter(LivingCameraView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
