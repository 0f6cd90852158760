/*
 * Full-screen photo preview that pages through either an album list or a plain URL array taken
 * from an AlbumPickEvent parameter. onCreateContent looks up the views, initData reads the
 * parameter and picks the mode, and onAfterCreate builds the PreviewPhotoAdapter, jumps to the
 * starting page and sets the "n/total" title. Each page change updates the title and writes the
 * current position, like count and like flag into the host activity's result. A bottom user card
 * slides in when the presenter delivers a user, and taps on it open that user's detail page; a
 * downward fling or a tap on a photo closes the widget.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.braletia.shape.AnsenImageView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.AuthVersion;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.api.ServiceHolder;
import app.chat.dialog.PreviewPhotoAdapter;
import app.event.AlbumPickEvent;
import app.presenter.UserProfilePresenter;
import app.presenter2.BasePresenter;
import app.presenter2.ImageLoadPresenter;
import app.transformer.PageTransformer;
import app.ui2.SafeClickListener;
import app.view3.UserView;

public class PicturePreviewWidget extends BaseWidget implements UserView, GestureDetector.OnGestureListener {
    /**
     * Created once in onCreateContent and reused; each page change overwrites its extras before it
     * is handed to setResult.
     */
    private Intent resultIntent;//返回值

    private ViewPager2 pager;
    private AlbumPickEvent param;
    private AnsenImageView avatarView;
    private String[] urls;
    private TextView nicknameView;
    private RelativeLayout bottomRoot;
    /**
     * Index of the shown page. It starts from the parameter's position, follows onPageSelected and
     * is returned as ADAPTER_POSITION.
     */
    private int currentPosition = 0;
    /**
     * Number of pages given to the adapter; setMoveDirection and onPageScrolled compare against
     * pageCount - 1 to detect the last page.
     */
    private int pageCount = 0;
    private int moveDirection = 0;//0-未移动，1-左移动，2-右移动
    private List<Album> albums;

    private UserProfilePresenter presenter;
    private GestureDetector gestureDetector;
    private String source;
    private ImageLoadPresenter imageLoader;
    private SVGAImageView svgaView;

    public PicturePreviewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicturePreviewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PicturePreviewWidget(Context context) {
        super(context);
    }

    /**
     * Uses pager and the layout ids, so it needs onCreateContent to have run first.
     */
    @Override
    public void addViewAction() {
        pager.registerOnPageChangeCallback(pageChangeListener);
        setViewOnClick(R.id.iv_top_back, clickListener);
        setViewOnClick(R.id.rl_accost, clickListener);
        setViewOnClick(R.id.rl_root_bottom, clickListener);
        setViewOnClick(R.id.view_close, clickListener);
        setViewOnClick(R.id.tv_golook, clickListener);
    }

    @Override
    public void showUser(User user) {
        // Skips a user whose id matches the one the presenter already holds, so the card animation
        // does not replay for the same person; the held user is cleared when the card closes or
        // the detail page opens, which lets the card show again.
        if (presenter.getUser6() != null && presenter.getUser6().getId() == user.getId()) {
            return;
        }
        showUserCard(user);

    }

    @Override
    public BasePresenter getPresenter() {
        // presenter and imageLoader exist only after this first call; initData dereferences
        // presenter and showUserCard dereferences imageLoader without null checks.
        if (null == presenter) {
            presenter = new UserProfilePresenter(this);
        }
        if (null == imageLoader) {
            imageLoader = new ImageLoadPresenter(-1);
        }
        return presenter;
    }

    private void verifyAlbumAt(int position) {
        // The size check keeps get(position) inside the album list, which may be shorter than the
        // urls.
        if (albums != null && position < albums.size() && albums.get(position) != null && TextUtils.isEmpty(albums.get(position).getId())) {
            return;
        }
        param.getUserId();
        presenter.getCurrentUser().getId();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        initData();
        // Album mode pages over Album objects, otherwise the URL array is used; a missing source
        // ends the widget instead of showing an empty pager.
        if (isAlbumMode()) {
            if (param.getAlbums() == null) {
                finish();
                return;
            }
            pager.setAdapter(new PreviewPhotoAdapter(param.getAlbums(), closeListener));
            pageCount = param.getAlbums().size();
        } else {
            if (urls == null) {
                finish();
                return;
            }
            pager.setAdapter(new PreviewPhotoAdapter(urls, closeListener));
            pageCount = urls.length;
        }
        MLog.i("preview_debug", currentPosition + "--------------");
        // Passing false jumps straight to the starting page without a smooth scroll from page 0.
        pager.setCurrentItem(currentPosition, false);
        setViewText(currentPosition);
        playJallaLixSvga();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_picature_preview);
        svgaView = (SVGAImageView) findViewById(R.id.svga_accost);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar_bottom);
        bottomRoot = (RelativeLayout) findViewById(R.id.rl_root_bottom);
        pager = (ViewPager2) findViewById(R.id.preview_pager);
        pager.setPageTransformer(new PageTransformer());
        resultIntent = new Intent();
        // The detector gets its events from onInterceptTouchEvent and reports them to this
        // widget's OnGestureListener methods.
        gestureDetector = new GestureDetector(getContext(), this);
        MLog.i("preview_gesture", "onCreateContent");
    }

    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {

        /**
         * @param state 当前滑动状态，一共有 3 种：
         *              1.SCROLL_STATE_IDLE
         *              普通静止状态。
         *              2. SCROLL_STATE_DRAGGING
         *              手指按住滑动状态。
         *              3. SCROLL_STATE_SETTLING
         *              松开手指，滑动 View 松开至完全停止之前的状态。
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // Reacts only for the "from_dynamic" source, and only when the last page rests exactly
            // in place with zero offset, combined with a left move recorded by onFling.
            if (param != null && TextUtils.equals(param.getSource(), "from_dynamic")) {
                if (position == pageCount - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                    // 在最后一页向左滑动
                    if (moveDirection == 1) {
                    }
                }
            }
        }

        /**
         * 选中新的一页时被回调
         *
         * @param position 当前选中页的位置
         */
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The position is stored first because verifyAlbumAt, setViewText and setResultData
            // all read currentPosition.
            currentPosition = position;
            verifyAlbumAt(currentPosition);
            setViewText(currentPosition);
            // 需要回传结果
            setResultData();
        }

    };

    @Override
    public boolean onDragEvent(DragEvent event) {
        return super.onDragEvent(event);
    }

    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // One listener serves all five ids registered in addViewAction; rl_accost only calls
            // presenter.loadProfile here, and the card itself is shown from showUser.
            if (v.getId() == R.id.iv_top_back) {
                finish();
            } else if (v.getId() == R.id.rl_accost) {
                presenter.loadProfile();
            } else if (v.getId() == R.id.rl_root_bottom || v.getId() == R.id.tv_golook) {
                // The card is hidden without animation before leaving; clearing the presenter's
                // user afterwards keeps showUser from skipping that same user next time.
                bottomRoot.setVisibility(View.GONE);
                if (presenter.getUser6() != null) {
                    presenter.getRouter().openUserDetailPage(presenter.getUser6().getId());
                    presenter.setUser(null);
                }
            } else if (v.getId() == R.id.view_close) {
                hideUserCard();
            }
        }
    };

    private PreviewPhotoAdapter.PreviewClickListener closeListener = new PreviewPhotoAdapter.PreviewClickListener() {

        @Override
        public void onPreviewClick() {
            finish();
        }
    };

    private void initData() {
        try {
            // The cast sits inside the try so that a parameter of another type closes the widget
            // instead of throwing.
            param = (AlbumPickEvent) getParam();
        } catch (Exception e) {
            finish();
            return;
        }
        if (param == null || param.isInvalid()) {
            finish();
            return;
        }
        presenter.setUserRef(param);
        albums = param.getAlbums();
        urls = param.getUrls();
        currentPosition = param.getPosition();
        source = param.getSource();
        // With the auth version on, the accost button is hidden in both branches of the ternary.
        // Otherwise two checks set it in turn, and because the sex comparison runs last its result
        // decides: a viewer of the same sex sees it hidden.
        if (isAuthVersionOn()) {
            setVisibility(R.id.rl_accost, isAuthVersionOn() ? View.GONE : View.VISIBLE);
        } else {
            setVisibility(R.id.rl_accost, param.getUserId() == presenter.getCurrentUser().getId() ?
                    View.GONE : View.VISIBLE);
            setVisibility(R.id.rl_accost, param.getSex() == presenter.getCurrentUser().getSex() ?
                    View.GONE : View.VISIBLE);
        }
    }

    private boolean isAlbumMode() {
        // True only for the source "from_album" with a non-empty album list; "from_album" with an
        // empty list falls back to URL mode.
        if ("from_album".equals(source) && param != null && param.getAlbums() != null && !param.getAlbums().isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean isAuthVersionOn() {
        // Reads the stored AuthVersion preference; a missing entry counts as off.
        AuthVersion authVersion = (AuthVersion) ServiceHolder.getAppHelper().getPreference("auth_version", false);
        return (authVersion != null && authVersion.isIs_auth_version());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /***
     * @param e1        刚触碰到屏幕的事件
     * @param e2        当前滑动的事件
     * @param distanceX 滑动的x方向距离
     * @param distanceY 滑动的y方向距离
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float beginX = e1.getX();
        float beginY = e1.getY();
        float endX = e2.getX();
        float endY = e2.getY();
        return false;
    }

    private void setMoveDirection(int direction) {
        // The direction is recorded only on the last page; on any other page moveDirection keeps
        // whatever it last held.
        if (currentPosition == pageCount - 1) {//滑动到最后一页
            moveDirection = direction;
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /***
     * @param e1
     * @param e2
     * @param velocityX X 轴上的移动速度，像素/秒
     * @param velocityY Y 轴上的移动速度，像素/秒
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Thresholds are 50 pixels, and every branch also needs a nonzero horizontal velocity, the
        // vertical ones included. The horizontal checks come first, so a fling from y 100 to y 200
        // closes the widget only if x moved 50 or less, while x 300 to x 200 records direction 1.
        // Returning false leaves the event to other handlers.
        float beginX = e1.getX();
        float beginY = e1.getY();
        float endX = e2.getX();
        float endY = e2.getY();
        setMoveDirection(0);
        if (beginX - endX > 50 && Math.abs(velocityX) > 0) {
            setMoveDirection(1);
        } else if (endX - beginX > 50 && Math.abs(velocityX) > 0) {
            setMoveDirection(2);
        } else if (endY - beginY > 50 && Math.abs(velocityX) > 0) {
            MLog.i("preview_gesture", "向下滑动2");
            finish();
        } else if (endY - beginY < 50 && Math.abs(velocityX) > 0) {
            MLog.i("preview_gesture", "向上滑动2");
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is fed to the detector before the children see it; since the gesture
        // callbacks here return false, this usually returns false and the pager keeps the touch.
        return gestureDetector.onTouchEvent(ev);

    }

    private void setViewText(int position) {
        if (isAlbumMode()) {
            // Titles are 1-based, so position 0 of 5 albums reads "1/5".
            setText(R.id.tv_top_title, position
                    + 1 + "/" + albums.size());
        } else {
            // In URL mode a null parameter leaves the title untouched.
            if (param == null) {
                return;
            }
            setText(R.id.tv_top_title, position
                    + 1 + "/" + urls.length);
        }
    }

    /**
     * 设置回调结果
     */
    private void setResultData() {
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        resultIntent.putExtra("ADAPTER_POSITION", currentPosition);
        resultIntent.putExtra("LIKE_NUM", param.getLikeNum());
        resultIntent.putExtra("IS_LIKE", param.isLike());
        MLog.i("preview_result", " mActivity.setResult(200, intent)");
        // -1 equals Activity.RESULT_OK; the result is rewritten on each page change so the caller
        // receives the last viewed page.
        mActivity.setResult(-1, resultIntent);
    }

    // 显示卡片动画
    public void showUserCard(User otherUser) {
        // The user is kept in the presenter so the bottom-card taps and the duplicate check in
        // showUser can read it.
        presenter.setUser(otherUser);
        imageLoader.loadImageCached(otherUser.getAvatar_url(), avatarView);
        nicknameView.setText(otherUser.getNickname());
        Animation bottomAnim = AnimationUtils.loadAnimation(getContext(), R.anim.jallalix_open);
        bottomAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                MLog.i("preview_debug", "onAnimationStart----------------");
                // Making the card visible only when the animation starts lets it slide in from a
                // hidden state.
                bottomRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MLog.i("preview_debug", "onAnimationEnd----------------");

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomRoot.startAnimation(bottomAnim);
    }

    // 播放打招呼动画
    private void playJallaLixSvga() {
        // Hands the asset name chat_up_userdetail.svga to svgaView once the preview has opened.
        svgaView.dq("chat_up_userdetail.svga");
    }

    public void hideUserCard() {
        Animation bottomAnim = AnimationUtils.loadAnimation(getContext(), R.anim.jallalix_close);
        bottomAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the user and hiding the card wait for the close animation to end, so
                // the card stays visible while it slides out.
                presenter.setUser(null);
                bottomRoot.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomRoot.startAnimation(bottomAnim);
    }
}
