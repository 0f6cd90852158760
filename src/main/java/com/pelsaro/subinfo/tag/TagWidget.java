/*
 * Lets the user pick tags from a sideways-scrolling staggered grid and, on Back, returns them as
 * one comma-separated string through mActivity.setResult. onAfterCreate needs two stored objects,
 * the edit info and the user options. If either is missing, the widget finishes; otherwise both go
 * to the presenter, which the adapter then reads. The presenter holds the selected tags and the
 * maximum count that submitSelectedTags checks.
 */
package com.pelsaro.subinfo.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;
import com.pelsaro.editinfo.R;

import editinfo2.TagPerfectView;
import editinfo2.TagPerfectPresenter;
import editinfo2.TagPerfectAdapter;

import app.presenter2.BasePresenter;

public class TagWidget extends BaseWidget implements TagPerfectView {

    public RecyclerView tagList;
    public TagPerfectPresenter presenter;
    public TagPerfectAdapter tagAdapter;

    public TagWidget(Context context) {
        super(context);
    }

    public TagWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TagPerfectPresenter(this);
        }
        return presenter;
    }

    public String getTagTitle() {
        // Returns an empty string when no edit info has been set, for example before onAfterCreate
        // runs or after it finishes early.
        if(presenter.getEditInfo() == null){
            return "";
        }
        return presenter.getEditInfo().getTag_title();
    }

    /**
     * The return value tells onKeyDown whether Back is consumed. It is true when over the limit (a
     * toast only, no result) or after a result is set, and false when nothing is selected.
     */
    public boolean submitSelectedTags() {
        if (presenter.getSelectedTags().size() > presenter.getMaxTags()) {
            showToast("选中标签不能超过" + presenter.getMaxTags() + "个");
            return true;
        }

        // Each tag is followed by a comma, so the string is empty only if the list is. For
        // example, [a, b] builds "a,b," and the substring trims it to "a,b".
        String tags = "";

        for (int i = 0; i < presenter.getSelectedTags().size(); i++) {
            tags += (presenter.getSelectedTags().get(i) + ",");
        }
        if (TextUtils.isEmpty(tags)) {
            return false;
        }
        tags = tags.substring(0, tags.length() - 1);

        mActivity.setResult(tags);

        return true;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        EditInfoB editInfoB = (EditInfoB) presenter.getRequestManager().getPreference("edit_info_tmp", true);
        UserOptionP optionP = (UserOptionP) presenter.getRequestManager().getPreference("edituser_option_tmp", true);
        if(editInfoB == null || optionP == null){
            finish();
            return;
        }
        presenter.setEditInfo(editInfoB);
        presenter.setUserOption(optionP);

        tagAdapter = new TagPerfectAdapter(presenter);
        tagList.setAdapter(tagAdapter);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_tag);

        tagList = findViewById(R.id.recyclerview);

        // With horizontal orientation, the span count of 7 sets the number of rows.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(7,StaggeredGridLayoutManager.HORIZONTAL);
        tagList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A false return, meaning nothing is selected, lets Back fall through to the base
            // handler.
            if(submitSelectedTags()){
                return true;
            };
        }
        return super.onKeyDown(keyCode, event);
    }


}
