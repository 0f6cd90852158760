package albums;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

import com.app.model.protocol.bean.Album;
import com.app.util.DisplayHelper;
import com.pelsaro.editinfo.R;

import java.util.Collections;

import drag.DragConfig;

/**
 * The album grid: the photos, then one add tile while there is room. Photos can be dragged into
 * another order; the add tile stays last.
 */
public class AlbumAdapter extends BaseRecyclerAdapter<ViewHolder> implements DragConfig.ItemMover {

    public AlbumPresenter presenter;
    public ImageLoadPresenter imageLoader2;

    public AlbumAdapter(AlbumPresenter presenter) {
        this.presenter = presenter;
        imageLoader2 = new ImageLoadPresenter(R.mipmap.icon_home_default);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_album;
    }

    @Override
    public int getItemCount() {
        // Once the photos reach the limit there is no add tile and at most maxCount rows. With a
        // limit of 9: 5 photos give 6 rows, 9 photos give 9.
        if (presenter.getAlbums().size() >= presenter.getMaxCount()) {
            return presenter.getMaxCount();
        }
        return presenter.getAlbums().size() + 1;
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at tap time, so it follows drags.
                presenter.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Square cells, four per row after 20dp of margin.
        layoutParams.width = layoutParams.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(20)) / 4;
        holder.itemView.setLayoutParams(layoutParams);
        ImageView imageView = holder.findView(R.id.iv_image);
        // The position equal to the photo count is the add tile; it never shows the review mark.
        if (position == presenter.getAlbums().size()) {
            imageView.setImageResource(R.mipmap.icon_add_album);
            holder.setChildVisibility(R.id.iv_image_in_review, View.GONE);
            return;
        }
        Album album = presenter.getAlbum(position);
        // Saved photos come from the server; photos picked on the phone are local files.
        if (album.isSelected()) {
            imageLoader2.loadGif(album.getFile_url(), imageView);
        } else {
            imageLoader2.loadImageCached(album.getPreview_url(), imageView);
        }
        // Status 0: the photo is still being reviewed.
        holder.setChildVisibility(R.id.iv_image_in_review, album.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean moveItem(int from, int to) {
        int size = presenter.getAlbums().size();
        // Only photos move: any index at or past the photo count, such as the add tile, is
        // refused.
        if (from < 0 || to < 0 || from >= size || to >= size) {
            return false;
        }
        // The presenter's own list is changed, so its order is what a save sees.
        Collections.swap(presenter.getAlbums(), from, to);
        return true;
    }
}
