/*
 * Base dialog that ties itself to the hosting activity. It keeps a soft reference to the
 * CoreActivity it was built with. On show it registers with the current activity from RuntimeData,
 * and on dismiss it unregisters. Progress, toast and network prompts go through that activity.
 * Subclasses plug in by overriding getPresenter, whose presenter is destroyed when the window
 * detaches, and onLayoutReady, which runs once after the first global layout. The dismissed flag
 * makes dismiss do its work at most once per show.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import app.presenter2.BasePresenter;
import app.ui2.ToastUtil;

import com.app.activity.CoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.Util;

import java.lang.ref.SoftReference;

import threading.ThreadManager;

public class BaseActivityDialog extends Dialog{

    /**
     * Set true at the end of dismiss and reset to false by show. dismiss checks it to return
     * early, so a second call does not unbind or hide progress again. releaseDialog never changes
     * it.
     */
    public boolean dismissed = false;
    /**
     * Only read by releaseDialog; when true, a release also clears activityRef and posts
     * onDelayedRelease.
     */
    public boolean pendingRelease = false;

    /**
     * Null unless the constructor's context is a CoreActivity. Because the reference is soft, its
     * referent can be cleared, so every use calls get() again.
     */
    public SoftReference<CoreActivity> activityRef = null;

    /**
     * Returns null here. Subclasses override it to create their presenter lazily, and both this
     * constructor and onDetachedFromWindow call it.
     */
    public BasePresenter getPresenter() {
        return null;
    }

    public BaseActivityDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof CoreActivity){
            activityRef = new SoftReference<>((CoreActivity)context);
        }
        // This call reaches a subclass override before that subclass's field initializers have
        // run, so the override may only depend on state it creates itself.
        getPresenter();
        final View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener first makes onLayoutReady run only on the first layout
                    // pass. The else branch uses the older method name for API levels below
                    // JELLY_BEAN.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                onLayoutReady();
            }
        });
    }

    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public final void bindClick(View view, View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    @Override
    public synchronized void show() {
        // Without a usable host activity the dialog is not shown at all. When activityRef is null
        // this check is skipped entirely.
        if (activityRef != null && !Util.isActivityUseable(activityRef.get()))
            return;
        // Exceptions from showing are swallowed, so the code below still runs and the dialog is
        // bound even if showing failed.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissed = false;
        // Binding targets whichever activity RuntimeData reports as current, which need not be the
        // one held in activityRef.
        AppCompatActivity lastActivity = RuntimeData.getInstance().getCurrentActivity();
        if (lastActivity instanceof CoreActivity) {
            CoreActivity coreActivity = (CoreActivity)lastActivity;
            coreActivity.bindDialog(this);
        }
    }

    @Override
    public synchronized void dismiss() {
        if(dismissed) {
            return;
        }
        // Progress is hidden and the dialog unbound before the real dismiss. The flag is set only
        // afterwards, and it is set even when super.dismiss threw.
        hideProgress();
        AppCompatActivity lastActivity = RuntimeData.getInstance().getCurrentActivity();
        if (lastActivity instanceof CoreActivity) {
            CoreActivity coreActivity = (CoreActivity)lastActivity;
            coreActivity.unBindDialog(this);
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissed = true;
    }

    public void onLayoutReady() {
    }

    @Deprecated
    public void onActivityPaused() {
    }

    public void onDelayedRelease() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Presenter teardown is tied to window detachment. Overrides that create presenters lazily
        // will create one here if none existed yet.
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public boolean isDismissed() {
        return this.dismissed;
    }

    /**
     * Calls the Dialog dismiss directly, skipping the unbind, the progress hiding and the
     * dismissed flag. The return inside the try ends the whole method, so an already dismissed
     * dialog never reaches the release step.
     */
    public void releaseDialog() {
        try {
            if(dismissed) {
                return;
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the activity reference and runs the release hook after a short delay
        if (pendingRelease) {
            if (activityRef != null) {
                activityRef.clear();
                activityRef = null;
            }
            // onDelayedRelease runs half a second later on the handler obtained from
            // ThreadManager.
            ThreadManager.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDelayedRelease();
                }
            }, 500l);
        }
    }

    public void showProgress(int stringRes, boolean animate, boolean cancellable) {
        String loadingMessage = getContext().getString(stringRes);
        // Forwards to the activity's progress display only while the referenced activity is
        // usable; otherwise nothing happens.
        if (activityRef != null) {
            CoreActivity activity = activityRef.get();
            if (!Util.isActivityUseable(activity))
                return;
            activity.showProgress(loadingMessage, animate, cancellable);
        }
    }

    public void showProgressMessage(String loadingMessage, boolean cancellable) {
        if (activityRef != null) {
            CoreActivity activity = activityRef.get();
            if (!Util.isActivityUseable(activity))
                return;
            activity.showProgress(loadingMessage, cancellable);
        }
    }

    public void showProgress() {
        // Shows a cancellable progress with an empty message.
        showProgressMessage("", true);
    }

    public void hideProgress() {
        if (activityRef != null) {
            CoreActivity activity = activityRef.get();
            if (!Util.isActivityUseable(activity))
                return;
            activity.hideProgress();
        }
    }

    public void requestDataFinish() {
        hideProgress();
    }

    public void requestDataFail(String errMsg) {
        // Progress is always hidden; the toast appears only for a non-null, non-empty message.
        hideProgress();
        if (errMsg != null && !TextUtils.isEmpty(errMsg))
            showToast(errMsg);
    }

    public void showToast(int stringRes) {
        showToast(getContext().getResources().getString(stringRes));
    }

    public void showToast(String message) {
        showToastAt(message, -1, -1);
    }

    public void showToastAt(final String message, int xOffset, int yOffset) {
        // Uses the app-wide context from RuntimeData rather than the dialog's. showToast passes -1
        // for both offsets, with the toast centered.
        Context context = RuntimeData.getInstance().getContext();
        ToastUtil.getInstance().showCustomToast(context, message, R.layout.toast_msg, R.id.txt_toast_message, Gravity.CENTER, xOffset, yOffset);
    }

    public void netUnable() {
        // Does nothing while the network is available or when the activity reference is missing or
        // cleared. Otherwise the activity handles the offline case.
        if (Util.isNetworkAvailable()) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        CoreActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.netUnable();
    }

    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

}
