/*
 * Shows the picture selector's media folders in a full-width dropdown popup with a dimmed
 * background and an arrow icon that flips on show and dismiss. The constructor inflates and
 * configures the popup, picks the arrow drawables, caps the list height and builds the folder
 * list. setArrowView must be called before showAsDropDown or dismiss, because both use arrowView.
 * Folder data goes through FolderAdapter: updateFolders binds and sizes the list, and
 * updateFolderSelection recomputes checked counts from the selected media and binds the list
 * again.
 */
package app.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.FolderAdapter;
import app.dialog.ClosePopupDialog;
import app.resource.ResourceUtil;
import app.tools.ArrowAnimator;
import app.tools.AttrUtil;
import app.tools.ScreenUtil;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

public class FolderPopupWindow extends PopupWindow {
    public FolderAdapter adapter;
    public View rootView;
    public RecyclerView folderList;
    public PictureSelectionConfig selectionConfig;
    public View contentView;
    public int folderIndex;
    public Context context;
    public View backgroundView;
    public Drawable arrowUpDrawable;
    public Drawable arrowDownDrawable;
    public ImageView arrowView;
    public int maxHeight;
    public boolean dismissing = false;

    public FolderPopupWindow(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.selectionConfig = config;
        // folderIndex starts as config.chooseMode and is handed to the adapter on every
        // updateFolders.
        this.folderIndex = config.chooseMode;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
        this.setContentView(this.contentView);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants: full width, and height
        // fitted to content.
        this.setWidth(-1);
        this.setHeight(-2);
        this.setAnimationStyle(R.style.PictureThemeWindowStyle);
        this.setFocusable(true);
        // Focusable plus outside-touchable lets taps outside the popup close it.
        this.setOutsideTouchable(true);
        this.update();
        // Arrow icons are chosen in order: nonzero ids from config.style, else a fixed pair when
        // config.isWeChatStyle is set, else config ids falling back to theme attributes.
        if (config.style != null) {
            // In this branch a zero id leaves that arrow drawable null; the theme fallback is used
            // only when config.style is null and isWeChatStyle is false.
            if (config.style.pictureTitleUpResId != 0) {
                this.arrowUpDrawable = ResourceUtil.getDrawable(context, config.style.pictureTitleUpResId);
            }

            if (config.style.pictureTitleDownResId != 0) {
                this.arrowDownDrawable = ResourceUtil.getDrawable(context, config.style.pictureTitleDownResId);
            }
        } else if (config.isWeChatStyle) {
            this.arrowUpDrawable = ResourceUtil.getDrawable(context, R.drawable.picture_icon_wechat_up);
            this.arrowDownDrawable = ResourceUtil.getDrawable(context, R.drawable.picture_icon_wechat_down);
        } else {
            if (config.upResId != 0) {
                this.arrowUpDrawable = ResourceUtil.getDrawable(context, config.upResId);
            } else {
                this.arrowUpDrawable = AttrUtil.getAttrDrawable(context, R.attr.picture_arrow_up_icon);
            }

            if (config.downResId != 0) {
                this.arrowDownDrawable = ResourceUtil.getDrawable(context, config.downResId);
            } else {
                this.arrowDownDrawable = AttrUtil.getAttrDrawable(context, R.attr.picture_arrow_down_icon);
            }
        }

        // The cap is 60% of the screen width, not the height: a 1080 px wide screen gives 648 px.
        this.maxHeight = (int)(ScreenUtil.getScreenWidth(context) * 0.6D);
        this.initViews();
    }

    @Override
    public void dismiss() {
        // If dismiss is entered again while super.dismiss runs, the nested call returns at once,
        // so the fade and arrow animation run once per dismissal.
        if (this.dismissing) {
            return;
        }
        // The background fades out over 50 ms and the arrow switches back to the down icon before
        // the window closes.
        this.backgroundView.animate().alpha(0.0F).setDuration(50L).start();
        this.arrowView.setImageDrawable(this.arrowDownDrawable);
        ArrowAnimator.animate(this.arrowView, false);
        dismissing = true;
        super.dismiss();
        // The flag is cleared once dismissal finishes, so the next dismiss runs normally.
        dismissing = false;
    }

