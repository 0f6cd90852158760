/*
 * Lets the user build a photo set in a four-column grid, add pictures from the camera or gallery,
 * preview or delete them, and then upload. showPreview, an UploadView callback, stores the given
 * index in position and opens one of two option dialogs, whose listeners then act on that stored
 * index. Camera and gallery results come back through onActivityResult, which appends Photo
 * entries to the presenter's list and redraws the grid. The save button uploads when the presenter
 * reports selected photos and otherwise just finishes.
 */
package com.pelsaro.uploadphoto;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.BasePresenter;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.videocall2.CallDialogManager;
import app.ui2.SafeClickListener;
import app.dialog2.CategoryDialog;
import app.dialog2.ConfirmDialog;
import app.dialog2.DialogHelper;
import app.model.item.CategoryItem;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Photo;
import com.app.util.PictureSelectUtil;
import com.pelsaro.newssteward.R;
import com.luck.picture.lib.entity.LocalMedia;

import upload.UploadAdapter;
import upload.UploadPresenter;
import upload.UploadView;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoWidget extends BaseWidget implements UploadView {

	public RecyclerView recyclerView;
	public UploadPresenter presenter;
	public UploadAdapter adapter;
	/**
	 * Index last passed to showPreview; the preview and delete actions read it later, so it must
	 * be set before those dialogs run.
	 */
	public int position;
	/**
	 * Uploads only when at least one photo is selected; with a null or empty selection it leaves
	 * through finish without uploading.
	 */
	public SafeClickListener saveClickListener = new SafeClickListener() {
		@Override
		public void onSafeClick(View v) {
			if (v.getId() == R.id.tv_save) {
				List<Photo> photos = presenter.getSelectedPhotos();
				if (photos != null && photos.size() > 0) {
					presenter.uploadSelectedPhotos();
				} else {
					finish();
				}
			}
		}


	};

	/**
	 * Handles the three entries of buildPhotoOptions by index: 0 opens the camera, 1 opens the
	 * gallery, and 2, the third entry, matches no branch and does nothing.
	 */
	public CategoryDialog.SelectListener cameraDialogListener = new CategoryDialog.SelectListener() {
		@Override
		public void onSelect(int position, CategoryItem item) {
			if (position == 0) {
				// Returns before any permission request while the call manager reports a busy
				// call.
				if (CallDialogManager.getInstance().toastIfCallBusy()) return;
				// The camera opens only after the permission is granted; both denial callbacks do
				// nothing.
				PermissionHelper.getInstance2().requestCamera(new PermissionCallback() {
					@Override
					public void onPermissionsGranted(int requestCode) {
						launchCamera();
					}

					@Override
					public void onPermissionsDenied(int requestCode, List<PermissionRequest> permissions) {

					}

					@Override
					public void onForceDenied(int requestCode) {

					}
				}, true);


			} else if (position == 1) {
				selectImage();
			}
		}
	};

	public void launchCamera() {
		PictureSelectUtil.openCamera();
	}

	/**
	 * Handles the options for an existing photo: 0 previews it, 1 asks to confirm deletion, and 2
	 * does nothing.
	 */
	public CategoryDialog.SelectListener imageDialogListener = new CategoryDialog.SelectListener() {
		@Override
		public void onSelect(int position, CategoryItem item) {
			if (position == 0) {
				previewSelectedImage();
			} else if (position == 1) {
				showDeleteConfirmDialog();
			}
		}
	};

	public ConfirmDialog.ConfirmDialogCallback deleteConfirmListener = new ConfirmDialog.ConfirmDialogCallback() {
		@Override
		public void onDismiss(String tag) {

		}

		@Override
		public void onCancel(String tag) {
			ConfirmDialog.ConfirmDialogCallback.super.onCancel(tag);
		}

		// Shows progress first, then deletes the photo at the index that showPreview stored.
		@Override
		public void onConfirm(String tag, String parentTag) {
			showProgress();
			presenter.deletePhoto(position);
		}
	};

	public UploadPhotoWidget(Context context) {
		super(context);
	}

	public UploadPhotoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UploadPhotoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void addViewAction() {
		setViewOnClick(findViewById(R.id.tv_save),saveClickListener);

	}

	public final void showDeleteConfirmDialog() {
		// The "delete" tag is handed to the dialog and returned in its callbacks, which here do
		// not read it.
		ConfirmDialog dialog = new ConfirmDialog(getContext(), getString(R.string.confirm_delete_this_image), "delete", deleteConfirmListener);
		dialog.show();
	}

	public final void previewSelectedImage() {
		// Relies on the stored index pointing at an existing photo, which holds when showPreview
		// took its else branch.
		Photo photo =  presenter.getPhoto(position);
		PictureSelectUtil.preview(photo.getContent());

	}
	public final void selectImage() {
		// Requests at most the remaining capacity, e.g. a maximum of 9 with 4 photos already gives
		// up to 5. Request code 188 must match the branch in onActivityResult.
		PictureSelectUtil.selectImage(presenter.getMaxPhotoNum() - presenter.getPhotos().size(), true, false, true, 188);
	}

	/**
	 * The order of these entries is what cameraDialogListener's indices rely on.
	 */
	public List<CategoryItem> buildPhotoOptions() {
		List<CategoryItem> options = new ArrayList<>();
		options.add(new CategoryItem("拍照", R.color.black_color));
		options.add(new CategoryItem("照片", R.color.black_color));
		options.add(new CategoryItem("取消", R.color.other_color));
		return options;
	}

	@Override
	public void finish() {
		mActivity.setResult();
	}

	/**
	 * Creates the presenter on first call and reuses it afterwards; the listeners and
	 * onAfterCreate use presenter without a null check, so they depend on this having run.
	 */
	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new UploadPresenter(this);
		}
		return presenter;
	}

	@Override
	public void setEmpty(boolean removeAble) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 188: gallery selection, 909: camera capture
		if (requestCode == 188) {
			// Each chosen item becomes a selected Photo appended to the presenter's list, so both
			// the adapter and getSelectedPhotos see it.
			List<LocalMedia> selectedList = PictureSelectUtil.getSelectResult(data);
			for (LocalMedia media : selectedList) {
				Photo photo = new Photo();
				photo.setContent(media.getPath());
				photo.setSelected(true);
				presenter.getPhotos().add(photo);
			}
		} else if (requestCode == 909) {
			List<LocalMedia> selectedList = PictureSelectUtil.getSelectResult(data);
			// Only the first camera item is used; a null or empty result returns without
			// redrawing.
			if ((selectedList == null) || (selectedList.size() <= 0)) {
				return;
			}
			LocalMedia media = selectedList.get(0);
			Photo photo = new Photo();
			photo.setContent(media.getPath());
			photo.setSelected(true);
			presenter.getPhotos().add(photo);
		}
		// Reached after either request code, and also after any other code, in which case it only
		// redraws.
		setEmpty(presenter.getPhotos().isEmpty());
	}

	@Override
	public void onAfterCreate() {
		super.onAfterCreate();
		// The adapter is built over the presenter's data before the initial images are loaded, so
		// loaded results have an adapter to redraw.
		adapter = new UploadAdapter(presenter);
		recyclerView.setAdapter(adapter);
		presenter.loadReplyImages();
	}

	@Override
	public void onCreateContent() {
		loadLayout(R.layout.widget_upload_photo);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4,GridLayoutManager.VERTICAL,false));
	}

	@Override
	public void showPreview(int position) {
		this.position = position;
		// An index equal to the list size is the slot after the last photo: with 3 photos, index 3
		// opens the camera/gallery dialog, while 0–2 open the options for that photo.
		if (position == presenter.getPhotos().size()) {
			CategoryDialog dialog = new CategoryDialog(getContext(), buildPhotoOptions());
			dialog.setCallback(cameraDialogListener);
			dialog.show();
		} else {
			List<CategoryItem> options = new ArrayList<>();
			options.add(new CategoryItem(getString(R.string.find_big_image)));
			options.add(new CategoryItem(getString(R.string.delete_image)));
			options.add(new CategoryItem(getString(R.string.cancel)));
			CategoryDialog categoryDialog = new CategoryDialog(getContext(), options);
			categoryDialog.setCallback(imageDialogListener);
			categoryDialog.show();

		}
	}

	@Override
	public void finishUpload() {
		finish();
	}
}
