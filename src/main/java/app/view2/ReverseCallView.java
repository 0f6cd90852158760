/*
 * View that shows an AgoraDialog and can later update it with new dialog content.
 */
package app.view2;

import com.app.model.protocol.bean.AgoraDialog;

/**
 *反向呼叫操作接口
 */
public interface ReverseCallView extends BaseView {

	void showAgoraDialog(AgoraDialog content);

	void updateAgoraDialog(AgoraDialog dialog);

}
