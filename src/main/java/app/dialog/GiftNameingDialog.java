/*
 * Takes a name for the gift of the given GiftNameingFrom and submits it through
 * GiftNamingPresenter. The confirm button is turned off while a request is open. The presenter's
 * showLoading turns it back on, and showGiftNaming closes the dialog with a success toast.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.model.protocol.GiftNameingP;
import com.app.model.protocol.bean.GiftNameingFrom;
import com.bravatro.pelsaro.R;

import app.dialog2.BaseActivityDialog;
import app.presenter.GiftNamingPresenter;
import app.presenter2.BasePresenter;
import app.view3.GiftNamingView;

/**
 * Names a gift for a user (冠名): the name typed in is submitted for the gift; on success the
 * dialog closes, on failure it can be submitted again.
 */
public class GiftNameingDialog extends BaseActivityDialog implements GiftNamingView {

    /**
     * Assigned by getPresenter while the base constructor runs. It has no initializer, so that
     * value is not reset afterwards and the confirm handler can use it.
     */
    private GiftNamingPresenter presenter;
    private final GiftNameingFrom from;
    private final EditText nameEdit;
    private final TextView confirmView;

    public GiftNameingDialog(Context context, GiftNameingFrom from) {
        super(context, R.style.base_dialog);
        this.from = from;
        setContentView(R.layout.dialog_gift_naming);
        nameEdit = findViewById(R.id.et_name);
        confirmView = findViewById(R.id.tv_confirm);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so one made only of spaces counts as empty and gets a toast
                // without any request.
                String name = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.gift_naming_empty);
                    return;
                }
                // Disabled before submitting, so further taps send nothing until showLoading
                // enables it again.
                confirmView.setEnabled(false);
                presenter.submitGiftName(GiftNameingDialog.this.from.getGift_id(), name);
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GiftNamingPresenter(this);
        }
        return presenter;
    }

    /**
     * Ready for another try.
     */
    @Override
    public void showLoading() {
        confirmView.setEnabled(true);
    }

    @Override
    public void showGiftNaming(GiftNameingP giftNameingP) {
        showToast(R.string.gift_naming_success);
        dismiss();
    }
}
