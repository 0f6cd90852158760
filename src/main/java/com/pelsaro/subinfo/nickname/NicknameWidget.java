/*
 * Edits a single nickname and returns it through mActivity.setResult from the top-left view, the
 * complete view or the Back key, each of which runs submitNickname. onCreateContent binds the
 * editor and counter, and addViewAction attaches the watcher and listener to them. onAfterCreate
 * sets the title bar, stores the incoming value from getParamStr as originalNickname and pre-fills
 * the editor. A blank entry falls back to that stored original instead of being returned.
 */
package com.pelsaro.subinfo.nickname;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.pelsaro.editinfo.R;

import app.presenter2.BasePresenter;

import app.parser.ParserView;
import app.parser.ParserPresenter;

import app.ui2.SafeClickListener;

public class NicknameWidget extends BaseWidget implements ParserView {

    public EditText nicknameEdit;
    public TextView countView;
    /**
     * Value passed in when the widget opened. It is returned whenever the user leaves the field
     * blank, so it may itself be null or empty if no parameter was given.
     */
    public String originalNickname;
    public ParserPresenter presenter;

    public NicknameWidget(Context context) {
        super(context);
    }

    public NicknameWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NicknameWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void addViewAction() {

        nicknameEdit.addTextChangedListener(textWatcher);

        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.tv_complete, clickListener);
    }


    public void submitNickname() {
        String nickname = nicknameEdit.getText().toString();

        // Whitespace-only input counts as empty. For example, "   " trims to "", so the toast is
        // scheduled 200 ms later and originalNickname is returned unchanged.
        if (TextUtils.isEmpty(nickname.trim())) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast("昵称不能为空");
                }
            },200);

            mActivity.setResult(originalNickname);
            return;
        }

        // Otherwise the trimmed text is returned; for example, " abc " becomes "abc".
        mActivity.setResult(nickname.trim());

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {

            // Both the back arrow and the complete view submit in the same way.
            if(v.getId() == R.id.view_top_left){
                submitNickname();
            }else if(v.getId() == R.id.tv_complete){
                submitNickname();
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
            countView.setText(getString(R.string.nickname_count, editable.length()+""));
            // After every edit, the complete view's selected state is tied to whether the editor
            // is empty, alongside the updated character count.
            setSelected(R.id.tv_complete, editable.length() == 0);
        }
    };


    @Override
    public BasePresenter getPresenter() {
            if(presenter == null){
                presenter = new ParserPresenter(this);
            }
            return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        setText(R.id.txt_top_center,"修改昵称");
        setImageResource(R.id.iv_top_left,R.mipmap.icon_back_black);

        originalNickname = getParamStr();

        if(!TextUtils.isEmpty(originalNickname)){
            nicknameEdit.setText(originalNickname);
            nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
            countView.setText(getString(R.string.nickname_count, originalNickname.length()));
        }
        // This runs even when no value was passed in. In that case the editor is never set, the
        // watcher does not fire, and nothing else sets the initial state.
        setSelected(R.id.tv_complete, TextUtils.isEmpty(originalNickname));
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_nick_name);

        nicknameEdit = findViewById(R.id.et_nickname);
        countView = findViewById(R.id.tv_count);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed after submitting, so the base handler never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitNickname();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