    public boolean isEmpty() {
        return this.adapter.getData().size() == 0;
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public void initViews() {
        this.backgroundView = contentView.findViewById(R.id.rootViewBg);
        this.adapter = new FolderAdapter(this.selectionConfig);
        this.folderList = contentView.findViewById(R.id.folder_list);
        this.folderList.setLayoutManager(new LinearLayoutManager(this.context));
        this.folderList.setAdapter(this.adapter);
        this.rootView = contentView.findViewById(R.id.rootView);
        this.backgroundView.setOnClickListener(this::onBackgroundClick);

        // Below API 21, tapping the root view also closes the popup; from API 21 on only the
        // background does.
        if (Build.VERSION.SDK_INT < 21) {
            this.rootView.setOnClickListener(this::onRootClick);
        }

    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API 24 the popup is placed by hand at x 0, just below the anchor: an anchor with
            // window top 120 and height 56 gives y 176.
            if (Build.VERSION.SDK_INT != 24) {
                super.showAsDropDown(anchor);
            } else {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                this.showAtLocation(anchor, 0, 0, location[1] + anchor.getHeight());
            }

            // The flag and animations are reached only if showing succeeded; any exception above
            // is printed and skips them.
            dismissing = false;
            this.arrowView.setImageDrawable(this.arrowUpDrawable);
            ArrowAnimator.animate(this.arrowView, true);
            // The dim background fades in over 250 ms after a 250 ms delay, once the popup has
            // appeared.
            this.backgroundView.animate().alpha(1.0F).setDuration(250L).setStartDelay(250L).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List<LocalMediaFolder> getFolders() {
        return this.adapter.getData();
    }

    public void updateFolders(List<LocalMediaFolder> data) {
        this.adapter.setFolderIndex(this.folderIndex);
        this.adapter.bindFolders(data);
        ViewGroup.LayoutParams params = folderList.getLayoutParams();
        // More than 8 folders use the capped height, while 8 or fewer, or null data, wrap content:
        // 9 folders on a 1080 px wide screen get 648 px.
        params.height = data != null && data.size() > 8 ? this.maxHeight : -2;
    }

    public void setOnItemClickListener(ClosePopupDialog listener) {
        this.adapter.setOnItemClickListener(listener);
    }

    // marks every folder that holds one of the selected items
    public void updateFolderSelection(List<LocalMedia> selectedData) {
        // Any exception, for example from a null selectedData, is printed and leaves the folders
        // unbound.
        try {
            List<LocalMediaFolder> folders = this.adapter.getData();
            int size = folders.size();
            int sSize = selectedData.size();

            for (int i = 0; i < size; ++i) {
                LocalMediaFolder folder = folders.get(i);
                // Each folder's checked count is 0, then 1 at the first selected item whose parent
                // folder name equals its name. A folder whose bucket id is -1 gets 1 whenever at
                // least one item is selected.
                folder.setCheckedNum(0);

                for (int j = 0; j < sSize; ++j) {
                    LocalMedia media = selectedData.get(j);
                    if (folder.getName().equals(media.getParentFolderName()) || folder.getBucketId() == -1L) {
                        folder.setCheckedNum(1);
                        break;
                    }
                }
            }

            // The same list is bound again so that the rows redraw with their new checked counts.
            this.adapter.bindFolders(folders);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public LocalMediaFolder getFolder(int position) {
        // Gives null when the list is empty or the position is at or past its end.
        return this.adapter.getData().size() > 0 && position < this.adapter.getData().size() ? (LocalMediaFolder)this.adapter.getData().get(position) : null;
    }

    private void onBackgroundClick(View v) {
        this.dismiss();
    }

    private void onRootClick(View v) {
        this.dismiss();
    }
}
