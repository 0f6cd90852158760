/*
 * Provides a base activity that hides the soft keyboard when a tap ends outside the focused
 * EditText and scales layouts to a 360dp design width. Before creation it sets the status bar mode
 * and the volume stream; after creation it loads ads through a lazily created FishPresenter unless
 * the app strategy or the per-page flag turns them off. Ads come back through the AdCallback
 * methods, which render them as a banner, dialog or floating view. On resume it acts on two stored
 * preferences, and it can share an image or link to WeChat. On destroy it clears drawables from
 * the content tree and releases both presenters.
 */
package com.app.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.api.AppApi;
import app.api.ServiceHolder;
import app.api2.ImageLoader;
import com.app.base.R;
import app.view2.AdCallback;
import app.dialog2.AdDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Fish;
import app.presenter2.FishPresenter;
import app.ui.FloatAdView;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.StatusBarHelper;
import threading.ThreadManager;
import com.app.util.Util;
import callback.WeexCallback;
import app.json.WeexResult;
import weixin.WeiXinPresenter;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class BaseActivity extends SimpleCoreActivity implements AdCallback, CustomAdapt {

    /**
     * Set on the first shareWeixinOpen call and reused after that.
     */
    private ImageLoader imageController;
    /**
     * Created on demand in weixinShare from the application context, then destroyed and cleared in
     * onDestroy.
     */
    private WeiXinPresenter weiXinPresenter;

    /**
     * Created by pullAdData and passed to every ad view and dialog built here, so ad clicks are
     * reported through it.
     */
    private FishPresenter fishPresenter;

    /**
     * Read only in pullAdData, which runs from onAfterCreate, so setShowAd(false) must be called
     * before that point to skip the ad load.
     */
    private boolean showAd = true;

    /**
     * Acts only on ACTION_UP. The event is always passed on to super, so the tapped view still
     * gets the touch after the keyboard is hidden.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (hideKeyboard(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    // True when the focused view is an EditText and the touch lies outside of it.
    public boolean hideKeyboard(View v, MotionEvent event) {
        // Compares the touch point with the view's bounds in window coordinates, and the edges
        // count as outside. For an EditText at (20,100) of size 300x50, a touch at (150,120)
        // returns false, while (150,200) or x exactly 20 returns true.
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // If focus is null or not an EditText, the keyboard is left alone.
        return false;
    }

    @Override
    public void onAdBanner(List<Fish> mSliderList) {
        if (mSliderList != null && !mSliderList.isEmpty()) {
            new FloatAdView(getActivity(), fishPresenter, mSliderList.get(0))
                    .addToBannerInActivity();
        }
    }

    @Override
    public void onAdDialog(Fish fish) {
        AdDialog adDialog = new AdDialog(getActivity(), fishPresenter);
        adDialog.showAd(fish);

    }

    @Override
    public void onAdFloat(final Fish myFish) {
        FloatAdView adFloatView = new FloatAdView(this, fishPresenter, myFish);
        adFloatView.showInContent(R.id.svga_ad_float);

    }

    /**
     * Together with isBaseOnWidth, the autosize library scales each screen so that its width
     * equals 360dp.
     */
    @Override
    public float getSizeInDp() {
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onAfterCreate(final Bundle aSavedState) {
        super.onAfterCreate(aSavedState);
        // On API 26 and above, autofill is turned off for the decor view and all its descendants.
        if (Build.VERSION.SDK_INT >= 26  && getWindow()!=null) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        MLog.i("ansen", getClass().getName() + " onAfterCreate showAd:" + showAd);
        // Ads are requested on every creation, then any pending call dialog is restored.
        pullAdData();
        AppApi.getAppServiceImpl().restoreCallDialog();
    }

    @Override
    public void onBeforeCreate(Bundle aSavedState) {
        super.onBeforeCreate(aSavedState);
        if (RuntimeData.getInstance().getAppConfig().darkStatusBarTitle) {
            StatusBarHelper.setStatusBarDarkMode(this);
        } else {
            StatusBarHelper.setStatusBarLightMode(this);
        }
        // Hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onDestroy() {
        // traverse casts its argument to ViewGroup, so the first child of the content view must be
        // a ViewGroup or null. The clearing runs before super.onDestroy.
        traverse(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        super.onDestroy();
        if (weiXinPresenter != null) {
            weiXinPresenter.onDestroy();
            weiXinPresenter = null;
        }
        if (fishPresenter != null) {
            fishPresenter.onDestroy();
            fishPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: a non-empty "popup_dialog" value opens a web view dialog each
        // time.
        String tmp = ServiceHolder.getAppHelper().getPreference("popup_dialog", true);
        if (!TextUtils.isEmpty(tmp)) {
            AppApi.getAppServiceImpl().openWebViewDialog(tmp);
        }

        // A non-empty "push_notify_url" is first sent to requestWall and then opened.
        String client_url = ServiceHolder.getAppHelper().getPreference("push_notify_url", true);

        if (!TextUtils.isEmpty(client_url)) {
            MLog.d("baselauncher 转发过来的client_url", client_url);
            AppApi.getUserApi().requestWall(client_url, null);
            AppApi.getAppServiceImpl().openUrl(client_url);
        }
    }

    /**
     * The app-wide strategy is checked before the page flag; ads are always loaded with a first
     * argument of 1 and this activity's className.
     */
    public void pullAdData() {
        if (fishPresenter == null) {
            fishPresenter = new FishPresenter(this);
        }

        if (!fishPresenter.getStrategy().showAd) {
            MLog.i("ansen", getClass().getName() + " 当前APP不显示广告");
            return;
        }
        if (!showAd) {
            MLog.i("ansen", getClass().getName() + " 当前页面不显示广告");
            return;
        }


        fishPresenter.setClickFrom(className);
        fishPresenter.loadAds(1, className);
    }

    public void setCamera(boolean isCameraOpen) {
        // The key is the current user's id followed by "open_camera", so each user keeps a
        // separate setting.
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId()+ "open_camera", isCameraOpen);
    }


    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }
    public void shareWeixinOpen(final String weixinOpenUrl){
        if(imageController==null){
            imageController= ImageLoader.getInstance();
        }
        MLog.i("songjun","weixinOpenUrl:"+weixinOpenUrl);
        // The bitmap is fetched on the IO executor, and the share runs back on the main executor.
        // If the download returns null, nothing is shared.
        ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                imageController.fetchBitmap(weixinOpenUrl,false, new RequestDataCallback<Bitmap>() {
                    @Override
                    public void dataCallback(final Bitmap obj) {
                        MLog.i("songjun","下载微信公众号二维码结果："+obj);
                       ThreadManager.getInstance().getMainExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (obj != null) {
                                    ShareB shareB = new ShareB();
                                    shareB.setImg_bitmap(obj);
                                    weixinShare(shareB);
                                }
                            }
                       });
                    }
                });
            }
        });

    }
    // Clears backgrounds and image drawables throughout the given view tree.
    public void traverse(View view) {
        // The root's own background is left as is; only its descendants are cleared. Nested
        // ViewGroups lose their background and are walked recursively, and ImageViews also lose
        // their drawable.
        if (view == null) return;
        ViewGroup vg = (ViewGroup) view;
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.setBackground(null);
                traverse(child);
            }else {
                if (child != null) {
                    child.setBackground(null);
                }
                if (child instanceof ImageView) {
                    ((ImageView) child).setImageDrawable(null);
                } else {
                    if (child instanceof EditText) {

                    }
                }
            }
        }
    }
    public void weixinShare(ShareB shareB) {
        // A default callback is used only when the caller supplied none; any status other than 0
        // or -4 is ignored.
        if(shareB.callback ==null) {
            shareB.callback = new WeexCallback() {
                @Override
                public void weexCallback(String json, WeexResult wr) {
                    // status 0: shared, -4: refused
                    switch ((Integer) wr.get("status")) {
                        case 0:
                            finish();
                            break;
                        case -4:
                            showToast(R.string.share_refused);
                            break;
                    }
                }
            };
        }
        // The default callback is already attached when this check returns early.
        if (!Util.isWeChatAppInstalled(this)) {
            showToast(R.string.wechat_no_installed);
            return;
        }
        if (weiXinPresenter == null) {
            weiXinPresenter = WeiXinPresenter.getInstance(getApplicationContext());
        }
        if (weiXinPresenter.isSupported()) {
            // Without a bitmap the share goes out as a link using isMements; with one it goes out
            // as an image.
            if(shareB.getImg_bitmap()==null) {
                weiXinPresenter.shareUrl(shareB.isMements, shareB);
            }else{
                weiXinPresenter.shareImage(shareB);
            }
        } else {
            showToast(R.string.micro_channel_installed);
        }

    }

}
