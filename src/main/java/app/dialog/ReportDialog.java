/*
 * Collects a report about the user given in UserForm. The dialog shows a three-column grid of
 * report types bound to ReportPresenter, a free-text explanation and a report button. The button
 * is selected while the explanation is non-empty, and only a selected button submits. onClose,
 * called through ReportView, dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.ReportType;
import com.app.model.protocol.bean.UserForm;
import com.bravatro.pelsaro.R;

import app.chat.dialog.ReportTypeAdapter;
import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import app.presenter.ReportPresenter;
import com.bravatro.pelsaro.view.ReportView;

public class ReportDialog extends BaseActivityDialog implements ReportView {


    public AnsenTextView reportButton;
    public EditText explainEdit;
    public RecyclerView typeList;
    /**
     * Filled by getPresenter. Because it has no initializer, a value set during the superclass
     * constructor is kept.
     */
    public ReportPresenter presenter;

    public ReportDialog(Context context, UserForm userForm) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_report);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // presenter must already exist here, because this constructor never creates it.
        presenter.setUserForm(userForm);

        explainEdit = findViewById(R.id.et_explain);
        reportButton = findViewById(R.id.tv_report);

        // The types are added before the adapter is attached, so the grid sees all six entries on
        // its first layout.
        initReportTypes();
        typeList = findViewById(R.id.recyclerview);
        typeList.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        typeList.setAdapter(new ReportTypeAdapter(presenter));
        reportButton.setOnClickListener(clickListener);
        explainEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Appends to the presenter's list, so a second call would add six duplicates. It starts with
     * the first type selected and reason id "5", which matches that type's last argument.
     */
    public final void initReportTypes() {
        presenter.getReportTypes().add(new ReportType("feature", "政治造谣", "5"));
        presenter.getReportTypes().add(new ReportType("bug", "色情低俗", "4"));
        presenter.getReportTypes().add(new ReportType("content", "不文明语言", "6"));
        presenter.getReportTypes().add(new ReportType("experience", "广告营销", "1"));
        presenter.getReportTypes().add(new ReportType("cheat", "诈骗、同伙", "2"));
        presenter.getReportTypes().add(new ReportType("other", "其它", "3"));
        presenter.setReportType(presenter.getReportTypes().get(0));
        presenter.setReasonId("5");
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_report) {
                // Selection follows the untrimmed length, so whitespace-only text still submits,
                // and "" is sent after the trim.
                if (reportButton.isSelected()) {
                    String text = explainEdit.getText().toString().trim();
                    presenter.uploadAndReport(text, 0);
                } else {
                    showToast("请输入举报原因，方便我们核实！");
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
            // Keeps the button's selected state in step with the field: any character selects it,
            // and deleting everything clears it.
            if (s.length() > 0) {
                reportButton.setSelected(true);
            } else {
                reportButton.setSelected(false);
            }
        }
    };

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReportPresenter(this);
        }
        return presenter;
    }
}
