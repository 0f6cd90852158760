package app.audio;

import app.mvp.BaseView;

public interface AudioUploadView extends BaseView {

    public void onError(String message);
}
