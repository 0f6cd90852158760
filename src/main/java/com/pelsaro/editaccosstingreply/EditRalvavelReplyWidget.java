/*
 * Manages the user's list of accosting reply messages. A RalvavelReplyPresenter loads the config
 * and the list, and the widget switches between three layouts by comparing the current reply count
 * with the maximum. The upload buttons open a CategoryDialog built from the supported types, and
 * the chosen entry is handed to the presenter's uploader for text, voice or photo. The top-right
 * button toggles the presenter's edit mode. The local editing flag mirrors that mode and is reset
 * to false whenever the list reloads on resume or after a reply change.
 */
package com.pelsaro.editaccosstingreply;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.AccosstingP;
import com.app.model.protocol.ReplyMessage;
import com.app.views.WGridLayoutManager;
import com.pelsaro.newssteward.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

import accost.RalvavelReplyAdapter;
import accost.RalvavelReplyPresenter;
import accost.RalvavelReplyView;

import app.model.item.CategoryItem;

import app.dialog2.CategoryDialog;

/**
 * 编辑你的搭讪回复列表
 */
public class EditRalvavelReplyWidget extends BaseWidget implements RalvavelReplyView {
    public RalvavelReplyPresenter presenter;
    public RecyclerView recyclerView;
    public RalvavelReplyAdapter adapter;
    public AnsenImageView uploadImage;
    public TextView uploadTextView;
    public AnsenImageView uploadSmallImage;
    public TextView topRightButton;
    public AnsenTextView hintText;

    /**
     * Only a top-right click flips this. onResume and onReplyChanged force it back to false.
     */
    public boolean editing = false;

    public EditRalvavelReplyWidget(Context context) {
        super(context);
    }

