/*
 * Hosts a free-text editor whose content goes back, trimmed, through mActivity.setResult when the
 * confirm view is clicked or Back is pressed. onCreateContent inflates the layout and binds the
 * three views. addViewAction then attaches the watcher and click listener to them, and
 * onAfterCreate pre-fills the editor from getParamStr. The text watcher keeps the character count
 * and the confirm view's selected state in step with the editor.
 */
package com.pelsaro.subinfo.monologue;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.pelsaro.editinfo.R;

import app.presenter2.BasePresenter;

import app.parser.ParserView;
import app.parser.ParserPresenter;

import app.ui2.SafeClickListener;

public class MonologueWidget extends BaseWidget implements ParserView {

    /**
     * Bound in onCreateContent; addViewAction and the watcher dereference these views, so that
     * binding must happen first.
     */
    public EditText monologueEdit;
    public TextView countView;
    public AnsenTextView confirmView;
    public ParserPresenter presenter;

    public MonologueWidget(Context context) {
        super(context);
    }

    public MonologueWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonologueWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addViewAction() {
        super.addViewAction();

        monologueEdit.addTextChangedListener(textWatcher);

        confirmView.setOnClickListener(clickListener);
    }


    /**
     * Leading and trailing whitespace is dropped, so an all-blank entry yields an empty result; no
     * emptiness check is made here.
     */
    public void submitText() {
        String text = monologueEdit.getText().toString();

        mActivity.setResult(text.trim());

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Only the confirm view is registered with this listener, so this branch handles every
            // click it receives.
            if (v.getId() == R.id.tv_determine) {
                submitText();
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, including the setText in onAfterCreate. For example, typing
            // "hi" shows a count of 2 and selects the confirm view, and clearing the field
            // deselects it.
            countView.setText(getString(R.string.monologue_count_monologue, editable.length()+""));
            if (editable.length() != 0) {
                confirmView.setSelected(true);
            } else {
                confirmView.setSelected(false);
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // Created lazily once and cached, so repeated calls share one presenter.
        if(presenter == null){
            presenter = new ParserPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        String monologue = getParamStr();

        if(!TextUtils.isEmpty(monologue)) {
            monologueEdit.setText(monologue);
            // Places the cursor after the pre-filled text so typing appends to it.
            monologueEdit.setSelection(monologueEdit.getText().toString().length());
            countView.setText(getString(R.string.monologue_count_monologue, monologue.length()));
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_monologue);

        monologueEdit = findViewById(R.id.et_monologue);
        countView = findViewById(R.id.tv_count);
        confirmView = findViewById(R.id.tv_determine);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back submits the current text and is consumed, so it never reaches the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitText();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
