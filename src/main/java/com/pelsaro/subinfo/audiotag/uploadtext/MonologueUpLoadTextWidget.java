/*
 * Lets the user type a short monologue text and sends it through UploadTextPresenter. When opened
 * with a UserAudios parameter, the widget pre-fills its text, and the upload button updates that
 * entry by id; otherwise the button uploads new text. A text watcher keeps a character counter
 * against a limit of 30. A successful upload shows a toast and closes the widget.
 */
package com.pelsaro.subinfo.audiotag.uploadtext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.UserAudios;
import com.pelsaro.editinfo.R;

import app.presenter2.BasePresenter;

import monologue.UploadTextView;
import monologue.UploadTextPresenter;

import app.ui2.SafeClickListener;

/**
 * 独白编辑框
 */
public class MonologueUpLoadTextWidget
        extends BaseWidget
        implements UploadTextView {

    public AnsenEditText editText;
    public UploadTextPresenter presenter;
    public TextView countView;
    public UserAudios audio;


    public MonologueUpLoadTextWidget(Context context) {
        super(context);
    }

    public MonologueUpLoadTextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonologueUpLoadTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_upload, clickListener);
        // editText must already have been found in onCreateContent before the watcher is attached.
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UploadTextPresenter(this);
        }

        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A null parameter means new text rather than an edit.
        audio = (UserAudios) getParam();
        if (audio!=null){
            editText.setText(audio.getContent());
            // Places the cursor after the pre-filled text; e.g. content of 8 characters puts it at
            // offset 8.
            editText.setSelection(audio.getContent().length());
        }

    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_monologue_upload_text);
        editText=findViewById(R.id.et_accossting);
        countView=findViewById(R.id.tv_count);
    }

    @Override
    public void onUploadSuccess() {
        showToast("上传成功！正在审核中");
        finish();
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_upload) {
                // Leading and trailing spaces are dropped before sending, so all-blank input goes
                // out as an empty string.
                String string = editText.getText().toString().trim();
                // The entry passed in at creation decides between updating by id and creating.
                if (audio!=null){
                    int audtioId = audio.getId();
                    presenter.updateText(audtioId,string);
                }else {
                    presenter.uploadText(string);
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
            // Up to 30 characters the counter shows the length, e.g. 12 gives "12/30". Past 30
            // only a toast appears, the counter keeps its last value, and the text itself is not
            // cut here.
            if (s.length()<=30){
                countView.setText(s.length()+"/30");
            }else {
                showToast("最大限制为30");
            }
        }
    };

}
