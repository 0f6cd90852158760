/*
 * Shows the user's reply photos as a square grid, with a trailing add tile while fewer than the
 * maximum are present. Counts, photo data and the limit come from UploadPresenter, and every tile
 * click goes to its onPhotoItemClick.
 */
package upload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

import com.app.model.protocol.bean.Photo;
import com.app.util.DisplayHelper;
import com.pelsaro.newssteward.R;

/**
 * 相册管理适配器
 */
public class UploadAdapter extends BaseRecyclerAdapter<ViewHolder> {

    //自定义两种的类型
    public static int TYPE_PHOTO = 0;
    /**
     * Returned by getItemViewType, where TYPE_ADD marks the add tile.
     */
    public static int TYPE_ADD = 1;

    public ImageLoadPresenter imageLoader;
    public UploadPresenter presenter;

    public UploadAdapter(UploadPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImageLoadPresenter(R.mipmap.icon_home_default);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_upload_photo;
    }

    //创建两个不同的类型的ViewHolder
    @Override
    public int getItemViewType(int position) {
        // A full grid has no add tile. With a maximum of 5 and 3 photos, position 3 is the add
        // tile.
        if (presenter.getPhotos().size() >= presenter.getMaxPhotoNum()) {
            return TYPE_PHOTO;
        }
        if (position == presenter.getPhotos().size()) {
            return TYPE_ADD;
        }
        return TYPE_PHOTO;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Tiles are square, with a side of (screen width - 20dp) / 4, which gives four per row.
        layoutParams.height = layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(20)) / 4;
        holder.itemView.setLayoutParams(layoutParams);

        // The add tile hides both image views, and INVISIBLE keeps its square size.
        if (position == presenter.getPhotos().size()) {
            holder.setChildVisibility(R.id.iv_image, View.INVISIBLE);
            holder.setChildVisibility(R.id.iv_image_in_review, View.INVISIBLE);
        } else {
            Photo photo = presenter.getPhoto(position);

            ImageView imageView = (ImageView) holder.findView(R.id.iv_image);

            // http and https URLs go through the cached loader; any other content string is loaded
            // with loadGif.
            if (photo.getContent().startsWith("http://") || photo.getContent().startsWith("https://")) {
                imageLoader.loadImageCached(photo.getContent(), imageView);
            } else {
                imageLoader.loadGif(photo.getContent(), imageView);
            }

            holder.setChildVisibility(R.id.iv_image, View.VISIBLE);


            // A photo with status 0 shows the in-review overlay.
            if (photo.getStatus() == 0) {

                // 未审核
                holder.setChildVisibility(R.id.iv_image_in_review, View.VISIBLE);

            } else {

                // 审核通过
                holder.setChildVisibility(R.id.iv_image_in_review, View.GONE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so the add tile passes photos.size() here
                // as well.
                presenter.onPhotoItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Full means exactly the maximum, with no add tile; otherwise one extra slot is added, so
        // 3 photos with a maximum of 5 give 4 items.
        if (presenter.getPhotos().size() >= presenter.getMaxPhotoNum()) {
            return presenter.getMaxPhotoNum();
        } else {
            return presenter.getPhotos().size() + 1;
        }
    }
}
