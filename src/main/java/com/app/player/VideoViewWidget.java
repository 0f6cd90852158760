/*
 * An abstract widget that hosts a ViewPager2 feed of videos played in an IjkVideoView.
 * setupAndPlay() records the index, configures the pager and calls the subclass's setupAdapter(),
 * and rebuilds the player with its MyVideoController. After the pager has laid out, it either sets
 * currentPosition directly or moves the pager to the item. The page-change callback tracks drag
 * direction and the current position and forwards both to the ClosePopupDialog manager; it updates
 * currentPosition when a new page is selected. The player is paused in onPause, and in onDestroy
 * it and the manager are released.
 */
package com.app.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.activity.BaseWidget;
import com.app.model.CustomerCallback;
import com.app.player.ikj.IjkVideoView;
import com.app.util.MLog;

import el.ClosePopupDialog;

abstract public class VideoViewWidget extends BaseWidget implements CustomerCallback {

    public abstract void setupAdapter();

    /**
     * Passes -1 as the page size, so the deferred step in setupAndPlay sets currentPosition
     * directly only for index 0 and scrolls the pager for any other index.
     */
    public void playAt(int index){
        setupAndPlay(index, -1);
    }

    /**
     * Any previous player and manager are released first, so calling this again replaces them
     * instead of keeping the old ones alive.
     */
    public void initPlayer() {
        if (videoView != null) {
            videoView.release();
        }
        if (manager != null) {
            manager.release();
        }
        manager = ClosePopupDialog.create(getContext());
        videoView = new IjkVideoView(getContext());
        videoView.setCanCache(false);
        videoView.setLooping(true);
        videoView.setEnableAudioFocus(false);
        videoView.setScreenScaleType(5);

        controller = new MyVideoController(getContext());
        videoView.setVideoController(controller);
    }

    public int currentIndex;

    @Override
    public void customerCallback(int index) {
        if (index==0){
            playAt(currentIndex);
        }
    }

    public void setupAndPlay(int index,int sizeOfPage) {
        this.currentIndex=index;
        initViewPager();
        initPlayer();
        // Posted so the pager already has its adapter and layout when the position is applied.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // With sizeOfPage 10, index 20 (a multiple) only sets currentPosition, and index 0
                // does the same when sizeOfPage is -1. Index 23, or a sizeOfPage of 0 or below
                // other than -1, jumps the pager there without animation, which then reaches
                // onPageSelected.
                if (sizeOfPage > 0 && currentIndex % sizeOfPage == 0) {
                    MLog.d("devlog", "prevPlay index:" + currentIndex);
                    setCurrentPosition(currentIndex);
                } else if (sizeOfPage == -1 && currentIndex == 0) {
                    setCurrentPosition(currentIndex);
                } else {
                    viewPager.setCurrentItem(currentIndex, false);
                }
            }
        });
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public ClosePopupDialog manager;

    public void pausePlayer() {
        if (videoView != null)
            videoView.pause();
    }

    public MyVideoController controller;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
            videoView=null;
        }
        if (manager != null) {
            manager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    /**
     * Applied only inside initViewPager, so a value from setOffscreenPageLimit takes effect on the
     * next call to it.
     */
    public int offscreenPageLimit=4;

    public void initViewPager(){
        viewPager = findViewById(R.id.vp2);
        //设置缓存的页面数
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.setOverScrollMode(ViewPager2.OVER_SCROLL_NEVER);
        // Unregistering before registering keeps a repeated initViewPager from adding the same
        // callback twice.
        viewPager.unregisterOnPageChangeCallback(pageCallback);
        viewPager.registerOnPageChangeCallback(pageCallback);
        setupAdapter();
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }


    public ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {

        public boolean scrollingLeft;
        public int lastPosition;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // The page at the start of a drag is kept so onPageScrolled can tell the direction.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                lastPosition = viewPager.getCurrentItem();
            }
            // tiktok播放
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                manager.onPageSettled(currentPosition, scrollingLeft);
            } else {
                manager.onPageSwitching(currentPosition, scrollingLeft);
            }
        }

        /**
         * 滑动viewpager的时候会调用此方法
         * @param position 当前可见页
         * @param positionOffset 当前可见和下一个可见的偏移量
         * @param positionOffsetPixels 偏移量像素,这个没用上
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (position == lastPosition) return;
            // Dragging back from page 5 reports position 4, which is below 5, so scrollingLeft
            // becomes true; when the position equals lastPosition the previous value is kept.
            scrollingLeft = position < lastPosition;
        }

        /**
         * 页面切换成功的时候调用
         * @param position 切换到最后页面的下标
         */
        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);
            // 防止多次重复播放
            if (position == currentPosition) return;
            // The new position is applied on a later pass of the pager's queue rather than inside
            // the callback.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    setCurrentPosition(position);
                }
            });
        }
    };

    public void setOffscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
    }

    public int currentPosition;

    public void setCurrentPosition(int currentPosition){
      this.currentPosition = currentPosition;
    }

    public ViewPager2 viewPager;

    public VideoViewWidget(Context context) {
        super(context);
    }

    public VideoViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 播放的view视图

    public IjkVideoView videoView;

}
