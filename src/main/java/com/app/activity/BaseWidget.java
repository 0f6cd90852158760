/*
 * Base class for custom views that wire up an owning activity, image loading and a pull-to-refresh
 * layout. setWidgetView binds the owning activity and registers the widget for its activity
 * results. onAfterCreate creates the image presenter that the display methods need. addViewAction
 * connects smartRefreshLayout, which a subclass assigns, to this widget's refresh and load-more
 * hooks. requestDataFinish then ends those refresh and load-more states. The remaining helpers
 * look views up by id and skip the change when the view is missing.
 */
package com.app.activity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.base.R;
import com.app.util.Util;
import com.app.widget.CoreWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.listener.RefreshLoadListener;

import app.presenter2.ImageLoadPresenter;

import app.refresh.RefreshLayoutState;

import app.view2.ActivityResultListener;
import app.view2.BaseView;

public abstract class BaseWidget extends CoreWidget implements ActivityResultListener, RefreshLoadListener {

    private ImageLoadPresenter imagePresenter;
    /**
     * Set only when the view passed to setWidgetView is a BaseActivity; otherwise it stays null
     * and finish does nothing.
     */
    public BaseActivity mActivity;
    /**
     * Must be assigned by a subclass before addViewAction runs, or the refresh and load-more
     * callbacks are never connected.
     */
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void addViewAction() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public BaseWidget(Context context) {
        super(context);
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载图片，带变形圆角
     * @param resId 控件ID
     * @param url   图片地址
     * @param defaultResId  默认id
     */
    public void displayImageCircle(final int resId, final String url, final int defaultResId) {
        // The view for resId must be an ImageView, because of the cast; a missing view is passed
        // on as null and skipped.
        ImageView iv = (ImageView) findViewById(resId);
        displayImageCircle(url, iv, defaultResId);
    }

    /**
     * 带缓存加载图片
     * @param resId 控件ID
     * @param url
     * @param defaultResId
     */
    public void displayImageWithCacheable(final int resId, final String url, final int defaultResId) {
        ImageView iv = (ImageView) findViewById(resId);
        displayImageWithCacheable(url, iv, defaultResId);
    }


    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onAfterCreate() {
        // The display methods call imagePresenter directly, so they only work after this method
        // has run.
        imagePresenter = new ImageLoadPresenter(-1);
    }

    @Override
    public void onLoadMore(RefreshLayoutState refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayoutState refreshLayout) {

    }

    /**
     * 请求网络数据失败
     */
    public void requestDataFail(String error) {
        showToast(error);
    }

    /**
     * 请求网络数据完成
     */
    public void requestDataFinish(boolean isSuccessful) {
        // Nothing is updated once the owning activity is no longer usable, for example when it is
        // finishing.
        if (Util.isActivityUseable(mActivity)) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                // On success, load-more is closed as having no more data and the classicsfooter
                // view is shown for 3000 ms, then hidden. On failure, load-more just ends, so the
                // user can try again.
                if (isSuccessful) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    final View classicsfooter = smartRefreshLayout.findViewById(R.id.classicsfooter);
                    if (classicsfooter != null) {
                        classicsfooter.setVisibility(View.VISIBLE);
                        classicsfooter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                classicsfooter.setVisibility(View.GONE);
                            }
                        },3000);
                    }
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

        }

    }

    public final void setImageResource(ImageView iv, int imgId) {
        if (iv != null) {
            iv.setImageResource(imgId);
        }
    }

    public final void setImageResource(int vId, int imgId) {
        final View v = findViewById(vId);
        // Views that are not ImageViews are ignored, unlike the setText and setTextColor variants
        // below, which cast directly.
        if (v != null && v instanceof ImageView) {
            ((ImageView) v).setImageResource(imgId);
        }
    }

    public final void setSelected(View v, boolean selected) {
        if (v != null) {
            v.setSelected(selected);
        }
    }

    public final void setSelected(int vId, boolean selected) {
        View v = findViewById(vId);
        setSelected(v, selected);
    }

    public final void setText(int vId, int string) {
        // Resolves the string resource first, then uses the CharSequence overload.
        setText(vId, getString(string));
    }

    public final void setText(int vId, CharSequence s) {
        // The cast requires the view to be a TextView when it exists; only a missing view is
        // skipped.
        TextView v = (TextView) findViewById(vId);
        if (v != null) {
            v.setText(s);
        }
    }

    public final void setTextColor(int vId, int color) {
        TextView v = (TextView) findViewById(vId);
        if (v != null) {
            v.setTextColor(color);
        }
    }

    public final void setText(View v, CharSequence s) {
        if (v != null && v instanceof TextView) {
            ((TextView) v).setText(s);
        }
    }

    public final void setViewOnClick(View v, View.OnClickListener l) {
        if (v != null) {
            v.setOnClickListener(l);
        }
    }

    public final void setViewOnClick(int vId, View.OnClickListener l) {
        setViewOnClick(findViewById(vId), l);
    }

    public final void setVisibility(int vId, boolean visible) {
        View v = findViewById(vId);
        if (v != null) {
            // False maps to GONE, not INVISIBLE, so a hidden view gives up its layout space.
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setVisibility(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setVisibility(int vId, int value) {
        View v = findViewById(vId);
        setVisibility(v, value);
    }

    public final void setVisibility(View v, int value) {
        if (v != null) {
            v.setVisibility(value);
        }
    }

    @Override
    public void setWidgetView(BaseView view) {
        super.setWidgetView(view);
        // Only a BaseActivity owner is kept, and the widget registers with it so activity results
        // reach onActivityResult.
        if (view instanceof BaseActivity) {
            this.mActivity = (BaseActivity) view;
            this.mActivity.setActivityResult(this);
        }
    }

    public void showProgress(String info, boolean cancel, boolean needFullStatusBar) {
        CoreActivity activity = getActivity();
        if (activity != null) {
            activity.showProgress(info, cancel, needFullStatusBar);
        }
    }

    public void startRequestData() {

    }

    /**
     * 加载图片，带变形圆角
     * @param sUrl 图片urld地址
     * @param iv    控件
     * @param defaultResId  默认id
     */
    public void displayImageCircle(final String sUrl, final ImageView iv, final int defaultResId) {
        if (iv != null) {
            imagePresenter.loadImage(sUrl, iv, defaultResId);
        }
    }

    /**
     * 展示缓存
     * @param sUrl
     * @param iv
     * @param defaultResId
     */
    public void displayImageWithCacheable(final String sUrl, final ImageView iv, final int defaultResId) {
        if (iv != null) {
            imagePresenter.loadImageNoCallback(sUrl, iv, defaultResId);
        }
    }

}
