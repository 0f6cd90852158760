/*
 * Base fragment that ties a presenter and a set of registered CoreWidgets into the fragment
 * lifecycle and keeps page-view statistics. onCreate runs onBeforeCreate, which fetches the
 * presenter, then initializes that presenter and calls onCreateContent. onActivityCreated runs
 * onAfterCreate, which registers the widget from onCreateWidget, may swap in the widget's
 * presenter and then calls addViewAction. Start, resume, pause, stop, destroy, new-intent and key
 * events are forwarded to each registered widget. Statistics share one static current tag across
 * all instances, so at most one page counts as started at a time; hidden state, the user-visible
 * hint and resume/pause start and end it and pass the same change to the current child fragment.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.activity.CoreActivity;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.util.MLog;
import com.app.util.Util;
import com.app.widget.CoreWidget;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.api.ServiceHolder;
import app.presenter2.BasePresenter;
import app.ui2.ToastUtil;

/**
 *     创建 层级树Fragment 基层   </p>
 */
public abstract class BaseFragment2 extends Fragment {
    /**
     * Set from getPresenter in onBeforeCreate and replaced by the widget's presenter in
     * onAfterCreate when a widget exists; released and nulled in onDestroy.
     */
    private BasePresenter presenter = null;
    public Activity activity = null;
    public View rootView;
    /**
     * Widget returned by onCreateWidget; it is also placed in widgetSet, which drives all
     * forwarded lifecycle calls.
     */
    private CoreWidget iWidget = null;
    /*组件集合*/
    private Set<CoreWidget> widgetSet = null;
    /*是否统计页面*/
    public boolean isPageStart = false;
    /*当前页面的TAG*/
    private static String currentTag;
    /*是否有必要统计,默认需要*/
    private boolean isNeedStatistical = true;
    /*上一个的TAG*/
    private String lastTag = null;

    /**
     * Set once in onDestroy and never reset.
     */
    private boolean hasDestroy = false;

    public boolean hasDestroy() {
        return hasDestroy;
    }

    /**
     * Does nothing until onCreate sets isCreated. The first call with b true runs onFirstLoad and
     * clears isFirst; while isFirst holds, calls with b false do nothing; after that each call
     * reports b through onFragmentVisibleChange. Example: hint false at create gives nothing, a
     * later true hint gives onFirstLoad, then hiding gives onFragmentVisibleChange(false).
     */
    private void fragmentIsReady(boolean b) {
        if (false == isCreated) {
            return;
        }
        if (isFirst && b) {
            onFirstLoad();
            isFirst = false;
        } else if (!isFirst) {
            onFragmentVisibleChange(b);
        }
    }

    public void onFragmentVisibleChange(boolean isVisible) {

    }

    public void onFirstLoad() {

    }

    /**
     * <p>
     * Namels : Fragment 专属 UMeng 统计 </p>
     *
     * @return Fragment key
     */
    public String getFragmentTAG() {
        // The default key is the fully qualified class name; it is both the analytics page name
        // and the value compared with lastTag in onResume.
        return getClass().getName();
    }

    /**
     * isCreated is true from the end of onCreate until onDestroy; isFirst stays true until
     * onFirstLoad has run.
     */
    private boolean isCreated = false;
    private boolean isFirst = true;
    // ============ 统计埋点专用功能===========================
    public void setNeedStatistical(boolean isNeedStatistical) {
        this.isNeedStatistical = isNeedStatistical;
    }


    /**
     * Counting starts only when statistics are on, this instance has not started yet, and no
     * fragment holds the shared static currentTag; otherwise the call is dropped, not queued.
     */
    public synchronized void onPageStart() {
        if (!isNeedStatistical) return;
        if (isPageStart) return;
        String tag = getFragmentTAG();
        if (TextUtils.isEmpty(currentTag)) {
            isPageStart = true;
            currentTag = tag;
            MLog.i("fragment","开始 "+currentTag);
            MobclickAgent.onPageStart(currentTag);
        }
    }

