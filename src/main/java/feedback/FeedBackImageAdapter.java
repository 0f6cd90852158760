/*
 * Shows the picked feedback images in a grid of square cells, plus one trailing empty cell while
 * fewer than the maximum are chosen. Media data lives in FeedBackPresenter. A tap on a cell asks
 * the presenter for a preview, and a tap on the delete icon removes that media through the
 * presenter and then redraws the grid.
 */
package feedback;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.util.DisplayHelper;
import com.pelsaro.feedback.R;
import com.luck.picture.lib.entity.LocalMedia;

public class FeedBackImageAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public FeedBackPresenter presenter;
    public ImageLoadPresenter imageLoader26;

    public FeedBackImageAdapter(FeedBackPresenter presenter) {
        this.presenter = presenter;
        imageLoader26 = new ImageLoadPresenter(R.mipmap.icon_home_default);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        ImageClickListener onClickListener = new ImageClickListener(holder);
        // One listener serves both the whole cell and its delete icon, and it tells them apart by
        // view id.
        holder.itemView.setOnClickListener(onClickListener);
        holder.setClickListener(R.id.iv_delete, onClickListener);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Three cells share the screen width less 30dp. At 1080px and density 3 that is (1080 -
        // 90) / 3 = 330px per side.
        params.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
        params.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
        holder.itemView.setLayoutParams(params);

        ImageView imageView = holder.getImageView(R.id.iv_image);
        // The position one past the last media item is the empty slot, so its image and delete
        // icon are hidden.
        if (position == presenter.getMediaList().size()) {
            imageView.setVisibility(View.GONE);
            holder.setChildVisibility(R.id.iv_delete, View.GONE);
        } else {
            holder.setChildVisibility(R.id.iv_delete, View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            LocalMedia localMedia = presenter.getMediaAt(position);
            if (!TextUtils.isEmpty(localMedia.getPath())) {
                imageLoader26.loadGif(localMedia.getPath(), imageView);
            }
        }

        holder.itemView.setTag(holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feedback_image;
    }

    @Override
    public int getItemCount() {
        // With a maximum of 4, two images give 3 items, the last being the empty slot. Four or
        // more images give exactly 4 items with no empty slot.
        if (presenter.getMediaList().size() >= presenter.getMaxImages()) {
            return presenter.getMaxImages();
        } else {
            return presenter.getMediaList().size() + 1;
        }
    }


    public class ImageClickListener extends SafeClickListener {
        public ViewHolder holder;

        public ImageClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSafeClick(View v) {
            int pos = holder.getItemPosition();
            if (v.getId() == R.id.iv_delete) {
                presenter.removeMedia(pos);
                notifyDataSetChanged();
            } else {
                // Taps on the empty slot also land here, with pos equal to the media count.
                presenter.previewImage(pos);
            }
        }
    }
}
