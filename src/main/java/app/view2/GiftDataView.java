package app.view2;

import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.UserItem;

/**
 *礼物操作接口
 */
public interface GiftDataView extends BaseView {

	
	/**
	 * The gift list loaded; diamonds is the user's balance.
	 */
	void onGiftDataLoaded(int diamonds);
	
	void onDiamondAmountChanged(UserItem item);
	
	void handleGiftSent(Gift gift);
	
	
}
