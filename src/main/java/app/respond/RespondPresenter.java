/*
 * Holds the user whose reply messages the dialog shows, sets their initial selection and decides
 * whether the selected messages may be sent. bindUser either reapplies the indexes saved under
 * last_time_select_chat in SPManager or computes a default selection while counting edited and
 * pending messages. sendSelected checks those counts, saves the chosen indexes for next time and
 * hands the list to the view. In the counts, status 1 counts as edited, status 2 as selectable and
 * any other status as pending.
 */
package app.respond;

import android.text.TextUtils;

import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.DataPresenter;
import app.view2.BaseView;

public class RespondPresenter extends DataPresenter {

    public RespondView view;
    public User user;
    /**
     * 已编辑状态
     */
    public int editedCount;
    /**
     * 未编辑状态
     */
    public int pendingCount;

    public RespondPresenter(RespondView view) {
        this.view = view;
    }

    public void bindUser(User user) {
        // 记录上次选中的
        String selectAudio = SPManager.getInstance().getString("last_time_select_chat", "");
        // editedCount and pendingCount are filled only by initSelection. The restore path fills
        // them only when it falls back to initSelection.
        if (TextUtils.isEmpty(selectAudio)) {
            // 初始化选中项
            initSelection(user);
        } else {
            restoreSelection(user, selectAudio);
        }
        // The user field is assigned after the selection is set up. Both helpers take the user as
        // a parameter, so they don't read this field.
        this.user = user;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public Respond getRespond(int position) {
        // Returns null when there is no list or when position is at or past its size.
        if (user.getRespond_message() == null || user.getRespond_message().size() <= position) return null;
        return user.getRespond_message().get(position);
    }

    public void finishEdit() {
        view.onEditDone();
    }

    public void sendSelected() {
        // 待审核逻辑
        if (editedCount > 0 && (pendingCount + editedCount == 5)) {
            // For example, two messages in status 1 and three pending give 2 + 3 == 5 with
            // editedCount above zero, so sending is blocked with a review toast.
            view.showToast("正在审核中，审核通过后可正常发送");
            return;
        }

        //未编辑全部状态
        if (pendingCount == 5) {
            // With all five messages pending nothing has been edited yet, so the user is asked to
            // edit first.
            view.showToast("请先去编辑回复语");
            return;
        }

        ArrayList<Respond> list = new ArrayList<>();
        List<Respond> respond_message = getRespondMessages();
        // Selected indexes are joined with a trailing comma, e.g. rows 0 and 2 give "0,2,".
        String chat = "";
        for (int i = 0; i < respond_message.size(); i++) {
            if (respond_message.get(i).isSelect()) {
                list.add(respond_message.get(i));
                chat += i + ",";
            }
        }
        // The indexes are saved only when something is selected, so an empty send keeps the
        // previous choice. The view still receives the empty list and handles it.
        if (!TextUtils.isEmpty(chat))
            SPManager.getInstance().putString("last_time_select_chat", chat);
        view.sendSelected(list);
    }

    public List<Respond> getRespondMessages() {
        return user.getRespond_message();
    }

    public void restoreSelection(User user, String chat) {
        try {
            // split drops the trailing empty piece, so "0,2," gives two indexes. A non-numeric or
            // out-of-range index throws and is caught below, which leaves the rows already
            // processed selected.
            String[] pos = chat.split(",");
            int cannotSelect = 0;
            int selectAudio = 0;
            for (String position : pos) {
                int p = Integer.parseInt(position);

                // Only status 2 rows may be reselected; any other status counts as unselectable.
                if (user.getRespond_message().get(p).getStatus() != 2) {
                    cannotSelect += 1;
                } else {
                    user.getRespond_message().get(p).setSelect(true);

                    if (TextUtils.equals(user.getRespond_message().get(p).getType(), "audio")) {
                        selectAudio += 1;
                    }
                }
            }
            // If every saved index is unselectable, default selection is computed instead.
            // Otherwise, when no audio row was restored and row 0 has status 2, row 0 is also
            // selected. For example, saved "1,3," with row 1 an audio message in status 2 and row
            // 3 in status 1 selects only row 1.
            if (cannotSelect == pos.length) {
                initSelection(user);
            } else if (selectAudio == 0 && user.getRespond_message().get(0).getStatus() == 2) {
                user.getRespond_message().get(0).setSelect(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initSelection(User user) {
        List<Respond> respond_message = user.getRespond_message();
        for (int i = 0; i < respond_message.size(); i++) {
            // Counts add to the current field values. A status 2 row is selected only if its
            // detail has non-empty content.
            if (respond_message.get(i).getStatus() == 1) {
                editedCount += 1;
            } else if (respond_message.get(i).getStatus() != 2) {
                pendingCount += 1;
            } else {
                if (respond_message.get(i).getDetail() != null && !TextUtils.isEmpty(respond_message.get(i).getDetail().getContent())) {
                    respond_message.get(i).setSelect(true);
                }
            }
        }
    }

    public void requestTip() {
        view.showTip();
    }
}
