/*
 * Shows full-size images for preview, taken either from an array of URLs or from a list of albums;
 * each constructor sets only one of the two. The item count uses whichever source is non-empty,
 * and binding loads that source's URL for the position into the PhotoView. A tap on any image is
 * passed to the optional PreviewClickListener.
 */
package app.chat.dialog;

import android.view.View;

import com.app.model.protocol.bean.Album;
import com.luck.picture.lib.photoview.PhotoView;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

/**
 *
 * 描述:  查看图片ad
 *
 */
public class PreviewPhotoAdapter extends BaseRecyclerAdapter<ViewHolder> {

    /**
     * Set only by the album constructor; null otherwise.
     */
    public List<Album> photos;
    /**
     * Set only by the URL constructor; null otherwise.
     */
    public String[] urls;

    public ImageLoadPresenter imageLoader;

    public PreviewClickListener listener;

    public PreviewPhotoAdapter(String[] urls, PreviewClickListener listener ) {
        this.listener = listener;
        this.urls = urls;
        this.imageLoader = new ImageLoadPresenter();
    }

    public PreviewPhotoAdapter(List<Album> photos,PreviewClickListener listener ) {
        this.listener = listener;
        this.photos = photos;
        this.imageLoader = new ImageLoadPresenter();
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {

            // With no listener, taps are ignored.
            if(listener!=null)
                listener.onPreviewClick();
        }
    };

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The URL array is checked before the albums here, while getItemCount checks the albums
        // first. This makes no difference while only one source is set.
        if(hasUrls()) {
            imageLoader.loadImageCached(urls[position], holder.getImageView(R.id.preview_image));
        }else if(hasAlbums()){
            imageLoader.loadImageCached(photos.get(position).getFile_url(), holder.getImageView(R.id.preview_image));
        }

        ((PhotoView)holder.findView(R.id.preview_image)).setOnClickListener(clickListener);
    }

    public final boolean hasAlbums(){
        return photos!=null && !photos.isEmpty();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_preview;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when both sources are null or empty, so nothing is shown.
        if(hasAlbums()){
            return photos.size();
        }else if(hasUrls()){
            return urls.length;
        }else {
            return 0;
        }
    }

    public final boolean hasUrls(){
        return urls!=null && urls.length>0;
    }

    /**
     * Lets the screen react to a tap on an image, for example to close the preview.
     */
    public interface PreviewClickListener {

        void onPreviewClick();
    }

}
