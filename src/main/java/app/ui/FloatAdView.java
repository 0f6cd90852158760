/*
 * An SVGA-capable image view that shows one Fish ad either as a floating square over a page or as
 * a full-width banner. The image is loaded through ImageLoadPresenter when the ad is an image and
 * otherwise through loadFromUrl. Clicks are passed to the FishPresenter. For roots that are not
 * scroll views, showIn first removes any view already holding the given id, so repeated calls
 * replace the float rather than stack it.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import app.presenter2.FishPresenter;
import app.presenter2.ImageLoadPresenter;

import com.app.base.R;
import com.app.model.protocol.bean.Fish;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;

/**
 * 广告 view（承接SVGAImageView），可作为页面浮窗或横幅显示。
 * 点击时交给 presenter 处理。
 */
public class FloatAdView extends SVGAImageView implements View.OnClickListener {

    public FishPresenter listener;
    public Fish ad;
    public Activity activity;

    public FloatAdView(Activity activity, FishPresenter listener, Fish ad) {
        super(activity);
        this.listener = listener;
        this.ad = ad;
        this.activity = activity;
    }

    /**
     * Scroll-view roots return before the id, listener or content are set, so nothing is added.
     */
    public void showIn(ViewGroup rootView, int id) {
        MLog.i("floatad","show rootView:" + rootView);
        if (rootView instanceof ScrollView || rootView instanceof NestedScrollView) {
            //ScrollView 中不添加浮窗
            return;
        }
        setId(id);
        placeFloat(rootView,id);
        setOnClickListener(this);
        if (ad.isImage()) {
            ImageLoadPresenter loadPresenter = new ImageLoadPresenter(-1);
            loadPresenter.loadImageCached(ad.getContent(),this);
        }else {
            loadFromUrl(ad.getContent());
        }
        setShown(true);
    }


    /**
     * INVISIBLE keeps the view's layout space, unlike GONE.
     */
    public void setShown(boolean shouldShow) {
        if (shouldShow) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }


    /**
     * Needs a child with id fl_ad_banner under rootView; without it the call does nothing. Earlier
     * banner children are removed before this view is added at full width and at the
     * ad_banner_height dimension.
     */
    public void addToBanner(ViewGroup rootView) {
        FrameLayout flBanner = rootView.findViewById(R.id.fl_ad_banner);
        if (flBanner == null) {
            return;
        }
        flBanner.setVisibility(VISIBLE);
        flBanner.removeAllViews();
        int height = getResources().getDimensionPixelSize(R.dimen.ad_banner_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        flBanner.addView(this, layoutParams);
        setOnClickListener(this);
        setScaleType(ImageView.ScaleType.CENTER_CROP);


        if (ad.isImage()) {
            ImageLoadPresenter loadPresenter = new ImageLoadPresenter(-1);
            loadPresenter.loadImageCached(ad.getContent(),this);
        }else {
            MLog.i("floatad","解析url:" + ad.getContent());
            loadFromUrl(ad.getContent());
        }
    }


    public void showInContent(int id) {
        // The float is added as the last child of the activity's content container, so it is drawn
        // over the page.
        ViewGroup vp = (ViewGroup) (activity.getWindow().getDecorView().findViewById(android.R.id.content));
        showIn(vp, id);
    }

    @Override
    public void onClick(View view) {
        MLog.i("floatad","当前action:" + ad.getAction());
        listener.onFishClick(ad);
    }


    public final void removeExistingView(ViewGroup rootView, int id) {
        if (rootView == null) {
            return;
        }
        View deleteThis = rootView.findViewById(id);
        MLog.i("floatad","deleteThis view:" + deleteThis);
        if (null != deleteThis) {
            //同一 id 的旧 view 先移除
            deleteThis.setVisibility(View.INVISIBLE);
            rootView.removeView(deleteThis);
        }

    }

    /**
     * The layout style depends on rootView's own LayoutParams. A direct child of a ViewPager gets
     * RelativeLayout params aligned bottom-right; any other root gets FrameLayout params placed by
     * left/top margins.
     */
    public final void placeFloat(ViewGroup rootView, int id) {
        removeExistingView(rootView,id);
        // The ad_float_height dimension is used for both width and height, so the float is square.
        int width = getResources().getDimensionPixelSize(R.dimen.ad_float_height);
        int rightMargin = 0;
        int bottomMargin = 0;
        int flagIndex = 0;
        //根据 rootView 的 LayoutParams 类型选择浮窗的布局方式
        if (rootView.getLayoutParams() instanceof ViewPager.LayoutParams) {
            flagIndex = 0;
        }else {
            flagIndex = 1;
        }
        switch (flagIndex) {
            case 0:
                //类型1：靠右下角
                RelativeLayout.LayoutParams floatLp = new RelativeLayout.LayoutParams(width, width);
                rightMargin = DisplayHelper.dp2px(10);
                bottomMargin = DisplayHelper.dp2px(160);
                floatLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                floatLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                floatLp.rightMargin = rightMargin;
                floatLp.bottomMargin = bottomMargin;
                rootView.addView(this, floatLp);
                break;
            case 1:
            default:
                //类型2：按屏幕尺寸计算左上边距
                FrameLayout.LayoutParams floatLp1 = new FrameLayout.LayoutParams(width, width);
                // The left margin is screen width minus 80 dp and the top margin is screen height
                // minus 225 dp. For example, on a 1080×2340 px screen where 80 dp is 240 px and
                // 225 dp is 675 px, the float lands at 840, 1665.
                int buttonRightMargin = DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(80);
                int buttonBottomMargin = DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(225);
                floatLp1.leftMargin = buttonRightMargin;
                floatLp1.topMargin = buttonBottomMargin;
                rootView.addView(this, floatLp1);
                break;
        }

    }


    public void addToBannerInActivity() {
        ViewGroup vp = (ViewGroup) (activity.getWindow().getDecorView().findViewById(android.R.id.content));
        addToBanner(vp);
    }

}
