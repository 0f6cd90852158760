/*
 * Shows the signed-in user's albums as a grid of square cells backed by EditInfoPresenter.
 * getItemCount and getItemViewType size the grid from getAlbumList and add one trailing add cell
 * while there are fewer than five albums. bindItem fills each album cell with a cached or GIF
 * preview and a review badge. Every click goes to the presenter, and the album list is fetched
 * again from the presenter on each call rather than kept here.
 */
package editinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;

import com.app.model.protocol.bean.Album;
import com.app.util.DisplayHelper;
import com.pelsaro.editinfo.R;

import app.presenter2.ImageLoadPresenter;

public class AlbumEditAdapter extends BaseRecyclerAdapter<ViewHolder>{
    /**
     * These are the view types returned by getItemViewType; TYPE_ADD marks the cell just after the
     * last album.
     */
    public static int TYPE_ITEM = 0;
    public static int TYPE_ADD = 1;
    public EditInfoPresenter presenter;
    public ImageLoadPresenter imageLoader2;
    public AlbumEditAdapter(EditInfoPresenter presenter) {
        this.presenter = presenter;
        imageLoader2 = new ImageLoadPresenter(R.mipmap.icon_home_default);
    }

    /**
     * At five or more albums no cell is an add cell; otherwise the position just past the last
     * album is. With 3 albums, positions 0 to 2 are items and 3 is TYPE_ADD.
     */
    @Override
    public int getItemViewType(int position) {
        if(presenter.getAlbumList().size()>=5){
            return TYPE_ITEM;
        } else if (position == presenter.getAlbumList().size()) {
            return TYPE_ADD;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_album_editinfo;
    }
    @Override
    public void bindItem(ViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Makes each cell a square whose side is a quarter of the screen width less 20dp. On a
        // 1080px screen where dp2px(20) gives 60, each side is (1080-60)/4 = 255px.
        layoutParams.width = layoutParams.height = (DisplayHelper.getWidthPixels()-DisplayHelper.dp2px(20))/4;
        holder.itemView.setLayoutParams(layoutParams);
        // The add cell has no album behind it, so both images are hidden instead of loaded.
        if (position == presenter.getAlbumList().size()) {
            holder.setViewVisibility(R.id.iv_image, View.INVISIBLE);
            holder.setViewVisibility(R.id.iv_image_in_review, View.INVISIBLE);
        } else {
            Album album=presenter.getAlbumList().get(position);
            ImageView imageView=(ImageView) holder.findView(R.id.iv_image);
            // A file URL with an http or https scheme loads the preview through the cache; any
            // other URL loads the preview as a GIF.
            if(album.getFile_url().startsWith("http://")||album.getFile_url().startsWith("https://")){
                imageLoader2.loadImageCached(album.getPreview_url(), imageView);
            }else{
                imageLoader2.loadGif(album.getPreview_url(), imageView);
            }
            holder.setViewVisibility(R.id.iv_image, View.VISIBLE);
            // Status 0 shows the in-review badge; any other status removes it from the layout with
            // GONE.
            if (album.getStatus()==0) {
                holder.setViewVisibility(R.id.iv_image_in_review, View.VISIBLE);
            }else {
                holder.setViewVisibility(R.id.iv_image_in_review, View.GONE);
            }
        }
        // The listener captures position at bind time and is replaced on each rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onItemClick(position);
            }
        });
    }

    /**
     * While there are fewer albums than getMaxAlbums, one extra add cell is counted: 3 albums give
     * 4 cells, and 5 or more give exactly 5, so albums past the fifth are not shown.
     */
    @Override
    public int getItemCount() {
        if (presenter.getAlbumList().size() >= presenter.getMaxAlbums()) {
            return presenter.getMaxAlbums();
        } else {
            return presenter.getAlbumList().size() + 1;
        }
    }
}
