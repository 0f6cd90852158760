/*
 * Feedback form widget. onCreateContent inflates the layout and binds the text field, character
 * counter, submit button and image count label. onAfterCreate then fills the presenter with five
 * feedback types, selecting the first, and builds two three-column grids whose adapters both read
 * from the presenter. Typed text updates a count out of 240, and submit passes the trimmed text to
 * presenter.uploadImages. Picked images are added to the presenter's selected list, which drives
 * the image grid and the count label. Views and the presenter are shared fields, so
 * onCreateContent and getPresenter must have run before onAfterCreate or any click.
 */
package com.pelsaro.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.FeedBackType;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import feedback.FeedBackPresenter;
import feedback.FeedBackTypeAdapter;
import feedback.FeedBackImageAdapter;
import feedback.FeedBackView;

import app.presenter2.BasePresenter;

public class FeedBackWidget extends BaseWidget implements FeedBackView {
    public FeedBackPresenter presenter;
    public RecyclerView typeRecycler;
    public RecyclerView imageRecycler;
    public EditText feedbackInput;
    public TextView countText;
    public TextView commitButton;
    public String content;
    public TextView imageNumberText;
    public FeedBackImageAdapter imageAdapter;

    public FeedBackWidget(Context context) {
        super(context);
    }

    public FeedBackWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedBackWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    //----------------------按钮监听-----------------------------
    public OnClickListener commitListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The listener is only attached to the commit button but still checks the id. Text is
            // trimmed first, so "  abc  " counts as 3 characters and gets the toast, while any
            // text of 8 or more characters goes to the presenter.
            if (view.getId() == R.id.tv_commit) {
                content = feedbackInput.getText().toString().trim();
                if (!TextUtils.isEmpty(content) && content.length()>=8 ) {
                    presenter.uploadImages(content);
                } else {
                    showToast(R.string.no_less_8);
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
            // Above 240 characters the counter keeps its last value and a toast is shown. This
            // watcher does not shorten the text, so each further change shows the toast again.
            if (s.length() <= 240) {
                countText.setText(s.length() + "/240");
            } else {
                showToast("最大限制为240");
            }
        }
    };

    @Override
    public void addViewAction() {
        // Relies on commitButton and feedbackInput having been bound in onCreateContent.
        commitButton.setOnClickListener(commitListener);
        feedbackInput.addTextChangedListener(textWatcher);
    }

    /**
     * 初始化图片
     */
    public void initImageRecycler() {
        imageRecycler = findViewById(R.id.recyclerview_image);
        imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        // The adapter is given the presenter rather than a list, so it reads the selected images
        // from there; refreshImages needs this field to be set.
        imageAdapter = new FeedBackImageAdapter(presenter);
        imageRecycler.setAdapter(imageAdapter);
    }

    public final void initFeedbackTypes() {
        // Entries are appended to the presenter's list, not replacing it, and the first one added
        // becomes the default selection that the type grid starts with.
        presenter.getFeedBackTypes().add(new FeedBackType("feature", getString(R.string.feature_suggestions)));
        presenter.getFeedBackTypes().add(new FeedBackType("bug", getString(R.string.bug_suggestions)));
        presenter.getFeedBackTypes().add(new FeedBackType("content", getString(R.string.content_suggestions)));
        presenter.getFeedBackTypes().add(new FeedBackType("experience", getString(R.string.experience_suggestions)));
        presenter.getFeedBackTypes().add(new FeedBackType("other", getString(R.string.other_suggestions)));
        presenter.setSelectedType(presenter.getFeedBackTypes().get(0));
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily on first request and reused afterwards, so every method here sees the
        // same presenter.
        if (presenter == null) {
            presenter = new FeedBackPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showPreview(final int position) {
        // The grid has one slot after the last image that acts as the add button: with two images
        // selected, position 2 opens the picker and positions 0 and 1 open the preview.
        if (position == presenter.getSelectedImages().size()) {//添加按钮
            openImagePicker();
        } else {//预览图片
            PictureSelectUtil.preview(position, presenter.getSelectedImages());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 15 adds picked media, but the grid and counter are refreshed for every
        // OK result.
        if (requestCode == 15) {
            for (LocalMedia localMedia : PictureSelectUtil.getSelectResult(data)) {
                presenter.getSelectedImages().add(localMedia);
            }
        }
        refreshImages();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The label starts at 0 out of the presenter's maximum; this needs imageNumberText from
        // onCreateContent and the presenter.
        setImageNumber(0);
        // Types must already be in the presenter when the type adapter below is created.
        initFeedbackTypes();
        // 意见反馈
        typeRecycler = findViewById(R.id.recyclerview_type);
        typeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        FeedBackTypeAdapter typeAdapter = new FeedBackTypeAdapter(presenter);
        typeRecycler.setAdapter(typeAdapter);
        // 增加图片
        initImageRecycler();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.feedback_widget);
        feedbackInput = findViewById(R.id.et_feedback);
        countText = findViewById(R.id.tv_count);
        commitButton = findViewById(R.id.tv_commit);
        imageNumberText = findViewById(R.id.tv_image_number);
    }

    @Override
    public void onSubmitSuccess(BaseProtocol protocol) {
        // With no activity attached there is nothing to close; otherwise the widget finishes 200
        // ms later through a new Handler.
        if (mActivity == null) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 200);
    }

    public void setImageNumber(int number) {
        // Example: with 2 images and a presenter maximum of 6, the label reads "2/6".
        imageNumberText.setText(number + "/" + presenter.getMaxImages());
    }

    public void refreshImages() {
        imageAdapter.notifyDataSetChanged();
        setImageNumber(presenter.getSelectedImages().size());
    }

    @Override
    public void notifyDataChanged() {
        setImageNumber(presenter.getSelectedImages().size());
    }

    //图片选择
    public final void openImagePicker() {
        // The picker is limited to the free slots: with a maximum of 6 and 4 already selected, at
        // most 2 more can be picked.
        PictureSelectUtil.selectImage(presenter.getMaxImages() - presenter.getSelectedImages().size(), true, false);
    }
}
