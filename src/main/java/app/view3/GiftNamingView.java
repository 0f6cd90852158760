/*
 * View contract: a no-argument loading callback and one taking a GiftNameingP.
 */
package app.view3;

import com.app.model.protocol.GiftNameingP;

import app.view2.BaseView;

public interface GiftNamingView extends BaseView {

    void showLoading();

    void showGiftNaming(GiftNameingP giftNameingP);
}
