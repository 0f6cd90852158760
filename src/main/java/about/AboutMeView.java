package about;

import app.view2.BaseView;

import com.app.model.protocol.UpdateP;
import com.app.model.protocol.bean.ProductChannels;

/**
 * The about page: the newest version and the service channels (phone, working hours).
 */
public interface AboutMeView extends BaseView {

    /**
     * Called only for an update reply with no error.
     */
    void showVersion(UpdateP updateInfoP);

    /**
     * Called only for a channels reply with no error.
     */
    void showChannels(ProductChannels p);
}
