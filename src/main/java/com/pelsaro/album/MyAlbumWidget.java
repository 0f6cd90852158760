/*
 * Manages a four-column photo grid with long-press drag reordering, adding through an image
 * picker, preview, deletion and save. The presenter owns the album list and its selection.
 * onAfterCreate builds the adapter on the presenter, and loadAlbums fills it. showItemMenu opens
 * the picker for the slot just past the last album and a preview/delete/cancel menu for any other
 * cell. Picked images come back in onActivityResult under request code 188 and are appended as
 * selected albums, after which updateSaveState highlights save and redraws the grid.
 */
package com.pelsaro.album;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Album;
import com.app.util.PictureSelectUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import albums.AlbumAdapter;
import albums.AlbumPresenter;
import albums.AlbumView;

import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

import app.dialog2.CategoryDialog;
import app.dialog2.ConfirmDialog;

import app.model.item.CategoryItem;

import drag.DragConfig;

/**
 * 个人相册设置
 */
public class MyAlbumWidget extends BaseWidget implements AlbumView {
    public AlbumAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Holds the cell last passed to showItemMenu; the delete and preview callbacks read it later.
     */
    public int selectedPosition;
    public AlbumPresenter presenter;

    public MyAlbumWidget(Context context) {
        super(context);
    }

    public MyAlbumWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAlbumWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_my_album);
        recyclerView = findViewById(R.id.recyclerview);
        // Four columns that scroll vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        // Enables drag on long press and attaches it to the grid.
        DragConfig config = new DragConfig() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        new ItemTouchHelper(config).attachToRecyclerView(recyclerView);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter)
            presenter = new AlbumPresenter(this);
        return presenter;
    }

    @Override
    public void addViewAction() {
        // Only the save button is wired here; cell taps arrive through showItemMenu.
        setViewOnClick(findViewById(R.id.tv_save), clickListener);
    }

    public void onBackPressed() {
        finish();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The adapter is built on the presenter, so getPresenter must already have created it.
        adapter = new AlbumAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadAlbums();
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_save) {
                List<Album> selected = presenter.getSelectedAlbums();
                // Albums are saved only when some are selected; otherwise the screen just
                // finishes.
                if (null != selected && selected.size() > 0) {
                    presenter.saveAlbums();
                } else {
                    finish();
                }
            }
        }
    };


    @Override
    public void finish() {
        // finish only sets a result on the activity, and both back press and an empty save go
        // through it.
        mActivity.setResult();
    }

    @Override
    public void updateSaveState(boolean noChange) {
        List<Album> selected = presenter.getSelectedAlbums();
        if (null != findViewById(R.id.tv_save)) {
            if (null != selected && selected.size() > 0) {
                findViewById(R.id.tv_save).setSelected(true);
            } else {
                findViewById(R.id.tv_save).setSelected(false);
            }
        }
        // The whole grid is redrawn, since an add or a delete can shift every position.
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void showItemMenu(int pos) {
        selectedPosition = pos;
        // A position equal to the album count is the trailing add cell, so with 3 albums position
        // 3 opens the picker.
        if (pos == presenter.getAlbums().size()) {
            pickImage();
        } else {
            List<CategoryItem> list = new ArrayList();
            list.add(new CategoryItem(getString(R.string.find_big_image)));
            list.add(new CategoryItem(getString(R.string.delete_image)));
            list.add(new CategoryItem(getString(R.string.cancel)));
            CategoryDialog categoryDialog = new CategoryDialog(getContext(), list);
            categoryDialog.setCallback(itemClickListener);
            categoryDialog.show();
        }
    }

    public CategoryDialog.SelectListener itemClickListener = new CategoryDialog.SelectListener() {
        @Override
        public void onSelect(int position, CategoryItem categoryItem) {
            // Menu entries are ordered preview, delete, cancel, so index 2 falls through and only
            // closes the dialog.
            if (position == 0) {
                previewSelected();
            } else if (position == 1) {
                showDeleteDialog();
            }
        }
    };

    public final void showDeleteDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), getString(R.string.confirm_delete_this_image), "delete", dialogListener);
        dialog.show();
    }

    public ConfirmDialog.ConfirmDialogCallback dialogListener = new ConfirmDialog.ConfirmDialogCallback() {
        @Override
        public void onConfirm(String tag, String content) {
            // Progress is shown first, and deletion targets the cell stored by the last
            // showItemMenu call.
            showProgress();
            presenter.deleteAlbum(selectedPosition);
        }

        @Override
        public void onDismiss(String tag) {

        }
    };

    public final void pickImage() {
        // Picker capacity is the remaining room, so a maximum of 9 with 4 albums allows 5; request
        // code 188 matches onActivityResult.
        PictureSelectUtil.selectImage(presenter.getMaxCount() - presenter.getAlbums().size(), true, false, true, 188);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only the picker's request code is handled, and resultCode is not checked.
        if (reqCode == 188) {
            List<LocalMedia> localMedia = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia media : localMedia) {
                Album album = new Album();
                // The compressed copy is used as the preview and the original path as the file,
                // and each album is marked selected so save is enabled.
                album.setPreview_url(media.getCompressPath());
                album.setFile_url(media.getPath());
                album.setSelected(true);
                presenter.getAlbums().add(album);
                // Runs once per picked image, so the save state and grid refresh after each
                // append.
                updateSaveState(presenter.getAlbums().isEmpty());
            }
        }
    }

    public final void previewSelected() {
        // Previews the full file of the cell stored by the last showItemMenu call.
        PictureSelectUtil.preview(presenter.getAlbum(selectedPosition).getFile_url());
    }
}
