/*
 * Dialog for composing a red packet: the user enters a diamond amount, a count and an optional
 * message, and a RedPacketPresenter sends it. The constructor passes the amount to the presenter,
 * wires the views and then asks the presenter to load packet info. The presenter reports back
 * through the RedBaoView callbacks, and showInfo fills in the hints and the balance from the
 * loaded info. One text watcher on all three fields marks the send view selected once both the
 * count and the amount are non-empty, and the send click acts only in that state.
 */
package app.dialog2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.bean.RedBaoInfo;
import app.presenter2.BasePresenter;
import app.presenter2.RedPacketPresenter;
import app.ui2.SafeClickListener;
import app.view2.RedBaoView;

public class RedBaoDialog2 extends BaseDialog implements RedBaoView {

    public RelativeLayout closeView;
    public AnsenTextView sendView;
    public EditText diamondEdit;
    public EditText numberEdit;
    public EditText contentEdit;
    public TextView remainingView;
    /**
     * Typed as RedPacketPresenter so the dialog can call its own methods, while getPresenter
     * returns it as a BasePresenter.
     */
    public RedPacketPresenter presenter;

    @Override
    public BasePresenter getPresenter() {
        // Created on first use and reused after that.
        if (presenter == null)
            presenter = new RedPacketPresenter(this);
        return presenter;
    }

    public RedBaoDialog2(Context context, int amount) {
        this(context, R.style.base_dialog, amount);
    }

    public RedBaoDialog2(Context context, int themeResId, int amount) {
        super(context, themeResId);
        setContentView(R.layout.dialog_red_bao_fa);
        // Tapping outside does not close the dialog; the close view is the visible exit.
        this.setCanceledOnTouchOutside(false);
        presenter.setAmount(amount);

        closeView = (RelativeLayout) findViewById(R.id.iv_close);
        closeView.setOnClickListener(clickListener);
        diamondEdit = (EditText) findViewById(R.id.et_diamond);
        numberEdit = (EditText) findViewById(R.id.et_number);
        contentEdit = (EditText) findViewById(R.id.et_content);
        // The same watcher goes on all three fields, so editing the message also triggers a
        // recheck, even though only the count and amount decide the result.
        contentEdit.addTextChangedListener(textWatcher);
        diamondEdit.addTextChangedListener(textWatcher);
        numberEdit.addTextChangedListener(textWatcher);
        remainingView = (TextView) findViewById(R.id.tv_remaining);
        sendView = (AnsenTextView) findViewById(R.id.tv_send);
        sendView.setOnClickListener(clickListener);
        // Loading fills in the hints and balance through showInfo.
        presenter.loadGroupRedPacket();
    }

    @Override
    public void showInfo() {
        // Returns early while no info has been loaded, so the hints stay as the layout set them.
        RedBaoInfo bloodFillInfo = presenter.getRedPacketInfo();
        if (bloodFillInfo == null)
            return;
        diamondEdit.setHint(bloodFillInfo.getAmount_text());
        numberEdit.setHint(bloodFillInfo.getNum_text());
        contentEdit.setHint(bloodFillInfo.getContent());
        // The balance is a fixed label followed by getAmount; for example, an amount of 120 is
        // shown as the label plus "120".
        remainingView.setText("可用钻石余额：" + bloodFillInfo.getAmount());
    }


    @Override
    public void confirm() {
    }

    @Override
    public void hideDialog() {

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                dismiss();
            } else if (id == R.id.tv_send) {
                // An unselected send view ignores taps silently; the watcher below is what sets
                // the selected state.
                if (sendView.isSelected()) {
                    String number = numberEdit.getText().toString();
                    String diamond = diamondEdit.getText().toString();
                    // The count and amount are passed on as raw strings; only emptiness is checked
                    // here, not whether they are numbers.
                    if (TextUtils.isEmpty(number) || TextUtils.isEmpty(diamond))
                        return;
                    String content = contentEdit.getText().toString();
                    // The message is optional, and an empty one is sent as an empty string.
                    if (TextUtils.isEmpty(content))
                        content = "";
                    // This click does not dismiss the dialog itself.
                    presenter.sendRedPacket(number, diamond, content);
                }
            }
        }
    };
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, count "5" with an empty amount leaves send unselected, and "5" with
            // "100" selects it.
            String number = numberEdit.getText().toString();
            String diamond = diamondEdit.getText().toString();
            if (number.length() > 0 && diamond.length() > 0) {
                sendView.setSelected(true);
            } else {
                sendView.setSelected(false);
            }
        }
    };
}
