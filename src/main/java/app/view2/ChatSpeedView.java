/*
 * View that receives ChatSpeedP data, along with BaseView's callbacks.
 */
package app.view2;

import com.app.model.protocol.ChatSpeedP;

public interface ChatSpeedView extends BaseView {
	
	void showChatSpeed(ChatSpeedP chatSpeed);
	
}
