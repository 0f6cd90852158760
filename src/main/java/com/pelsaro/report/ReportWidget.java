/*
 * Report screen that collects a written reason plus picked images and hands them to the presenter
 * for submission. onCreateContent binds the input and submit button, addViewAction wires their
 * listeners, and onAfterCreate requires a UserForm parameter before setting up the four-column
 * image grid. The submit button's selected state doubles as the "reason entered" flag that onClick
 * checks. Photo taps either open the picker for the remaining slots or preview an image, and
 * picker results return through onActivityResult and are appended to the presenter's media list.
 */
package com.pelsaro.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.UserForm;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.presenter2.BasePresenter;
import app.report.ReportMediaAdapter;
import app.report.ReportPresenter;
import app.report.ReportView;

/**
 * 举报(ReportWidget)
 */
public class ReportWidget extends BaseWidget implements ReportView, View.OnClickListener {

    public ReportPresenter presenter;
    public RecyclerView recyclerView;
    public ReportMediaAdapter imageAdapter;
    public EditText explainInput;
    public AnsenTextView submitButton;

    /**
     * Keeps submitButton selected exactly while the field has any characters; whitespace-only text
     * also selects it, and onClick then submits the trimmed, empty string.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                submitButton.setSelected(true);
            } else {
                submitButton.setSelected(false);
            }
        }
    };

    public ReportWidget(Context context) {
        super(context);
    }


    public ReportWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addViewAction() {
        // Needs submitButton and explainInput to be bound by onCreateContent first, or these calls
        // dereference null.
        setViewOnClick(submitButton, this);
        explainInput.addTextChangedListener(textWatcher);
    }

    public final void selectPictures() {
        // Asks only for the remaining slots: with a max of 3 and 1 image selected, the picker
        // allows 2.
        PictureSelectUtil.selectImage(presenter.getMaxCount() - presenter.getSelectedMedia().size(), true, false);
    }

    @Override
    public BasePresenter getPresenter() {
        // Creates the presenter lazily; the other methods read the field directly, so they depend
        // on this having run first.
        if (presenter == null) {
            presenter = new ReportPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyItemRemoved(int position) {
        // tv_report is the submit button, so removing the last image deselects it even if a reason
        // is still typed, until the text changes again.
        if (presenter.getSelectedMedia().isEmpty()) {
            findViewById(R.id.tv_report).setSelected(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing, not even the grid.
        if (Activity.RESULT_OK != resultCode) return;
        // Only results for request code 15 are appended; other codes fall through to the grid
        // refresh.
        if (15 == requestCode) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia local : selectList) {
                presenter.getSelectedMedia().add(local);
            }
            // The limit is reset to 3 after every accepted pick.
            presenter.setMaxCount(3);
        }
        // The argument is ignored; setEmptyState just redraws the whole grid when the adapter
        // exists.
        setEmptyState(presenter.getSelectedMedia().isEmpty());
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Without a UserForm parameter the screen closes before the presenter form or the grid are
        // set up.
        UserForm form = (UserForm) getParam();
        if (form == null) {
            finish();
            return;
        }
        presenter.setUserForm(form);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4,
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(imageAdapter = new ReportMediaAdapter(getContext(), presenter));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_report) {
            // The selected state stands in for a non-empty check of the reason text.
            if (submitButton.isSelected()) {
                String reportContent = explainInput.getText().toString().trim();//投诉原因
                presenter.submit(reportContent, 0);
            } else {
                showToast("请输入举报原因，方便我们核实！");
            }
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_report);
        explainInput = (EditText) findViewById(R.id.et_explain);
        submitButton = (AnsenTextView) findViewById(R.id.tv_report);
    }

    @Override
    public void onPhotoClick(int position) {
        // The slot after the last image is the add slot: with images at 0 and 1, tapping 2 opens
        // the picker and 0 or 1 previews.
        if (position == presenter.getSelectedMedia().size()) {
            selectPictures();
        } else {
            PictureSelectUtil.preview(position, presenter.getSelectedMedia());
        }
    }
}
