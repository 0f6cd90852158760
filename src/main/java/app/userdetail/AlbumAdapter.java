/*
 * Shows a user's album images in a RecyclerView. The item count and each Album come from the
 * UserDataPresenter passed in, and each image is loaded as a Bitmap through ImageLoadPresenter.
 * Taps on the image report the holder's current adapter position to the listener set with
 * setListener.
 */
package app.userdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;
import app.userinfo.UserDataPresenter;

import com.braletia.shape.AnsenImageView;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Album;
import com.app.util.MLog;
import com.pelsaro.userdetail.R;

public class AlbumAdapter extends BaseRecyclerAdapter<ViewHolder> {
    private UserDataPresenter dataSource;
    private OnItemClickListener listener;

    public AlbumAdapter(Context context,UserDataPresenter dataSource) {
        this.dataSource=dataSource;
        imageLoader13= new ImageLoadPresenter(-1);
    }

    @Override
    public void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);

        // The click listener is attached once per holder and reads the position only at click
        // time, so a reused holder reports the item it currently shows.
        holder.getView(R.id.iv_image).setOnClickListener(new AlbumClickListener(holder));

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_user_detail_dynamic_album_new;
    }

    @Override
    public int getItemCount() {


        // A null album list counts as zero items, so bindItem is never asked for a position then.
        if(dataSource.getAlbums()!=null)
        return dataSource.getAlbums().size();
        return 0;
    }


    private ImageLoadPresenter imageLoader13;

    @Override
    public void bindItem(final ViewHolder holder, int position) {
        // Each entry of the presenter's album list is cast to Album, so the list must hold only
        // Album objects.
        Album album= (Album) dataSource.getAlbums().get(position);
        // The load runs asynchronously. The view is cleared and tagged with its url, so a late
        // callback for an earlier position is ignored.
        final String url = album.getImage_url();
        AnsenImageView imageView = holder.getView(R.id.iv_image);
        imageView.setImageDrawable(null);
        imageView.setTag(R.id.iv_image, url);
        imageLoader13.loadBitmap(url,new RequestDataCallback<Bitmap>(){

            @Override
            public void dataCallback(Bitmap obj) {
                super.dataCallback(obj);
                // A null bitmap leaves the view empty, because bindItem already cleared it.
                if(obj!=null){

                    AnsenImageView album = (AnsenImageView) holder.getView(R.id.iv_image);
                    if(!TextUtils.equals(url, (String) album.getTag(R.id.iv_image))){
                        return;
                    }
                    album.setImageBitmap(obj);
                }
            }
        });



    }

    public interface OnItemClickListener {
        //点击
        public void onItemClick(int position);

    }

    public void setListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Wraps the tap in SafeClickListener and forwards the holder's position to the adapter's
     * listener.
     */
    public class AlbumClickListener extends SafeClickListener{

        ViewHolder holder;

        public AlbumClickListener(ViewHolder holder){
            this.holder=holder;
        }

        @Override
        public void onSafeClick(View view) {

            // Logs the adapter and layout positions, which can differ while the list is changing.
            MLog.i("dev",holder.getAdapterPosition()+":"+holder.getLayoutPosition());

            // setListener must have been called before the first tap. getAdapterPosition can be
            // RecyclerView.NO_POSITION if the item is no longer in the adapter.
            listener.onItemClick(holder.getAdapterPosition());

        }
    }


}