    /**
     * Ends only a page this instance started, then clears the shared tag so another fragment's
     * onPageStart can take it.
     */
    public synchronized void onPageEnd() {
        if (!isNeedStatistical) return;
        if (isPageStart) {
            isPageStart = false;
            MLog.i("fragment","结束 "+currentTag);
            MobclickAgent.onPageEnd(currentTag);
            currentTag = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for getParam, toasts and resource strings; it is null until attach.
        this.activity = activity;
    }

    /**
     * <p>
     * Namels : Step1
     */
    public void onBeforeCreate(Bundle savedInstanceState) {
        presenter = getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before presenter.init, so the presenter that getPresenter returns is the one
        // initialized.
        onBeforeCreate(savedInstanceState);
        MLog.i("fragment",getFragmentTAG()+" oncreate  ");
        if (null != presenter)
            presenter.init(getActivity());
        /*通用的初始化接口*/
        onCreateContent(savedInstanceState);
        // isCreated must be set before fragmentIsReady, which returns early otherwise; the current
        // user-visible hint decides whether onFirstLoad runs now.
        isCreated = true;
        fragmentIsReady(getUserVisibleHint());
    }

    /**
     * <p>
     * Namels : Step1
     */
    public void onCreateContent(Bundle savedInstanceState) {
        ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view that setContentView or a subclass stored earlier, so it must be set
        // before this point, for example in onCreateContent; otherwise null is returned and the
        // fragment has no view.
        return rootView;
    }

    /**
     * <p>
     * Namels : Step3
     */
    public void onAfterCreate(Bundle savedInstanceState) {
        /*加载组件*/
        registerWidget(iWidget = onCreateWidget());
        // When a widget exists, its presenter replaces the one from getPresenter and is
        // initialized here.
        if (null != iWidget) {
            /*获取组件的构造器*/
            presenter = iWidget.getPresenter();
            presenter.init(getActivity());
        }
        if (null != iWidget) {
            // The widget receives the launch intent of the hosting activity.
            iWidget.onIntent(getActivity().getIntent());
        }
        addViewAction();
    }

    /**
     * <p>
     * Namels : Step2
     */
    public CoreWidget onCreateWidget() {
        return null;
    }

    /**
     * <p>
     * Namels : Step2
     */
    public void addViewAction() {
        ;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onAfterCreate(savedInstanceState);
        MLog.i("fragment",getFragmentTAG()+" onActivityCreated  ");
    }

    @Override
    public void onDestroy() {
        // Flags are set before the superclass call, so fragmentIsReady ignores any visibility
        // callbacks that arrive afterwards.
        hasDestroy = true;
        isCreated = false;
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
        // Hides each widget's progress and the current activity's progress before the widgets are
        // destroyed.
        cancelProgress();
        if (null != widgetSet) {
            Iterator<CoreWidget> iterator = widgetSet.iterator();
            while (iterator.hasNext()) {
                CoreWidget iWidget = iterator.next();
                iWidget.onDestroy();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLog.i("fragment",getFragmentTAG()+" onHiddenChanged  "+hidden);
        // The child fragment at getCurrentFragmentIndex gets the same start or end as this one.
        notifyFragmentInViewPager(hidden);
        /*  隐藏  */
        if (hidden) {
            onPageEnd();
        } else {
            onPageStart();
        }
        fragmentIsReady(!hidden);
    }

    /**
     * The default of -1 means no child is notified; subclasses return the index of the child
     * fragment to notify.
     */
    public int getCurrentFragmentIndex() {
        return -1;
    }

    public void notifyFragmentInViewPager(boolean hidden) {
        // The child fragment manager can only be used while this fragment is added.
        if (!isAdded()) return;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (null != fragments && fragments.size() > 0) {
            int currentIndex = getCurrentFragmentIndex();
            // An out-of-range index, including the default -1, skips notification, and only
            // BaseFragment2 children are notified.
            if (currentIndex > -1 && currentIndex < fragments.size()) {
                Fragment fragment = fragments.get(currentIndex);
                if (fragment instanceof BaseFragment2) {
                    BaseFragment2 baseFragment = (BaseFragment2) fragment;
                    if (hidden) {
                        baseFragment.onPageEnd();
                    } else {
                        baseFragment.onPageStart();
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelToast();
        if (null != presenter) {
            presenter.onStop();
        }
        // Records which page held the shared tag at pause time, which may be another fragment's,
        // so onResume can tell whether this fragment was the one being counted.
        lastTag = currentTag;
        onPageEnd();
        notifyFragmentInViewPager(true);
        /*组件*/
        if (null != widgetSet) {
            Iterator<CoreWidget> iterator = widgetSet.iterator();
            while (iterator.hasNext()) {
                CoreWidget iWidget = iterator.next();
                iWidget.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.onStart();
        }
        // Counting restarts only if nothing was counted at pause or this fragment was. Example:
        // lastTag "a.B" and this tag "a.C" means another page held the tag, so this one stays
        // unstarted.
        if (TextUtils.isEmpty(lastTag)||lastTag.equals(getFragmentTAG())) {
            onPageStart();
            notifyFragmentInViewPager(false);
        }
            /*组件*/
        if (null != widgetSet) {
            Iterator<CoreWidget> iterator = widgetSet.iterator();
            while (iterator.hasNext()) {
                CoreWidget iWidget = iterator.next();
                iWidget.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != widgetSet) {
            Iterator<CoreWidget> iterator = widgetSet.iterator();
            while (iterator.hasNext()) {
                CoreWidget iWidget = iterator.next();
                iWidget.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != widgetSet) {
            Iterator<CoreWidget> iterator = widgetSet.iterator();
            while (iterator.hasNext()) {
                CoreWidget iWidget = iterator.next();
                iWidget.onStop();
            }
        }
    }

    /**
     * <p>
     * Namels : 派发特殊事件 </p>
     *
     * @param intent
     */
    public void onNewIntent(Intent intent) {
        if (null != widgetSet) {
            Iterator<CoreWidget> iterator = widgetSet.iterator();
            while (iterator.hasNext()) {
                CoreWidget iWidget = iterator.next();
                iWidget.onNewIntent(intent);
            }
        }
    }


    // ============ 跳转重构Fragment专用功能===========================
    public void goTo(Class<? extends Activity> cls) {
        // Delegates with source id -1 and no form.
        goTo(cls, -1);
    }

    public void goToForResult(Class<? extends Activity> cls, int requestCode) {
        goToForResult(cls, null, requestCode);
    }

    public void goTo(Class<? extends Activity> cls, String key) {
        ServiceHolder.getAppHelper().startActivityWithExtra(cls, key);
    }

    public void goTo(Class<? extends Activity> cls, Form form) {
        goTo(cls, form, -1);
    }

    public void goTo(Class<? extends Activity> cls, int sourceID) {
        goTo(cls, null, sourceID);
    }

    /**
     * All form-based navigation ends here; the false flag and the source id go unchanged to the
     * app helper.
     */
    public void goTo(Class<? extends Activity> cls, Form form, int source_id) {
        ServiceHolder.getAppHelper().startActivityFormFlags(cls, form, false, source_id);
    }

    public void goToForResult(Class<? extends Activity> cls, Form form, int requestCode) {
        ServiceHolder.getAppHelper().startActivityWithForm(cls, form, requestCode);
    }


    // ============ Param专用功能===========================
    public <T> T getParam() {
        // Reads from the attached activity's intent, so the fragment must be attached first.
        return getParam(activity.getIntent());
    }

    public <T> T getParam(Intent intent) {
        // The result type T is chosen by the caller's assignment.
        return ServiceHolder.getAppHelper().getIntentValue(intent);
    }

    // ============ Toast专用功能===========================

    public void cancelToast() {
        ToastUtil.getInstance().cancelToast();
    }

    // 显示字符串Toast
    public void showToast(String string) {
        ToastUtil.getInstance().showToast(activity, string);
    }

    // 显示字符串Toast
    public void showToast(int resId) {
        showToast(getResString(resId));
    }


    // =========添加ProGress=================== ///
    public void showProgress() {
        // No message, cancelable, and not cancelled by an outside touch.
        showProgress("", true, false);
    }

    public void showProgress(int strId) {
        showProgress(getResString(strId));
    }

    public void showProgress(String str) {
        // Not cancelable by default.
        showProgress(str, false, false);
    }

    public void hideProgress() {
        // Uses the app's current activity from RuntimeData, which need not be this fragment's
        // host; nothing happens when it is not a CoreActivity.
        CoreActivity coreActivity = getCurrentActivity();
        if (null != coreActivity) {
            coreActivity.hideProgress();
        }
    }

    public void showProgress(int strId, boolean cancelable) {
        showProgress(getResString(strId), cancelable, false);
    }

    public void showProgress(int strId, boolean cancelable, boolean cancelOutside) {
        showProgress(getResString(strId), cancelable, cancelOutside);
    }

    public void showProgress(String msg, boolean cancelable, boolean cancelOutside) {
        CoreActivity coreActivity = getCurrentActivity();
        if (null != coreActivity) {
            coreActivity.showProgress(msg, cancelable, cancelOutside);
        }
    }

    /**
     * Hides progress for every registered widget first, then the activity-level progress.
     */
    public void cancelProgress() {
        if (null != widgetSet) {
            Iterator<CoreWidget> iterator = widgetSet.iterator();
            while (iterator.hasNext()) {
                CoreWidget iWidget = iterator.next();
                iWidget.hideProgress();
            }
        }
        hideProgress();
    }

    /**
     * Formats with the host activity when it is usable, otherwise with the global context from
     * RuntimeData, and returns an empty string when neither is available.
     */
    public String getResString(int resId, Object... objects) {
        if (Util.isActivityUseable(activity)) {
            return activity.getString(resId, objects);
        } else {
            Context context = RuntimeData.getInstance().getContext();
            if (null != context) {
                return context.getString(resId, objects);
            }
        }
        return "";
    }

    /**
     * Unlike the varargs overload, this has no global-context fallback and returns an empty string
     * when the activity is not usable.
     */
    public String getResString(int resId) {
        String res = "";
        if (Util.isActivityUseable(activity)) {
            res = activity.getString(resId);
        }
        return res;
    }

    public CoreActivity getCurrentActivity() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if ((activity instanceof CoreActivity)) {
            return (CoreActivity) activity;
        }
        return null;
    }

    /**
     * <p>
     * Namels : 注册使用的组件 </p>
     *
     * @param iWidget
     */
    public void registerWidget(CoreWidget iWidget) {
        // The set is created on the first call even when the widget is null, so after
        // onAfterCreate the lifecycle loops see an empty set, not null; a widget already in the
        // set is not added again.
        if (null == widgetSet) {
            widgetSet = new HashSet<>();
        }
        if (null != iWidget) {
            if (!widgetSet.contains(iWidget))
                widgetSet.add(iWidget);
        }
    }

    /**
     * <p>
     * Namels : 设置解析View</p>
     *
     * @param resId
     */
    public void setContentView(int resId) {
        // Inflated without a parent, so the layout root's layout params are not applied;
        // onCreateView returns this view.
        View view = LayoutInflater.from(getContext()).inflate(resId, null);
        this.rootView = view;
    }

    /**
     * Called from onBeforeCreate; a null result means no presenter is initialized unless a widget
     * later supplies one.
     */
    public abstract BasePresenter getPresenter();

    public void requestDataFinish() {
        hideProgress();
    }

    /**
     * <p>
     * Namels : BACK按钮拦截 分发到子模块去处理 </p>
     *
     * @param keyCode
     */
    public boolean onKeyDownWidget(int keyCode, KeyEvent event) {
        // Each widget receives the event even after one has handled it, and the result is true if
        // any widget returned true. Order follows the HashSet iteration, which is not fixed.
        boolean isHandle = false;
        if (null != widgetSet) {
            Iterator<CoreWidget> iterator = widgetSet.iterator();
            while (iterator.hasNext()) {
                CoreWidget iWidget = iterator.next();
                if (isHandle) {
                    iWidget.onKeyDown(keyCode, event);
                } else {
                    isHandle = iWidget.onKeyDown(keyCode, event);
                }
            }
        }
        return isHandle;
    }

    /**
     * <p>
     * Namels : BACK按钮拦截 分发到子模块去处理 </p>
     *
     * @param keyCode
     */
    public boolean onKeyUpWidget(int keyCode, KeyEvent event) {
        // Same rule as onKeyDownWidget for key-up: all widgets see the event, and any true result
        // is returned.
        boolean isHandle = false;
        if (null == widgetSet)
            return isHandle;
        Iterator<CoreWidget> iterator = widgetSet.iterator();
        while (iterator.hasNext()) {
            CoreWidget iWidget = iterator.next();
            if (isHandle) {
                iWidget.onKeyUp(keyCode, event);
            } else {
                isHandle = iWidget.onKeyUp(keyCode, event);
            }
        }
        return isHandle;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MLog.i("fragment",getFragmentTAG()+" setUserVisibleHint  "+isVisibleToUser);

        // The hint first starts or ends counting, then reaches fragmentIsReady, which does nothing
        // before onCreate completes.
        if (isVisibleToUser) {
            onPageStart();
        } else {
            onPageEnd();
        }
        fragmentIsReady(getUserVisibleHint());
    }
}
