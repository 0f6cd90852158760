package views;

import app.view2.BaseView;

/**
 * A screen that takes pictures through ImagePicker (camera or album, then optional crop).
 */
public interface CameraView extends BaseView {
}
