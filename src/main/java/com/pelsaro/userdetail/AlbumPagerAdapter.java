/*
 * Builds the pages of a swipeable album, one page per entry in the album list. Entries whose type
 * is "video" get a page holding a new, muted, looping player that starts at once. Every other
 * entry gets a center-cropped image loaded from its file URL, or a placeholder when the URL is
 * empty. The videoView field tracks the most recently built player, which pauseVideo, resumeVideo
 * and releaseVideo act on, while destroyPage releases the player of whichever page leaves. Taps on
 * either page kind are forwarded to the optional listener with the page position.
 */
package com.pelsaro.userdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.model.protocol.bean.Album;
import com.app.player.MyVideoController;
import com.app.player.ikj.IjkVideoView;
import com.app.util.MLog;

import java.util.List;

import app.presenter2.ImageLoadPresenter;

public class AlbumPagerAdapter extends pager.BasePagerAdapter {

    public Context context;
    public List<Album> albums;
    /**
     * Mirrors the list size each time getPageCount runs, and stays 0 while the list is null.
     */
    public int itemCount = 0;
    public AlbumClickListener clickListener;

    public ImageLoadPresenter imageLoader;

    public AlbumPagerAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
        imageLoader = new ImageLoadPresenter(-1);
    }

    /**
     * Swaps in a new list and redraws the pager; a null list gives zero pages.
     */
    public void setAlbums(List<Album> data) {
        albums = data;
        notifyDataSetChanged();
    }

    @Override
    public void destroyPage(ViewGroup container, int position, Object object) {
        // Releases the player owned by the page being destroyed; image pages carry no player.
        Object player = ((View) object).getTag();
        if (player instanceof IjkVideoView){
            ((IjkVideoView) player).release();
            // Clearing the shared field when it is the destroyed player keeps pauseVideo and
            // resumeVideo from touching a released player.
            if (player == videoView){
                videoView = null;
            }
        }
        container.removeView((View) object);
    }

    @Override
    public int getPageCount() {
        if (albums == null) {
            return 0;
        }
        itemCount=albums.size();
        return albums.size();
    }



    @Override
    public boolean isPageView(View view, Object object) {
        // A page's key object is the view that instantiatePage added, so identity is the test.
        return view == object;
    }

    /**
     * Overwritten by each video page built, so with two video pages alive only the later one is
     * reachable through this field.
     */
    public IjkVideoView videoView;

    public void pauseVideo(){
        if (videoView!=null){
          if (videoView.isPlaying()){
              videoView.pause();
          }
        }
    }

    public void resumeVideo(){
        if (videoView!=null){
            videoView.start();
        }
    }

    @Override
    public Object instantiatePage(ViewGroup container, int position) {
        MLog.i("相册",albums.toString());
        if (albums.get(position).getType().equals("video")) {
            View view = View.inflate(container.getContext(), R.layout.item_video, null);
            final ViewGroup playerContainer = (ViewGroup) view.findViewById(R.id.player_container);
            videoView = new IjkVideoView(context);
            // The page view's tag carries its player so destroyPage can release it without
            // searching.
            view.setTag(videoView);
            String url = albums.get(position).getAlbum_video_url();
            videoView.setEnableAudioFocus(false);
            videoView.setRootView(playerContainer);
            videoView.setUrl(url);
            videoView.setTag("");
            MyVideoController controller = new MyVideoController(context);
            videoView.setVideoController(controller);
            videoView.setLooping(true);
            videoView.setScreenScaleType(5);
            videoView.setMute(true);
            // Audio focus off and mute on, then playback starts as soon as the page is built,
            // before it is shown.
            videoView.start();
            playerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onVideoClick(position);
                    }
                }
            });

            container.addView(view);
            return view;
        } else {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = albums.get(position).getFile_url();
            // A null or empty file URL goes straight to the placeholder without calling the
            // loader.
            if (!TextUtils.isEmpty(url)) {
                imageLoader.loadImageNoCallback(url, iv, R.mipmap.bg_user_detail);
            } else {
                iv.setImageResource(R.mipmap.bg_user_detail);
            }

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //相册图片点击
                    if (clickListener != null) {
                        clickListener.onImageClick(position);
                    }
                }
            });

            container.addView(iv);
            return iv;
        }


    }


    public void setClickListener(AlbumClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Releases only the tracked player and nulls the field, so later pause or resume calls do
     * nothing.
     */
    public void releaseVideo(){
        if (videoView!=null){
            videoView.release();
            videoView = null;
        }
    }

    /**
     * Callbacks receive the position captured when the page was built.
     */
    public interface AlbumClickListener {
        void onVideoClick(int position);

        void onImageClick(int position);
    }
}
