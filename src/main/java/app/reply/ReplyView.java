/*
 * Callbacks the reply screen implements for ReplyPresenter: list loaded, item deleted along with
 * the new response, and a plain list redraw after bulk flag changes.
 */
package app.reply;

import com.app.model.protocol.AccosstingP;
import com.app.model.protocol.ReplyMessage;

import java.util.List;

import app.view2.BaseView;

public interface ReplyView extends BaseView {


    /**
     * 加载回复语列表成功
     * @param data 数据列表
     */
    void onReplyListLoaded(List<ReplyMessage> data , AccosstingP response);

    /**
     * 删除成功回调
     * @param position 删除位置
     */
    void onReplyDeleted(int position,AccosstingP response);

    /**
     * 刷新列表UI
     */
    void refreshList();
}
