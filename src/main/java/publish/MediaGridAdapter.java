/*
 * Draws the selected media as square grid cells and adds one "add" cell after them while the
 * presenter's limit has not been reached. Each bind sizes the cell, shows the image or a video
 * preview with a play icon, and passes taps and deletes to CreateDynamicPresenter by position.
 */
package publish;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.util.DisplayHelper;
import com.pelsaro.dynamiclist.R;
import com.luck.picture.lib.entity.LocalMedia;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import adapter.ItemViewHolder;

import app.media.MediaTypeUtil;

public class MediaGridAdapter extends BaseRecyclerAdapter<ItemViewHolder> {
	public CreateDynamicPresenter presenter;
	public ImageLoadPresenter imageLoader;

	public MediaGridAdapter(CreateDynamicPresenter presenter) {
		this.presenter = presenter;
		imageLoader = new ImageLoadPresenter();
	}

	@Override
	public void bindItem(final ItemViewHolder holder, final int position) {
		ViewGroup.LayoutParams gridLayoutParams = holder.itemView.getLayoutParams();
		if (DisplayHelper.getWidthPixels() > DisplayHelper.getHeightPixels()) {
			// Each cell side is one third of the shorter screen edge minus 30dp. For example, a
			// 1080px-wide portrait screen with 30dp equal to 90px gives (1080-90)/3 = 330px.
			gridLayoutParams.width = (DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(30)) / 3;
			gridLayoutParams.height = (DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(30)) / 3;
		} else {
			gridLayoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
			gridLayoutParams.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
		}
		holder.itemView.setLayoutParams(gridLayoutParams);

		// 先判断是不是添加按钮
		if (position == presenter.getSelectedMedia().size()) {
			// 添加按钮
			holder.setVisibility(R.id.tv_add, View.VISIBLE);
			// The image is cleared so that a recycled cell does not keep a previous picture behind
			// the add button.
			holder.getImageView(R.id.iv_image).setImageDrawable(null);
			holder.setVisibility(R.id.iv_delete, View.GONE);
			holder.setVisibility(R.id.iv_play, View.GONE);
		} else {
			// 图片或者视频
			holder.setVisibility(R.id.iv_delete, View.VISIBLE);
			holder.setVisibility(R.id.tv_add, View.GONE);
			LocalMedia media = presenter.getMedia(position);
			// Returns before the click listeners below are attached when no media exists at this
			// position.
			if (media == null) return;

			if (!TextUtils.isEmpty(media.getPath())) {
				// The file is loaded with loadGif, so animated files also play in the cell.
				imageLoader.loadGif(media.getPath(), (ImageView) holder.getView(R.id.iv_image));
			}

			if (MediaTypeUtil.isVideo(media.getMimeType())) {
				holder.setVisibility(R.id.iv_play, View.VISIBLE);
			} else {
				holder.setVisibility(R.id.iv_play, View.GONE);
			}
		}

		// 预览
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
                presenter.previewMedia(position);
            }
		});

		// 删除按钮的回调
		holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
			@Override
            public void onClick(View v) {
                presenter.removeMedia(position);
            }
		});
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_create_dynamic;
	}

	@Override
	public int getItemCount() {
		// 多一个添加按钮
		if (presenter.getSelectedMedia().size() >= presenter.getMaxImageCount()) {
			// Once the selection reaches the limit, the add cell is dropped. For example, with a
			// limit of 6, three items give 4 cells, but six items give 6.
			return presenter.getMaxImageCount();
		} else {
			return presenter.getSelectedMedia().size() + 1;
		}
	}

}