    public EditRalvavelReplyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditRalvavelReplyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RalvavelReplyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // All four clickable views share clickListener, which dispatches by view id.
        setViewOnClick(R.id.iv_upload, clickListener);
        setViewOnClick(R.id.iv_upload_small, clickListener);
        setViewOnClick(R.id.btn_top_right, clickListener);
        setViewOnClick(R.id.view_top_left_back, clickListener);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_edit_ralvavel_reply);
        // presenter is used directly here, not through getPresenter, so it has to exist before
        // onCreateContent runs.
        presenter.loadConfig();
        uploadImage = (AnsenImageView) findViewById(R.id.iv_upload);
        // The result of this lookup is not kept. The back view is wired by its id in
        // addViewAction.
        findViewById(R.id.view_top_left_back);
        uploadSmallImage = (AnsenImageView) findViewById(R.id.iv_upload_small);
        uploadTextView = (TextView) findViewById(R.id.tv_upload_text);
        hintText = (AnsenTextView) findViewById(R.id.tv_hint);
        topRightButton = (TextView) findViewById(R.id.btn_top_right);
        initRecyclerView();

    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // These are separate if checks rather than else-if. A back tap runs finish(), and no
            // later check matches that id.
            if (v.getId() == R.id.view_top_left_back){
                finish();
            }
            if (v.getId() == R.id.iv_upload) {
                showUploadMenu();
            } else if (v.getId() == R.id.iv_upload_small) {
                showUploadMenu();
            }
            if (v.getId() == R.id.btn_top_right) {
                // Example: with editing false, a tap sets the label to complete, turns the
                // presenter's edit mode on and sets editing to true. The next tap reverses all
                // three.
                if (editing) {
                    topRightButton.setText(getString(R.string.title_accossting));
                    presenter.setEditMode(false);
                } else {
                    topRightButton.setText(R.string.complete);
                    presenter.setEditMode(true);
                }
                editing = !editing;
            }

        }
    };

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) this.findViewById(R.id.rl_accossting_reply);
        WGridLayoutManager layoutManager = new WGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter reads its data from presenter, so the presenter must be non-null when this
        // runs.
        adapter = new RalvavelReplyAdapter(this.presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        // Adapter playback is stopped before the widget pauses.
        if (adapter != null) {
            adapter.stopPlay();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume to pick up changes made on the upload screens. The
        // button label and editing are reset with it.
        presenter.loadReplyList();
        topRightButton.setText(getString(R.string.title_accossting));
        editing = false;
    }

    @Override
    public void onReplyListLoaded(List<ReplyMessage> pagingList, AccosstingP accosstingP) {
        // Three layouts. With zero replies, only the large upload prompt shows. At exactly the
        // maximum, the list and edit button show but no upload button. Otherwise the list, edit
        // button, small upload button and hint all show. For example, max 3 and current 2 takes
        // the last branch, and so does a count above the maximum.
        hintText.setText(accosstingP.getTip());
        if (accosstingP.getCurrent_num() == 0) {
            topRightButton.setVisibility(GONE);
            uploadImage.setVisibility(VISIBLE);
            uploadTextView.setVisibility(VISIBLE);
            uploadSmallImage.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            hintText.setVisibility(GONE);
        } else if (accosstingP.getCurrent_num() == accosstingP.getMax_message_num()) {
            recyclerView.setVisibility(VISIBLE);
            topRightButton.setVisibility(View.VISIBLE);
            uploadImage.setVisibility(GONE);
            uploadTextView.setVisibility(GONE);
            uploadSmallImage.setVisibility(GONE);
            hintText.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            topRightButton.setVisibility(View.VISIBLE);
            uploadImage.setVisibility(GONE);
            uploadTextView.setVisibility(GONE);
            uploadSmallImage.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
        }
        refreshAdapter();
    }


    @Override
    public void onReplyChanged(int index, AccosstingP ralvavel) {
        // The list is reloaded and the edit state is reset, then the same three-way layout is
        // applied from the passed AccosstingP. Unlike onReplyListLoaded, the adapter is not
        // refreshed here.
        presenter.loadReplyList();
        topRightButton.setText(getString(R.string.title_accossting));
        editing = false;
        hintText.setText(ralvavel.getTip());
        if (ralvavel.getCurrent_num() == 0) {
            topRightButton.setVisibility(GONE);
            uploadImage.setVisibility(VISIBLE);
            uploadTextView.setVisibility(VISIBLE);
            uploadSmallImage.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            hintText.setVisibility(GONE);
        } else if (ralvavel.getCurrent_num() == ralvavel.getMax_message_num()) {
            recyclerView.setVisibility(VISIBLE);
            topRightButton.setVisibility(View.VISIBLE);
            uploadImage.setVisibility(GONE);
            uploadTextView.setVisibility(GONE);
            uploadSmallImage.setVisibility(GONE);
            hintText.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            topRightButton.setVisibility(View.VISIBLE);
            uploadImage.setVisibility(GONE);
            uploadTextView.setVisibility(GONE);
            uploadSmallImage.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
        }
    }

    public final void refreshAdapter() {
        if (adapter != null && recyclerView != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
    }

    @Override
    public void refreshReplyList() {
        refreshAdapter();
    }


    /**
     * Builds the menu from the supported type strings. Unknown types are skipped, duplicate types
     * give duplicate entries, and an empty list gives an empty dialog. getAccosstingP() is
     * dereferenced, so it must already be non-null.
     */
    public void showUploadMenu() {
        List<CategoryItem> filterItems = new ArrayList<>();
        List<String> supportTypes = presenter.getAccosstingP().getSupport_types();
        for (String type : supportTypes) {
            if (TextUtils.equals(type, "image/normal")) {
                CategoryItem filterItem = new CategoryItem(getString(R.string.upload_photo), "upload_photo", -1);
                filterItem.setTip(getString(R.string.upload_voice_tip));
                filterItems.add(filterItem);
            } else if (TextUtils.equals(type, "audio/normal")) {
                CategoryItem filterItem = new CategoryItem(getString(R.string.upload_voice), "upload_voice", -1);
                filterItem.setTip(getString(R.string.upload_voice_tip));
                filterItems.add(filterItem);
            } else if (TextUtils.equals(type, "text/normal")) {
                CategoryItem filterItem = new CategoryItem(getString(R.string.upload_text), "upload_text", -1);
                filterItems.add(filterItem);
            }
        }

        CategoryDialog filterDialog = new CategoryDialog(getContext(), filterItems);
        filterDialog.setCallback(itemClickListener);
        filterDialog.show();
    }

    /**
     * Dispatches on the key strings given to the items in showUploadMenu. Any other key does
     * nothing.
     */
    public CategoryDialog.SelectListener itemClickListener = new CategoryDialog.SelectListener() {
        @Override
        public void onSelect(int index, CategoryItem item) {
            if (TextUtils.equals(item.getKey(), "upload_text")) {
                presenter.getUploader().uploadText();
            } else if (TextUtils.equals(item.getKey(), "upload_voice")) {
                presenter.getUploader().uploadVoice();
            } else if (TextUtils.equals(item.getKey(), "upload_photo")) {
                presenter.getUploader().uploadPhoto();
            }
        }
    };
}
