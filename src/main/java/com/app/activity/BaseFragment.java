/*
 * Provides a base fragment with null-tolerant view helpers, image loading through a presenter
 * created in onCreate, and pull-to-refresh completion. It follows the same ad flow as the
 * activity: pullAdData runs whenever the fragment is shown again or becomes user-visible, and ads
 * arriving through AdCallback are rendered into rootView, falling back to the current activity
 * when the fragment is detached. A "float_window" ad registers a broadcast receiver once, which
 * shows or hides the floating view as the list is dragged. The receiver and the presenter are
 * released in onDestroy.
 */
package com.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;
import app.view2.AdCallback;
import app.dialog2.AdDialog;
import app.fragment.BaseTopBarFragment;
import app.listener.RefreshLoadListener;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Fish;
import com.app.model.protocol.bean.TabMenu;
import app.presenter2.BasePresenter;
import app.presenter2.FishPresenter;
import app.presenter2.ImageLoadPresenter;
import app.refresh.RefreshLayoutState;
import slider.BaseSlider;
import app.ui.FloatAdView;
import broadcast.BroadcastHelper;
import com.app.util.MLog;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class BaseFragment extends BaseTopBarFragment implements RefreshLoadListener, AdCallback {

    /**
     * Assigned by subclasses. addViewAction attaches this fragment as its listener only if it is
     * already set by then.
     */
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Created lazily by pullAdData and destroyed and cleared in onDestroy.
     */
    public FishPresenter fishPresenter;
    /**
     * Used both as the click source and as the key for loading ads.
     */
    public String className;
    /**
     * Holds the most recent floating ad; the receiver toggles only this one.
     */
    private FloatAdView adFloatView;
    private boolean showAd = true;
    private ImageLoadPresenter imagePresenter;

    /**
     * Ensures the drag receiver is registered at most once per fragment.
     */
    private boolean isAlreadyRegisterReceiver = false;
    /**
     * Passed as the first argument of loadAds; defaults to 1.
     */
    public int top = 1;



    @Override
    public void addViewAction() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Reads the Fish that saveSliderFish stored under "fishObj". Returns true only when the click
     * was forwarded to the presenter, so the caller can handle false itself.
     */
    public boolean adSliderClick(BaseSlider slider) {
        Bundle bundle = slider.getBundle();
        if (null != bundle) {
            Fish fish = (Fish) bundle.getSerializable("fishObj");
            if (null != fish && null != fishPresenter) {
                fishPresenter.onFishClick(fish);
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any bundle the slider already had.
     */
    public void saveSliderFish(BaseSlider slider, Fish fish) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("fishObj", fish);
        slider.setBundle(bundle);
    }

    /**
     * The id-based overloads look up the view and delegate, so an unknown id does nothing.
     */
    public void displayImageCircle(int res, String url, int defaultPic) {
        displayImageCircle(url, (ImageView) findViewById(res), defaultPic);
    }
    public void displayImageWithCacheable(int res, String url, int defaultPic) {
        displayImageWithCacheable(url, (ImageView) findViewById(res), defaultPic);
    }

    /**
     * Needs imagePresenter, which exists only after onCreate.
     */
    public void displayImageCircle(String url, ImageView view, int defaultPic) {
        if (view != null) {
            imagePresenter.loadImage(url, view, defaultPic);
        }
    }

    public void displayImageWithCacheable(String url, ImageView view, int defaultPic) {
        if (view != null) {
            imagePresenter.loadImageNoCallback(url, view, defaultPic);
        }
    }

    public final void setSelected(@IdRes int id, boolean isSelected) {
        View view = findViewById(id);
        setSelected(view, isSelected);
    }

    public final void setSelected(View view, boolean isSelected) {
        if (view != null) {
            view.setSelected(isSelected);
        }
    }

    /**
     * Returns false when the view is missing, INVISIBLE or GONE.
     */
    public final boolean isVisibility(@IdRes int id) {
        View view = findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * False maps to GONE, not INVISIBLE.
     */
    public final void setVisibility(@IdRes int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setVisibility(@IdRes int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
    public final void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public final void setText(@IdRes int stringId, @StringRes int text) {
        CharSequence charSequence = null;
        charSequence = getResString(text);
        setText(stringId, charSequence);
    }

    public final void setText(@IdRes int stringId, CharSequence text) {
        // The id must refer to a TextView or a subclass, or the cast throws.
        TextView textView = (TextView) findViewById(stringId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public final void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public final void setText(TextView view, @StringRes int text) {
        if (view != null) {
            view.setText(getResString(text));
        }
    }

    public final void setViewClickListener(@IdRes int res, View.OnClickListener clickListener) {
        View view = findViewById(res);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    public final void setViewClickListener(View view, View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Hook with no default behaviour.
     */
    public void reInitFragments(List<TabMenu> list) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePresenter = new ImageLoadPresenter(-1);
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter by default; subclasses may override.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != broadcastReceiver) {
            BroadcastHelper.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        }
        if (fishPresenter != null) {
            fishPresenter.onDestroy();
            fishPresenter = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pullAdData();
        }
    }

    /**
     * A null adapter or a negative position is ignored.
     */
    public final void notifyDataSetChanged(RecyclerView.Adapter adapter) {
        if (null == adapter) return;
        adapter.notifyDataSetChanged();
    }

    public final void notifyItemChanged(RecyclerView.Adapter adapter, int position) {
        if (null == adapter || position < 0) return;
        adapter.notifyItemChanged(position);
    }


    /**
     * Empty refresh and load-more hooks for subclasses.
     */
    @Override
    public void onLoadMore(RefreshLayoutState state) {

    }

    @Override
    public void onRefresh(RefreshLayoutState state) {

    }

    public void requestDataFinish(final boolean isLoadMore) {
        // Does nothing once the host activity is no longer usable.
        if (!Util.isActivityUseable(activity)) return;
        if (smartRefreshLayout != null) {
            // Clears the no-more-data state before finishing; otherwise the state left by an
            // earlier load-more would keep loading disabled.
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.finishRefresh();
            // A load-more always ends in the no-more-data state, which lasts until the next call
            // resets it.
            if (isLoadMore) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                final View classicsfooter = smartRefreshLayout.findViewById(R.id.classicsfooter);
                if (classicsfooter != null) {
                    classicsfooter.setVisibility(View.VISIBLE);
                    // Hide the footer again after three seconds.
                    classicsfooter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            classicsfooter.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);
                }
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onAdDialog(Fish myFish) {
        FragmentActivity activity = getActivity();
        // When detached, falls back to the current activity held by RuntimeData; with neither, the
        // ad is dropped.
        if (getActivity() == null) {
            activity = RuntimeData.getInstance().getCurrentActivity();
        }
        if (activity == null) return;

        AdDialog adDialog = new AdDialog(activity, fishPresenter);
        adDialog.showAd(myFish);
    }

    @Override
    public void onAdBanner(List<Fish> mSliderList) {
        if (mSliderList != null && !mSliderList.isEmpty()) {
            FragmentActivity activity = getActivity();
            if (getActivity() == null) {
                activity = RuntimeData.getInstance().getCurrentActivity();
            }
            if (activity == null) return;

            // The banner goes into this fragment's rootView rather than the activity content.
            new FloatAdView(activity, fishPresenter, mSliderList.get(0))
                    .addToBanner((ViewGroup) this.rootView);
        }

    }


    @Override
    public void onAdFloat(final Fish myFish) {
        FragmentActivity activity = getActivity();
        if (getActivity() == null) {
            activity = RuntimeData.getInstance().getCurrentActivity();
        }
        if (activity == null) return;

        // Replaces any earlier floating view reference, so the receiver controls only the newest
        // one.
        adFloatView = new FloatAdView(activity, fishPresenter, myFish);
        adFloatView.showIn((ViewGroup) this.rootView, R.id.svga_ad_float);

        // The receiver is registered only while ads are allowed, only once, and only for ads of
        // type "float_window".
        if (showAd && !isAlreadyRegisterReceiver && myFish.getType().equals("float_window")) {
            isAlreadyRegisterReceiver = true;
            registerReceiver();
        }

    }

    public void pullAdData() {
        if (fishPresenter == null) {
            fishPresenter = new FishPresenter(this);
        }
        MLog.d("ansen", "pullAdData showAd:" + fishPresenter.getStrategy().showAd + " showAd:" + showAd);
        if (!fishPresenter.getStrategy().showAd) {
            MLog.i("ansen", getClass().getName() + " 当前APP不显示广告");
            return;
        }
        if (!showAd) {
            MLog.i("ansen", getClass().getName() + " 当前页面不显示广告");
            return;
        }

        fishPresenter.setClickFrom(className);
        // Unlike the activity, the first argument comes from the top field.
        fishPresenter.loadAds(top, className);
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void registerReceiver() {
        // Registers through a helper obtained from the RuntimeData context for the
        // "action.list.refresh.direction" action.
        BroadcastHelper manager = BroadcastHelper.getInstance(RuntimeData.getInstance().getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.list.refresh.direction");
        manager.registerReceiver(broadcastReceiver, filter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false. The view is toggled only while the fragment is
            // user-visible.
            boolean isDragMoveTrendDown = intent.getBooleanExtra("isDragMoveTrendDown", false);
            if (getUserVisibleHint()) {
                if (null != adFloatView) {
                    adFloatView.setShown(isDragMoveTrendDown);
                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes user-visible, ads are requested again, in addition to the
        // requests from onHiddenChanged.
        if (getUserVisibleHint()) {
            pullAdData();
        }
    }

}
