package app.chat.dialog;

import com.app.model.dao.bean.ChatMsgDM;
import com.bravatro.pelsaro.R;

import app.presenter.ChatPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

/**
 * 消息列表 Adapter 基础类
 */
public abstract class ChatMsgBaseAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public ChatPresenter dataSource;

    @Override
    public int getItemViewType(int position) {
        // Null message maps to view type 0, which resolveLayoutRes passes through unchanged
        // as the layout id.
        ChatMsgDM msg = dataSource.getMessageAt(position);
        if (null == msg)
            return 0;

        if (msg.isTip()) //两边的 TIP
        {
            return R.layout.item_msg_dialog_tip;
        } else if (msg.isText()) //文本
        {
            // View types are layout resource ids, so each id must stay distinct across message
            // kinds; left and right variants give sender-side layouts.
            return msg.isSelfSend() ? R.layout.item_msg_text_right_dialog : R.layout.item_msg_text_left_dialog;
        } else if (msg.isAudio()) //语音
        {
            return msg.isSelfSend() ? R.layout.item_msg_audio_right_dialog : R.layout.item_msg_audio_left_dialog;
        } else if (msg.isTipContent()) //带内容的 TIP
        {
            return R.layout.item_msg_tip_dialog_content;
        } else {
            // Unrecognised message kinds fall back to the plain tip layout rather than failing.
            return R.layout.item_msg_dialog_tip;
        }
    }

    @Override
    public int resolveLayoutRes(int viewType) {
        // view type 即布局资源 id
        return viewType;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
