package living;

import app.view2.BaseView;

/**
 * The camera screen of real-person authentication.
 */
public interface LivingCameraView extends BaseView {
}
