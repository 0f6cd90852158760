/*
 * Screen for entering a phrase, with a text field showing a live character count, a back button
 * and a top-right add button. onAfterCreate looks up the views and sets the title and button text.
 * addViewAction then registers the listeners, so it relies on etCommWord already being found. The
 * add button passes the trimmed text to the presenter, which reports back through
 * finishWithResult.
 */
package com.pelsaro.add_word;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.app.activity.BaseWidget;
import com.pelsaro.add_commond_word.R;

import word.AddWordPresenter;
import word.AddWordView;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

/**
 * 添加常用语界面
 */
public class AddWordWidget extends BaseWidget implements AddWordView {

    public AddWordPresenter presenter;
    public AnsenEditText etCommWord;
    public TextView tvCount;
    public TextView btnTopRight;
    public ImageView ivLeft;
    public TextView titleView;

    public AddWordWidget(Context context) {
        super(context);
    }

    public AddWordWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddWordWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_add_word);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new AddWordPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        etCommWord = findViewById(R.id.et_comm_word);
        tvCount = findViewById(R.id.tv_count);
        titleView = findViewById(R.id.txt_top_center);
        ivLeft = findViewById(R.id.iv_top_left);
        ivLeft.setBackgroundResource(R.mipmap.icon_back_black);
        titleView.setText(getString(R.string.add_comm));
        btnTopRight = findViewById(R.id.btn_top_right);
        btnTopRight.setVisibility(View.VISIBLE);
        btnTopRight.setText(getString(R.string.add_word));
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.iv_top_left, clickListener);
        setViewOnClick(R.id.btn_top_right, clickListener);
        // Requires onAfterCreate to have assigned etCommWord before this runs.
        etCommWord.addTextChangedListener(textWatcher);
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
            // The current length is inserted as a string into the count template, so typing
            // "hello" substitutes "5".
            tvCount.setText(getString(R.string.monologue_count_add_word, s.length() + ""));
            // The selected state marks the field as non-empty and clears again when all text is
            // deleted.
            if (s.length() != 0) {
                etCommWord.setSelected(true);
            } else {
                etCommWord.setSelected(false);
            }
        }
    };

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.iv_top_left) {
                finish();
            } else if (v.getId() == R.id.btn_top_right) {
                // Surrounding whitespace is trimmed, so "  hi  " is sent as "hi" and
                // whitespace-only input reaches the presenter as an empty string.
                String content = etCommWord.getText().toString().trim();
                presenter.addWord(content);
            }
        }
    };


    @Override
    public void finishWithResult(String content) {
        // A null content sets no result; this method itself does not close the activity.
        if (content != null) {
            getActivity().setResult(content);
        }
    }
}
