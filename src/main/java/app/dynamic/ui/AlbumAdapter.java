/*
 * Shows one cell of layout item_dynamic_album per Album, loading each image_url into the iv_image
 * view when a cell is bound. The click handler is attached once per holder when the holder is
 * created, not at each bind, and it reads both the listener and the holder's position only when a
 * tap happens, so a listener set later still receives taps.
 */
package app.dynamic.ui;

import android.view.View;

import com.app.model.protocol.bean.Album;
import com.pelsaro.dynamiclist.R;

import java.util.List;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

/**
 * Image grid of one dynamic: one cell per album picture; a tap hands the tapped index to the
 * listener, which opens the full-size pictures.
 */
public class AlbumAdapter extends BaseRecyclerAdapter<ViewHolder> {
    /**
     * Read on each bind and count without being copied; a null list yields zero cells.
     */
    public List<Album> albums;
    public ImageLoadPresenter imageLoader;
    public OnAlbumClickListener listener;

    public AlbumAdapter(List<Album> albums) {
        this.albums = albums;
        this.imageLoader = new ImageLoadPresenter(-1);
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    // The position is taken at tap time, so it names the item the cell shows at
                    // that moment.
                    listener.onAlbumClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        Album album = albums.get(position);
        imageLoader.loadImageNoCallback(album.getImage_url(), holder.getImageView(R.id.iv_image), -1);
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dynamic_album;
    }

    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        this.listener = listener;
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(int index);
    }
}
