/*
 * Drops clicks that come within 600 ms of the last accepted click, sending accepted ones to
 * onSafeClick and the rest to onFastClick.
 */
package app.ui2;

import android.view.View;

import com.app.activity.SimpleCoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;

public abstract class SafeClickListener implements View.OnClickListener {
    /**
     * Static, so all listeners share it: a click on one button is fast if any listener accepted a
     * click less than 600 ms earlier.
     */
    public static long lastClickTime;

    public boolean showToastOnFast = false;
    public SafeClickListener(boolean showToastOnFast) {
        this.showToastOnFast = showToastOnFast;
    }

    @Override
    public void onClick(View v) {
        if(! isFastClick()){
            onSafeClick(v);
        }else{
            onFastClick(v);
        }
    }

    public SafeClickListener() {
        this.showToastOnFast = false;
    }

    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 600) {
            return true;
        }
        // Only accepted clicks move the reference time, so clicks at 0, 500 and 700 ms are
        // accepted, fast and accepted, because 700 is measured from 0.
        lastClickTime = currentTime;
        return false;
    }

    public abstract void onSafeClick(View view);

    public void onFastClick(View v) {
        if(!showToastOnFast) return;

        // The fast click is dropped silently unless the current activity is a SimpleCoreActivity.
        if(RuntimeData.getInstance().getCurrentActivity()!=null
                &&RuntimeData.getInstance().getCurrentActivity() instanceof SimpleCoreActivity){
            ((SimpleCoreActivity) RuntimeData.getInstance().getCurrentActivity()).showToast(R.string.operate_too_fast);
        }

    }

}
