package app.view2;

import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.UserItem;

/**
 *礼物操作接口
 */
public interface GiftDataView extends BaseView {

	
	/**
	 * position selects which gift tab to show.
	 */
	void showTab(int position);
	
	void showUserItem(UserItem item);
	
	void showGift(Gift gift);
	
	
}
