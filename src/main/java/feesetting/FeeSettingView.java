package feesetting;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;

import app.view2.BaseView;

/**
 * The fee settings page: shows the price choices of one kind and the price once it is saved.
 */
public interface FeeSettingView extends BaseView {

    /**
     * type is the kind the choices were requested for.
     */
    void showPriceOptions(String type, UserOptionP userOption);

    /**
     * Gets the type that was saved and the user returned.
     */
    void onPriceSaved(String type, User user_setting);
}
