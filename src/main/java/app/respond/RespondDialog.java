/*
 * A dialog that lists a user's reply messages through RespondAdapter. It has a close control and a
 * reply button that asks the presenter to send the selected messages, and touches outside it don't
 * close it. As a RespondView it receives the presenter's sendSelected, onEditDone and showTip
 * calls, and it forwards results to an optional RespondListener. showTip finds the message the
 * user should edit next and shows it in a TipDialog built by buildTipPopup.
 */
package app.respond;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.BaseActivityDialog;
import app.dialog2.TipDialog;
import app.ui2.SafeClickListener;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Respond;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.views.WLinearLayoutManager;
import com.pelsaro.chat.R;

import java.util.ArrayList;
import java.util.List;

public class RespondDialog extends BaseActivityDialog implements RespondView {

    public RespondPresenter presenter;
    public RecyclerView recyclerView;
    public RespondListener listener;

    public RespondDialog(Context context, User user) {
        this(context, R.style.base_dialog, user);
    }

    public RespondDialog(Context context, int themeResId, User user) {
        super(context, themeResId);
        setContentView(R.layout.dialog_respond_chat);
        setCanceledOnTouchOutside(false);
        // The user is bound before the adapter is built, because the adapter reads messages and
        // selection through the presenter.
        presenter.bindUser(user);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RespondAdapter(presenter));
        // clickListener is already set here, because Java runs field initializers after the super
        // constructor returns and before the rest of this body.
        findViewById(R.id.v_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_reply).setOnClickListener(clickListener);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.v_close) {
                dismiss();
            } else {
                presenter.sendSelected();
            }
        }
    };

    @Override
    public void sendSelected(ArrayList<Respond> list) {
        // An empty list, or a missing listener, keeps the dialog open and shows a toast asking the
        // user to choose messages first.
        if (list.size() > 0 && listener != null) {
            listener.sendSelected(list);
            dismiss();
        } else {
            showToast("请先选择要发送的消息");
        }
    }

    @Override
    public RespondPresenter getPresenter() {
        // The presenter is created on the first call and reused afterwards.
        if (presenter == null) presenter = new RespondPresenter(this);
        return presenter;
    }

    public void setListener(RespondListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEditDone() {
        dismiss();
        if (listener != null) listener.onEditDone();
    }

    public interface RespondListener {

        void sendSelected(ArrayList<Respond> list);

        void onEditDone();
    }

    /**
     * Builds a two-button tip with an action button carrying the url of message tip_index and a
     * close button. A title of "first_upload" changes the action label. A title of "first" swaps
     * the body for a fixed ordering hint, and any other title puts that message's own content in
     * the body.
     */
    public final TipPopup buildTipPopup(int tip_index, String title) {

        TipPopup tipPopup = new TipPopup();
        ArrayList<Button> buttons = new ArrayList<>();
        Button button = new Button();
        if (TextUtils.equals(title, "first_upload")) {
            button.setContent("马上录制");
        } else {
            button.setContent("马上上传");
        }

        button.setStyle("background");
        button.setClient_url(presenter.getRespond(tip_index).getUrl());

        Button button1 = new Button();
        button1.setContent("一会再去");
        button1.setStyle("close");

        buttons.add(button);
        buttons.add(button1);
        tipPopup.setButtons(buttons);
        tipPopup.setTitle("温馨提示");
        tipPopup.setShow_close(false);
        String content;
        if (TextUtils.equals(title, "first")) {
            content = "<font " +
                    "color=\"#666666\">请按照顺序：</font><font color=\"#FF0065\"><b>1、2、3、4、5<br />编辑常用回复语</b></font>";
        } else {
            content = "<font color=\"#666666\">请按照顺序编辑<br />请先编辑</font><font color=\"#FF0064\"><b>" + presenter.getRespond(tip_index).getContent() + "</b></font>";
        }
        tipPopup.setContent(content);
        return tipPopup;
    }

    @Override
    public void showTip() {
        List<Respond> messages = presenter.getRespondMessages();
        int tip_index = -1;
        // The loop keeps overwriting, so the last clickable message in status 0 wins. For example,
        // if indexes 1 and 3 both qualify, tip_index ends as 3.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getCan_click() == 1 && messages.get(i).getStatus() == 0) {
                tip_index = i;
            }
        }

        // If no message qualifies, no popup is shown.
        if (tip_index == -1) return;

        // The empty title picks the default action label and a body that names the chosen
        // message's content.
        TipPopup popup = buildTipPopup(tip_index, "");
        showTipPopup(popup);
    }

    public final void showTipPopup(TipPopup popup) {
        new TipDialog(getContext(), popup).show();
    }
}
