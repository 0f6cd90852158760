/*
 * Binds each call record in the presenter's histories list to one row, and getItemCount reads the
 * same list, so rows and count always come from one shared source. For each row it picks the other
 * party of the call, shows the time and description, and marks video calls.
 */
package app.calls;

import android.content.Context;
import android.text.TextUtils;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

import com.app.model.protocol.bean.CallRecord;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.pelsaro.telrinex.R;

public class CallRecordAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public CallRecordPresenter presenter;

    public CallRecordAdapter(Context context, CallRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getHistories().size();
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // The position indexes the presenter's list directly; a null entry returns early and
        // leaves the row's views as they were.
        CallRecord callRecord = presenter.getHistories().get(position);
        if (callRecord == null)
            return;
        // Only a type exactly equal to "video" counts; a null or any other type gives false.
        boolean isVideoCall = TextUtils.equals(callRecord.getType(), "video");
        holder.setSelectedState(R.id.tv_call_duration_minute, isVideoCall);
        // created_at is in seconds; the 1000L makes the product a long, so 1700000000 becomes
        // 1700000000000 ms with no int overflow.
        holder.setText(R.id.tv_time, BaseUtil.getTime(callRecord.getCreated_at()*1000L, "MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_call_duration_minute, callRecord.getDescription());
        User user = callRecord.getSender();
        // show the other party of the call
        if(user.getId()==presenter.getCurrentUser().getId()){
            user = callRecord.getReceiver();
        }
        // The placeholder avatar is chosen from the shown party's sex.
        loadImageAtWithPlaceholder(holder, R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_speed_dating_history;
    }

}
