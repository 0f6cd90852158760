/*
 * Renders the presenter's call records as list rows and turns taps into profile views or new
 * calls. Rows read straight from the presenter's shared records list, so the item count and
 * binding follow whatever the presenter last loaded. A tap on the avatar opens the other party's
 * profile. A tap elsewhere on the row checks whether the other party charges: if so it shows a
 * confirm/cancel popup, and if not it dials at once. Every dial goes through startCall, which asks
 * for audio and camera permission first and only then hands the call to the presenter.
 */
package app.callrecord;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.callback.ItemListener;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.dialog.TipPopupDialog;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import app.api.ServiceHolder;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.CallRecord;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.pelsaro.call_record.R;

import java.util.ArrayList;
import java.util.List;

public class CallRecordAdapter extends BaseRecyclerAdapter<ViewHolder> {

    public Context context;
    public CallRecordPresenter presenter;

    public CallRecordAdapter(Context context, CallRecordPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_call_record;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener instance per holder serves both the avatar and the whole row; onSafeClick
        // tells them apart by the clicked view's id and reads the adapter position at click time,
        // because the holder is rebound to other records as the list scrolls.
        AvatarClickListener avatarListener = new AvatarClickListener(holder);
        holder.setClickListener(R.id.iv_avatar, avatarListener);
        holder.itemView.setOnClickListener(avatarListener);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // The position indexes straight into the same presenter list that getItemCount sizes, so
        // the two stay in step; a null entry leaves the row's views as they were.
        CallRecord callRecord = presenter.getRecords().get(position);
        if (callRecord == null) {
            return;
        }
        // 根据状态显示通话描述
        if (callRecord.getStatus() == 3) {
            // Status 3 shows status_text with the label selected, 4 and 5 show status_text
            // unselected, and 2 shows the description instead; any other status leaves the label's
            // text and selected state untouched.
            holder.setText(R.id.tv_call_duration_minute, callRecord.getStatus_text());
            holder.setSelectedState(R.id.tv_call_duration_minute, true);
        } else if (callRecord.getStatus() == 4) {
            holder.setText(R.id.tv_call_duration_minute, callRecord.getStatus_text());
            holder.setSelectedState(R.id.tv_call_duration_minute, false);
        } else if (callRecord.getStatus() == 2) {
            holder.setText(R.id.tv_call_duration_minute, callRecord.getDescription());
            holder.setSelectedState(R.id.tv_call_duration_minute, false);
        } else if (callRecord.getStatus() == 5) {
            holder.setText(R.id.tv_call_duration_minute, callRecord.getStatus_text());
            holder.setSelectedState(R.id.tv_call_duration_minute, false);
        }
        // 显示时间
        holder.setText(R.id.tv_time, BaseUtil.getP2PChatTime(callRecord.getCreated_at() * 1000L, context));
        // 显示是否语音
        holder.setSelectedState(R.id.tv_call, callRecord.isAudio());
        // The row shows the other party: it starts with the sender and swaps to the receiver when
        // the sender is the current user, so an outgoing call shows who was called.
        User user = callRecord.getSender();
        // 如果是自己，则显示接收方信息
        if (user.getId() == presenter.getCurrentUser().getId()) {
            user = callRecord.getReceiver();
        }
        // The placeholder is a default avatar chosen by the user's sex.
        loadImageAtWithPlaceholder(holder, R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setText(R.id.tv_nickname, user.getNickname());
    }

    @Override
    public int getItemCount() {
        return presenter.getRecords().size();
    }

    @Override
    public int resolveLayoutRes(int viewType) {
        // The view type is used directly as the layout resource id.
        return viewType;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public class AvatarClickListener extends SafeClickListener {

        public ViewHolder holder;

        public AvatarClickListener(ViewHolder h) {
            holder = h;
        }

        @Override
        public void onSafeClick(View v) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder no longer
            // maps to an item, for example after its row was removed, so such clicks are dropped.
            final int position = holder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            final CallRecord record = presenter.getRecords().get(position);
            // The popup data is built on every click, but only the call path with a charging peer
            // shows it; the confirm button's client_url "confirm" is the value that
            // showChargeConfirm's listener matches.
            TipPopup data = new TipPopup();
            ArrayList<Button> buttons = new ArrayList<>();
            Button confirmLocationBtn = new Button();
            confirmLocationBtn.setContent("确认");
            confirmLocationBtn.setStyle("background");
            confirmLocationBtn.setClient_url("confirm");
            Button cancelLocationBtn = new Button();
            cancelLocationBtn.setContent("取消");
            cancelLocationBtn.setStyle("close");
            buttons.add(confirmLocationBtn);
            buttons.add(cancelLocationBtn);
            data.setButtons(buttons);
            data.setTitle("收费提醒");
            data.setShow_close(false);
            // An avatar tap opens the other party's profile, and comparing ids with the current
            // user decides whether that is the receiver or the sender; the "open"="dialog"
            // preference is written just before each profile opens. If the current user is neither
            // party, nothing happens.
            if (v.getId() == R.id.iv_avatar) {
                if (presenter.getCurrentUser().getId() == record.getSender().getId()) {
                    ServiceHolder.getAppHelper().putPreference("open", "dialog");
                    presenter.getCache().showUserDetail(record.getReceiver().getId());
                } else if (presenter.getCurrentUser().getId() == record.getReceiver().getId()) {
                    ServiceHolder.getAppHelper().putPreference("open", "dialog");
                    presenter.getCache().showUserDetail(record.getSender().getId());
                }
            } else if (v.getId() == R.id.iv_avatar_video) {
                if (presenter.getCurrentUser().getId() == record.getSender().getId()) {
                    ServiceHolder.getAppHelper().putPreference("open", "dialog");
                    presenter.getCache().showUserDetail(record.getReceiver().getId());
                } else if (presenter.getCurrentUser().getId() == record.getReceiver().getId()) {
                    ServiceHolder.getAppHelper().putPreference("open", "dialog");
                    presenter.getCache().showUserDetail(record.getSender().getId());
                }
            } else {
                // 自己是发起方
                if (presenter.getCurrentUser().getId() == record.getSender().getId()) {
                    // The current user placed this call, so the receiver is the one to call back;
                    // without a receiver there is nothing to dial.
                    if (record.getReceiver() == null) {
                        return;
                    }
                    // 对方开启收费
                    if ((record.getReceiver().getVideo_confirm() && record.getReceiver().getVideo_price() != 0) ||
                            (record.getReceiver().getAudio_confirm() && record.getReceiver().getAudio_price() != 0)) {
                        // The peer counts as charging when video or audio confirmation is on with
                        // a nonzero price, e.g. video_confirm true and video_price 10; the popup's
                        // type is the record's type, so confirming dials the same kind of call.
                        data.setContent("对方设置收费" + record.getReceiver().getVideo_price_text());
                        data.setType(record.getType());
                        showChargeConfirm(data, record.getReceiver());
                    } else {
                        // A free peer is dialed immediately with the charging flag "0"; confirmed
                        // paid calls pass "1" instead.
                        startCall(record.getType(), record.getReceiver(), "0");
                        RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");
                    }
                } else if (presenter.getCurrentUser().getId() == record.getReceiver().getId()) { // 自己是接收方
                    // The current user received this call, so the sender is the one called back.
                    if (record.getReceiver() == null) {
                        return;
                    }
                    // 对方开启收费
                    if ((record.getSender().getAudio_confirm() && record.getSender().getAudio_price() != 0) ||
                            (record.getSender().getVideo_confirm() && record.getSender().getVideo_price() != 0)) {
                        data.setContent("对方设置收费" + record.getSender().getAudio_price_text());
                        data.setType(record.getType());
                        showChargeConfirm(data, record.getSender());
                    } else {
                        startCall(record.getType(), record.getSender(), "0");
                        RuntimeData.getInstance().addStatisticalEvent("dial_voice", "拨打");
                    }
                }
            }
        }
    }

    /**
     * Shows the popup and dials only when the tapped button's client_url equals "confirm"; the
     * cancel button sets no client_url, so tapping it dials nothing. Type "audio" dials audio,
     * every other type dials video, and both pass the charging flag "1".
     */
    public void showChargeConfirm(TipPopup data, User user) {
        TipPopupDialog dialog = new TipPopupDialog(context, data);
        dialog.setListener(new ItemListener() {
            @Override
            public boolean accept(Object o) {
                String url = (String) o;
                if (TextUtils.equals(url, "confirm")) {
                    if (TextUtils.equals(data.getType(), "audio")) {
                        startCall("audio", user, "1");
                    } else {
                        startCall("video", user, "1");
                    }
                }
                return true;
            }

            @Override
            public void consume(Object o) {

            }
        });
        dialog.show();
    }

    /**
     * Dialing waits on the audio/camera permission check: presenter.dial runs only from the
     * granted callback, and a denial or forced denial does nothing.
     */
    public final void startCall(final String type, final User user, final String statistics_charging) {
        PermissionHelper.getInstance2().requestAudioCameraChecked(new PermissionCallback() {

            @Override
            public void onPermissionsGranted(int requestCode) {
                presenter.dial(type, user, statistics_charging);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<PermissionRequest> rejectedPerms) {

            }

            @Override
            public void onForceDenied(int requestCode) {

            }
        });
    }

}
