/*
 * Adds a top bar to the base fragment, built from views found in rootView by fixed ids: left and
 * right image views, a right text button, a tap area on each side and a centered title. Setters
 * look up the needed view, show it and attach the click listener to both the view and its side
 * area. Toasts are replaced by custom layouts shown at the center, top or bottom. Subclasses get a
 * hook when attached to a SimpleCoreActivity, and firstVisibleNetRequest runs on the first
 * user-visible hint change.
 */
package app.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.CoreActivity;
import com.app.activity.SimpleCoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;

import app.view2.ActivityResultListener;
import app.ui2.ToastUtil;

public abstract class BaseTopBarFragment extends BaseFragment2 implements ActivityResultListener {
    public TextView btnLeft=null;
    public TextView btnRight=null;
    public ImageView ivLeft=null;
    public ImageView ivRight=null;
    public View viewLeft=null;
    public View viewRight=null;
    /**
     * Lets a subclass supply the root view directly instead of through setContentView;
     * findViewById and the title setters read it.
     */
    public void setRootView(View view){
        this.rootView=view;
    }
    /**
     * Returns null before rootView is set. The cast to T is unchecked, so a wrong type fails with
     * ClassCastException where the caller assigns the result.
     */
    public <T extends View> T findViewById(int id){
        if(rootView==null){
            return null;
        }
        return (T)rootView.findViewById(id);
    }

    //注册Activity事件
    public void onRegisterActivityResult(SimpleCoreActivity coreActivity){
    }

    /**
     * 注册Activity事件用
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a SimpleCoreActivity host triggers onRegisterActivityResult; other contexts attach
        // without it.
        if(context instanceof SimpleCoreActivity){
            this.onRegisterActivityResult((SimpleCoreActivity) context);
        }
    }

    /**
     * 设置左边按钮的事件
     * @param resId
     * @param onClickListener
     */
    public void setLeftPic(int resId,View.OnClickListener onClickListener){
       // The left image is looked up only while ivLeft is null. The icon is set as the background,
       // and a null listener leaves any earlier listener in place.
       loadLeftImageView();
        if(ivLeft!=null){
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setBackgroundResource(resId);
            if(onClickListener!=null){
                ivLeft.setOnClickListener(onClickListener);
                // The same listener goes on the side area found along with the image, so a tap on
                // either one triggers it.
                viewLeft.setOnClickListener(onClickListener);
            }
        }
    }
    /**
     * 设置右边按钮的事件
     * @param resId
     * @param onClickListener
     */
    public void setRightPic(int resId,View.OnClickListener onClickListener){
       // The right image is looked up again on every call, unlike the cached left one.
       loadRightImageView();
        if(ivRight!=null){
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(resId);
            if(onClickListener!=null){
                ivRight.setOnClickListener(onClickListener);
                viewRight.setOnClickListener(onClickListener);
            }
        }
    }
    /**
     * 设置右边按钮字体颜色
     * @param textColor
     * @param textSize
     */
    public void setRightTextColor(int textColor,float textSize){
        loadRightButton();
        btnRight.setTextColor(textColor);
        btnRight.setTextSize(textSize);
        // Also turns off fake bold on the text paint.
        btnRight.getPaint().setFakeBoldText(false);
    }
    /**
     * 设置右边按钮字体颜色
     * @param textColor
     */
    public void setRightTextColor(int textColor){
        // Uses btnRight as already loaded and does not look it up itself.
        btnRight.setTextColor(textColor);
    }


