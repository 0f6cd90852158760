/*
 * Base activity that runs a shared title bar and a few helpers around it. The load methods look up
 * the left and right text or icon buttons and their outer containers by id and keep them in public
 * fields. The setters show a button, fill it and attach one click listener to both the button and
 * its container. onCreateContent finds the centre title and tints it with the theme colour, so a
 * subclass must set its layout before calling it. Toasts go through ToastUtil with a fixed layout
 * at centre, top or bottom. Results from onActivityResult are passed on to listeners registered at
 * runtime.
 */
package com.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.MLog;

import app.presenter2.BasePresenter;
import app.ui2.ToastUtil;
import app.view2.ActivityResultListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Override") public abstract class SimpleCoreActivity extends CoreActivity {
    /** 标题栏外层View视图 */
    public View viewTitle = null;
    /** 标题栏左侧按钮 */
    public TextView btnLeft = null;
    /** 标题栏右侧按钮 */
    public TextView btnRight = null;
    /** 标题栏左侧图标按钮 */
    public ImageView ivLeft = null;
    /** 标题栏右侧图标按钮 */
    public ImageView ivRight = null;
    /** 标题栏左侧外层View视图 */
    public View viewLeft = null;
    /** 标题栏右侧外层View视图 */
    public View viewRight = null;
    /** 标题栏文字 */
    public TextView txtTitle = null;

    /**
     * Created on the first registration and set to null in onDestroy, so it stays null when
     * nothing has registered.
     */
    private List<ActivityResultListener> iActivityResults;

    /**
     * Empty hook that subclasses may override; the class itself never calls it.
     */
    public void startRequestData() {

    }

    public TextView getBtnRight() {
        return btnRight;
    }

    /**
     * 获取当前有效的Presenter
     */
    public BasePresenter getCurrentPresenter() {
        return getPresenter();
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    /**
     * 获取左边按钮背景
     */
    public Drawable getLeftBackgroudDrawable() {
        // Returns null until loadLeftButton or setLeftText has found the left text button.
        if (btnLeft == null) {
            return null;
        }

        return btnLeft.getBackground();
    }

    /**
     * 获取右边按钮背景
     */
    public Drawable getRightBackgroudDrawable() {
        if (btnRight == null) {
            return null;
        }

        return btnRight.getBackground();
    }

    /**
     * 获取标题的背景
     */
    public Drawable getTitleBackgroudDrawable() {
        if (txtTitle == null) {
            return null;
        }

        return txtTitle.getBackground();
    }

    /**
     * 隐藏左边按钮
     */
    public void hiddenLeft() {
        // Only the text button is hidden; the left icon and the listeners stay in place.
        if (btnLeft != null) {
            btnLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏右边按钮
     */
    public void hiddenRight() {
        // Clears the listeners on the button and on the shared right container, so a hidden button
        // cannot be tapped through its padding.
        MLog.i("ansen", "hiddenRight btnRight:" + btnRight);
        if (btnRight != null) {
            btnRight.setVisibility(View.GONE);
            btnRight.setOnClickListener(null);
            viewRight.setOnClickListener(null);
        }
        if (ivRight != null) {
            ivRight.setVisibility(View.GONE);
            viewRight.setOnClickListener(null);
        }
    }

    /**
     * 隐藏右边按钮is图标
     */
    public void hideRightImage() {
        // Unlike hiddenRight, this leaves ivRight's own listener set and only clears the
        // container's listener.
        if (ivRight != null) {
            ivRight.setVisibility(View.GONE);
            if (viewRight != null) {
                viewRight.setOnClickListener(null);
            }
        }
    }

    /**
     * 隐藏右边按钮is字样
     */
    public void hideRightText() {
        if (btnRight != null) {
            btnRight.setVisibility(View.GONE);
            if (viewRight != null) {
                viewRight.setOnClickListener(null);
            }
        }
    }

    public void loadLeftButton() {
        // The left lookups are cached, so after the first hit the button stays bound to that view
        // even if the layout changes.
        if (btnLeft == null) {
            View v = findViewById(R.id.btn_top_left);
            if (v != null) {
                btnLeft = (TextView) v;
                viewLeft = findViewById(R.id.view_top_left);
            }
        }
    }

    public void loadLeftImageView() {
        if (ivLeft == null) {
            // viewLeft is shared by the text and icon variants, so whichever loader runs last sets
            // the container that receives clicks.
            View v = findViewById(R.id.iv_top_left);
            if (v != null) {
                ivLeft = (ImageView) v;
                viewLeft = findViewById(R.id.view_top_left);
            }
        }
    }

    public void loadRightButton() {
        // Unlike the left loaders, the right ones search on every call, so they follow the current
        // layout.
        View v = findViewById(R.id.btn_top_right);
        if (v != null) {
            btnRight = (TextView) v;
            viewRight = findViewById(R.id.view_top_right);
        }
    }

    public void loadRightImageView() {
        View v = findViewById(R.id.iv_top_right);
        if (v != null) {
            ivRight = (ImageView) v;
            viewRight = findViewById(R.id.view_top_right);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (iActivityResults != null) {
            // The loop walks a copy, so registering or unregistering from inside a callback takes
            // effect from the next result.
            for (ActivityResultListener activityResult : new ArrayList<ActivityResultListener>(iActivityResults)) {
                activityResult.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override public void onCreateContent(Bundle savedInstanceState) {
        // The keep-screen-on flag is applied before the superclass builds the content, so it is in
        // force from the first frame.
        if (RuntimeData.getInstance().getAppConfig().isKeepScreenOn)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreateContent(savedInstanceState);

        // Without a view with this id, txtTitle stays null and every title setter does nothing.
        View v = findViewById(R.id.txt_top_center);
        if (v != null) txtTitle = (TextView) v;

        // This checks for layout_title and txtTitle, so a layout that has the bar but no centre
        // title skips the colour. Color.parseColor throws
        // IllegalArgumentException when the theme colour string is not a valid colour such as
        // "#RRGGBB".
        if (findViewById(R.id.layout_title) != null && txtTitle != null && RuntimeData.getInstance().getThemeConfig() != null && !TextUtils.isEmpty(RuntimeData.getInstance().getThemeConfig().getTheme().getThemeColor())) {
            txtTitle.setBackgroundColor(Color.parseColor(RuntimeData.getInstance().getThemeConfig().getTheme().getThemeColor()));
        }
    }

    @Override public void onDestroy() {
        // The view references and the listener list are dropped after super, so later calls fall
        // into the null checks and do nothing.
        super.onDestroy();
        viewTitle = null;
        btnLeft = null;
        btnRight = null;
        viewLeft = null;
        viewRight = null;
        txtTitle = null;
        iActivityResults = null;
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * 注册 ActivityResult 监听
     */
    public void registerActivityResult(ActivityResultListener activityResult) {
        // Duplicates are allowed, so a listener added twice receives each result twice until it is
        // unregistered twice.
        if (iActivityResults == null) iActivityResults = new ArrayList<ActivityResultListener>();
        iActivityResults.add(activityResult);
    }

    /**
     * 请求数据失败
     */
    public void requestDataFail(String result) {
        // The progress indicator is always hidden, but a toast appears only when the message is
        // non-null and non-empty.
        hideProgress();
        if (!TextUtils.isEmpty(result)) showToast(result);
    }

    /**
     * 设置左边按钮背景图
     */
    public void setLeftBackgroudResourceId(int sourceId) {
        if (btnLeft != null) {
            btnLeft.setBackgroundResource(sourceId);
        }
    }

    /**
     * 设置左边图片按钮事件
     */
    public void setLeftPic(int resource, View.OnClickListener onClick) {
        // Loads the icon on demand, so this works even if nothing looked it up earlier.
        loadLeftImageView();
        if (ivLeft != null) {
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setBackgroundResource(resource);
            // A null listener leaves any earlier listeners on the icon and container unchanged.
            if (onClick != null) {
                ivLeft.setOnClickListener(onClick);
                viewLeft.setOnClickListener(onClick);
            }
        }
    }

    /**
     * 设置左边文字按钮显示
     */
    public void setLeftText(int resource) {
        // The resource id is resolved to text and passed to the String overload with no listener.
        setLeftText(getResString(resource));
    }

    /**
     * 设置右边按钮背景图
     */
    public void setRightBackgroudResourceId(int sourceId) {
        if (btnRight != null) {
            btnRight.setBackgroundResource(sourceId);
        }
    }

    /**
     * 设置右边图片按钮点击事件
     */
    public void setRightPic(int resource, View.OnClickListener onClick) {
        loadRightImageView();
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(resource);
            if (onClick != null) {
                ivRight.setOnClickListener(onClick);
                viewRight.setOnClickListener(onClick);
            }
        }
    }

    /**
     * 设置右边文字按钮显示
     */
    public void setRightText(int resource) {
        setRightText(getResString(resource));
    }

    /**
     * 设置右边文字颜色
     */
    public void setRightTextColor(int color, float textSize) {
        // The size goes through setTextSize(float), which uses sp, and the colour is a colour
        // value, not a resource id.
        if (btnRight == null) loadRightButton();
        btnRight.setTextColor(color);
        btnRight.setTextSize(textSize);
        btnRight.getPaint().setFakeBoldText(false);
    }

    /**
     * Null-safe, so the id overload does nothing when findViewById finds no view.
     */
    public final void setSelected(View view, boolean selected) {
        if (view != null) view.setSelected(selected);
    }

    public final void setSelected(int id, boolean selected) {
        setSelected(findViewById(id), selected);
    }

    @Override
    public void setTitle(int title) {
        if (txtTitle != null) txtTitle.setText(title);
    }

    /**
     * 设置标题的背景
     */
    public void setTitleBackgroudResourceId(int sourceId) {
        if (txtTitle != null) {
            txtTitle.setBackgroundResource(sourceId);
        }
    }

    /**
     * 设置TitleBar背景色
     */
    public void setTitleBackgroundColor(int color) {
        // The bar container is looked up on first use and cached for later colour or resource
        // changes.
        if (viewTitle == null) viewTitle = findViewById(R.id.layout_title);
        if (viewTitle != null) viewTitle.setBackgroundColor(color);
    }

    /**
     * 设置TitleBar背景色
     */
    public void setTitleBackgroundResource(int resId) {
        if (viewTitle == null) viewTitle = findViewById(R.id.layout_title);
        if (viewTitle != null) viewTitle.setBackgroundResource(resId);
    }

    /**
     * 设置标题文本颜色
     */
    public void setTitleTextColor(int color) {
        if (txtTitle != null) txtTitle.setTextColor(color);
    }

    /**
     * 设置标题的文字大小
     */
    public void setTitleTextSize(float textSize, boolean isBoldStyle) {
        if (txtTitle != null) {
            txtTitle.setTextSize(textSize);
            // Fake bold is set on the paint, so it thickens the current typeface without changing
            // it.
            txtTitle.getPaint().setFakeBoldText(isBoldStyle);
        }
    }

    public final void setViewOnClick(View view, View.OnClickListener onClick) {
        if (view != null) view.setOnClickListener(onClick);
    }

    public final void setViewOnClick(int id, View.OnClickListener onClick) {
        setViewOnClick(findViewById(id), onClick);
    }

    public void showLeftBack(View.OnClickListener onClick) {
        // Both shortcuts go through setLeftPic, so the icon becomes visible and the listener goes
        // on both the icon and the left container.
        setLeftPic(R.mipmap.icon_title_back, onClick);
    }

    /**
     * 显示标题栏左边关闭按钮
     */
    public void showLeftClose(View.OnClickListener listener) {
        setLeftPic(R.mipmap.close_icon_white, listener);
    }

    /**
     * 显示标题栏右边更新按钮
     */
    public void showRightRefresh(View.OnClickListener onClick) {
        setRightPic(R.mipmap.refresh, onClick);
    }

    @Override public void showToast(int string) {
        this.showToast(getResources().getString(string));
    }

    public void showToastBottom(String msg) {
        // Passes -1 offsets to ToastUtil, the same values the centre toast uses.
        this.showToastBottom(msg, -1, -1);
    }

    public void showToastBottom(String msg, int xOffset, int yOffset) {
        ToastUtil.getInstance().showCustomToast(getApplicationContext(), msg, R.layout.toast_msg, R.id.txt_toast_message, Gravity.BOTTOM, xOffset, yOffset);
    }

    public void showToastTop(String msg) {
        this.showToastTop(msg, -1, -1);
    }

    public void showToastTop(String msg, int xOffset, int yOffset) {
        ToastUtil.getInstance().showCustomToast(getApplicationContext(), msg, R.layout.toast_msg, R.id.txt_toast_message, Gravity.TOP, xOffset, yOffset);
    }

    /**
     * 解除注册 ActivityResult 监听
     */
    public void unregisterActivityResult(ActivityResultListener activityResult) {
        // ArrayList.remove(Object) removes only the first equal entry, so a listener registered
        // twice needs two calls.
        if (iActivityResults != null) iActivityResults.remove(activityResult);
    }

    /**
     * Empty hook for subclasses; nothing here calls it.
     */
    public void callBack() {

    }

    /**
     * 设置左边按钮字样
     */
    public void setLeftText(String text) {
        setLeftText(text, null);
    }

    /**
     * 设置右边按钮字样
     */
    public void setRightText(String title) {
        setRightText(title, null);
    }

    public void setTitle(SpannableString msp) {
        if (txtTitle != null) {
            txtTitle.setText(msp);
        }
    }

    @Override
    public void showToast(String str) {
        this.showToast(str, -1, -1);
    }

    /**
     * 设置左边按钮字样
     */
    public void setLeftText(int resId, View.OnClickListener onClick) {
        setLeftText(getResString(resId), onClick);
    }

    /**
     * 设置右边按钮信息
     */
    public void setRightText(int resId, View.OnClickListener onClick) {
        setRightText(getResString(resId), onClick);
    }

    /**
     * Every showToast overload that takes text or a string resource ends here, so its text is
     * drawn in toast_msg at Gravity.CENTER.
     */
    public void showToast(String msg, int xOffset, int yOffset) {
        MLog.i("ansen", "显示toast CustomToast :" + msg);
        ToastUtil.getInstance().showCustomToast(getApplicationContext(), msg, R.layout.toast_msg, R.id.txt_toast_message, Gravity.CENTER, xOffset, yOffset);
    }

    /**
     * 设置标题的文字
     */
    public void setTitle(String str) {
        if (txtTitle != null) {
            txtTitle.setText(str);
        }
    }

    /**
     * 设置左边按钮字样
     */
    public void setLeftText(String text, View.OnClickListener onClick) {
        // The listener is attached to both the text button and the left container, so taps on the
        // padding around the text also fire it.
        loadLeftButton();
        if (btnLeft != null) {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(text);
            if (onClick != null) {
                btnLeft.setOnClickListener(onClick);
                viewLeft.setOnClickListener(onClick);
            }
        }
    }

    /**
     * 设置右边文本按钮，并设置文字显示样式
     */
    public void setRightText(int resId, int resolvedTextColor, int sizeTextUnitDp, View.OnClickListener onClickListener) {
        // resolvedTextColor is a colour resource id resolved through getResources, and the size is
        // in dp, so 14 gives 14dp text regardless of the user's font scale.
        setRightText(getResString(resId), onClickListener);
        btnRight.setTextColor(getResources().getColor(resolvedTextColor));
        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeTextUnitDp);
        btnRight.getPaint().setFakeBoldText(false);
    }

    /**
     * 设置右边文字按钮点击事件
     */
    public void setRightText(String title, View.OnClickListener onClickRightTopClick) {
        // A null listener keeps the earlier listeners, so calling this only to change the text
        // does not disable the button.
        loadRightButton();
        if (btnRight != null) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(title);
            if (onClickRightTopClick != null) {
                btnRight.setOnClickListener(onClickRightTopClick);
                viewRight.setOnClickListener(onClickRightTopClick);
            }
        }
    }

}
