/*
 * Shows a dialog where the user types a short message for one target id and sends it through an
 * ActionPresenter. The constructor inflates the layout, creates the presenter and attaches one
 * shared click listener to the back, send and close views, plus a text watcher on the edit field.
 * The watcher keeps a character count and the send view's selected look in step with the text. The
 * send click calls presenter.respond only when the text is non-empty; otherwise it shows a toast
 * through the presenter's view.
 */
package app.dialog2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.dialog.ChatTelriNexDialog;
import app.presenter2.ActionPresenter;
import app.ui2.SafeClickListener;
import app.view2.JallaLixView;

public class JallaLixDialog2 extends BaseDialog implements JallaLixView {

    public RelativeLayout closeView;
    public TextView countView;
    public AnsenTextView gobackView;
    public AnsenTextView speedView;
    public EditText monologueEdit;
    /**
     * Starts at -1 and is replaced by the id passed to the constructor; clickListener hands it
     * unchanged to presenter.respond.
     */
    public int targetId=-1;
    public ActionPresenter presenter;
    @Override
    public ActionPresenter getPresenter() {
        if(presenter==null){
            presenter=new ActionPresenter(this);
        }
        return presenter;
    }
    public JallaLixDialog2(Context context, int targetId) {
        this(context, R.style.base_dialog,targetId);
    }

    public JallaLixDialog2(Context context, int themeResId, int targetId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_edit_jallalix);
        // Runs before any listener is attached, because clickListener reads the presenter field
        // directly rather than through this getter.
        getPresenter();
        this.targetId = targetId;
        monologueEdit = (EditText)findViewById(R.id.et_monologue);
        countView = (TextView)findViewById(R.id.tv_count);
        gobackView = (AnsenTextView)findViewById(R.id.tv_goback);
        speedView = (AnsenTextView)findViewById(R.id.tv_speed);
        closeView = (RelativeLayout)findViewById(R.id.iv_close);
        closeView.setOnClickListener(clickListener);

        monologueEdit.addTextChangedListener(textWatcher);
        gobackView.setOnClickListener(clickListener);
        speedView.setOnClickListener(clickListener);

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_goback) {
                dismiss();
                // Going back swaps this dialog for ChatTelriNexDialog.
                ChatTelriNexDialog chatTelriNexDialog = new ChatTelriNexDialog(getContext());
                chatTelriNexDialog.show();
            } else if (id == R.id.tv_speed) {
                // The send view's selected state only changes its look, so this length check is
                // what actually stops an empty send: with empty text a toast appears and the
                // dialog stays open.
                String text = monologueEdit.getText().toString();
                if (text.length() > 0) {
                    // The dialog closes before the request is handed to the presenter, so any
                    // result is reported after the dialog is gone.
                    dismiss();
                    presenter.respond(targetId,text);
                } else {
                    presenter.getView().showToast("请先编辑搭讪语");
                }
            } else if (id == R.id.iv_close) {
                dismiss();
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
            // The count is the Editable's length in chars, formatted into a string resource;
            // typing "abc" passes "3".
            countView.setText(getContext().getString(R.string.monologue_count_edit_chat,"" + s.length()));
            // Only empty versus non-empty matters here: one typed character is enough to select
            // the send view.
            if (s.length() != 0) {
                speedView.setSelected(true);
            } else {
                speedView.setSelected(false);
            }
        }
    };

}
