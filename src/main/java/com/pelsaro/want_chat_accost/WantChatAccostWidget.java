/*
 * Lets the user type a short greeting, with a counter up to 30 characters, and sends it through
 * AccostPresenter together with the parameter string the screen was opened with. accostParam is
 * read in onAfterCreate, and the upload tap trims the text and calls sendAccost. A successful
 * reply arrives in showBatchRing, which shows a toast and closes the screen.
 */
package com.pelsaro.want_chat_accost;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.BatchRing;
import com.pelsaro.chat.R;

import accost.AccostPresenter;
import accost.AccostView;

import app.ui2.SafeClickListener;

import app.presenter2.BasePresenter;

public class WantChatAccostWidget extends BaseWidget implements AccostView {

    public AccostPresenter presenter;
    public AnsenEditText editText;
    public TextView countView;
    public AnsenTextView uploadView;
    /**
     * Read once from getParamStr in onAfterCreate and sent unchanged with each greeting.
     */
    public String accostParam;

    public WantChatAccostWidget(Context context) {
        super(context);
    }

    public WantChatAccostWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WantChatAccostWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_wantchat_accost);
        editText = findViewById(R.id.et_accossting);
        countView = findViewById(R.id.tv_count);
        uploadView = findViewById(R.id.tv_upload);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_upload, uploadClickListener);
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        accostParam = getParamStr();
    }


    @Override
    public BasePresenter getPresenter() {
        // Created on first request and reused on every later call.
        if (presenter == null) {
            presenter = new AccostPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showBatchRing(BatchRing ring) {
        showToast("搭讪成功");
        finish();
    }


    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter updates only up to 30 characters. Longer text keeps the last count and
            // shows a toast instead, and the text itself is not shortened.
            if (s.length() <= 30) {
                countView.setText(s.length() + "/30");
            } else {
                showToast("最大限制为30");
            }
            // The upload button looks selected whenever there is at least one character, spaces
            // included, even though sending trims them.
            if (s.length() > 0) {
                uploadView.setSelected(true);
            } else {
                uploadView.setSelected(false);
            }
        }
    };
    public SafeClickListener uploadClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_upload) {
                // Leading and trailing spaces are dropped before the text and accostParam go to
                // the presenter.
                String accost = editText.getText().toString().trim();
                presenter.sendAccost(accostParam, accost);
            }
        }
    };
}