    /**
     * 设置右边按钮的事件
     * @param textResId
     * @param onClickListener
     */
    public void setRightText(int textResId,View.OnClickListener onClickListener){
       // Resolves the text through getResString, which gives an empty string when the activity is
       // not usable.
       setRightText(getResString(textResId),onClickListener);
    }
    /**
     * 设置右边按钮的事件
     * @param string
     * @param onClickListener
     */
    public void setRightText(String string,View.OnClickListener onClickListener){
       loadRightButton();
        if(btnRight!=null){
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(string);
            if(onClickListener!=null){
                btnRight.setOnClickListener(onClickListener);
                viewRight.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Rebinds btnRight and viewRight on every call; if the button id is absent, both keep their
     * earlier values.
     */
    public void loadRightButton(){
        View dlBtnRightView=findViewById(R.id.btn_top_right);
        if(dlBtnRightView!=null){
            btnRight=(TextView)dlBtnRightView;
            viewRight=findViewById(R.id.view_top_right);
        }
    }
    public void loadLeftButton(){
        // The left button is looked up once and then cached.
        if(btnLeft==null){
            View dlBtnLeftView=findViewById(R.id.btn_top_left);
            if(dlBtnLeftView!=null){
                btnLeft=(TextView)dlBtnLeftView;
                viewLeft=findViewById(R.id.view_top_left);
            }
        }
    }
    public void loadRightImageView(){
        View dlIvRightView=findViewById(R.id.iv_top_right);
        if(dlIvRightView!=null){
            ivRight=(ImageView)dlIvRightView;
            viewRight=findViewById(R.id.view_top_right);
        }
    }
    public void loadLeftImageView(){
        if(ivLeft==null){
            View dlIvLeftView=findViewById(R.id.iv_top_left);
            if(dlIvLeftView!=null){
                ivLeft=(ImageView)dlIvLeftView;
                viewLeft=findViewById(R.id.view_top_left);
            }
        }
    }

    public void showRightClick(View.OnClickListener clickListener) {
        if (null == rootView) return;
        View view = rootView.findViewById(R.id.view_top_right);
        view.setOnClickListener(clickListener);
    }

    public void showLeftBack(View.OnClickListener clickListener) {
        // Puts the back icon and the given listener on the left side.
        setLeftPic(R.mipmap.icon_title_back, clickListener);
    }

    public TextView setTitle(int resId) {
        // Returns null before rootView is set; otherwise it returns the title view so callers can
        // style it.
        if (null == rootView) return null;
        TextView textView = (TextView) rootView.findViewById(R.id.txt_top_center);
        textView.setText(resId);
        return textView;
    }

    public TextView setTitle(String string) {
        if (null == rootView) return null;
        TextView textView = (TextView) rootView.findViewById(R.id.txt_top_center);
        textView.setText(string);
        return textView;
    }

    public void startRequestData() {
        ;
    }

    // 显示资源文件Toast
    @Override
    public void showToast(int resId) {
        // Reads the string from the activity's resources directly, then shows the custom centered
        // toast.
        showToast(activity.getResources().getString(resId));
    }

    // 显示字符串Toast
    @Override
    public void showToast(String string) {
        // Passes -1 for both image arguments.
        showToast(string, -1, -1);
    }

    public void showToastTop(String string) {
        showToastTop(string, -1, -1);
    }

    public void showToastBottom(String string) {
        showToastBottom(string, -1, -1);
    }

    public void showToast(String string, int imgId, int imgLeftWidth) {
        // Shown with the application context, the toast_msg layout and its message view, centered.
        ToastUtil.getInstance().showCustomToast(
               activity.getApplication(),
                string,
                R.layout.toast_msg,
                R.id.txt_toast_message
                , Gravity.CENTER, imgId, imgLeftWidth);
    }

    public void showToastTop(String string, int imgId, int imgLeftWidth) {
        ToastUtil.getInstance().showCustomToast(
                activity.getApplication(),
                string,
                R.layout.toast_msg,
                R.id.txt_toast_message
                , Gravity.TOP, imgId, imgLeftWidth);
    }

    public void showToastBottom(String string, int imgId, int imgLeftWidth) {
        ToastUtil.getInstance().showCustomToast(
                activity.getApplication(),
                string,
                R.layout.toast_msg,
                R.id.txt_toast_message
                , Gravity.BOTTOM, imgId, imgLeftWidth);
    }

    public void showToastDrawableLeft(String string, int imgId, int imgLeftWidth, int imgRightWidth, int bottomDrawableId) {
        // Uses the activity rather than the application context, with the layout that also holds
        // an image.
        ToastUtil.getInstance().showCenteredIconToast(
                activity,
                string,
                R.layout.toast_msg_and_img,
                R.id.txt_toast_message
                , imgId, imgLeftWidth,imgRightWidth,bottomDrawableId);
    }

    /**
     * An empty or null message only hides the progress.
     */
    public void requestDataFail(String msg) {
        hideProgress();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    public void netUnable() {
        // Delegates to the current CoreActivity from RuntimeData and does nothing when there is
        // none.
        CoreActivity coreActivity= RuntimeData.getInstance().getCurrentCoreActivity();
        if(null==coreActivity){
            return;
        }
        coreActivity.netUnable();
    }

    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

    /**
     * True until the first setUserVisibleHint call, whatever value that call passes.
     */
    private boolean firstVisible = true;

    public void firstVisibleNetRequest() {
        ;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs even when isVisibleToUser is false, after the base handling of statistics and
        // fragmentIsReady.
        if (firstVisible) {
            this.firstVisibleNetRequest();
        }
        firstVisible = false;
    }
}
