package com.talnotix.hcx;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's Toast.makeText gives a toast without a view. The platform gives apps that target
 * Android 10 or lower (as this one does) a text toast with its view, a LinearLayout holding the
 * message TextView, and the app's ToastUtil builds its own toasts on that view. This shadow gives
 * that view as the platform does; the shown toast's texts are then read from its view.
 */
@Implements(Toast.class)
public class LegacyToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // Starts from Robolectric's own toast so its handling stays as is; only the view is added.
        Toast toast = ShadowToast.makeText(context, text, duration);
        // Apps targeting R or higher keep the view-less toast.
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R) {
            LinearLayout layout = new LinearLayout(context);
            TextView message = new TextView(context);
            // The message TextView is found by this id, as in the platform's layout.
            message.setId(android.R.id.message);
            message.setText(text);
            layout.addView(message);
            toast.setView(layout);
        }
        return toast;
    }
}
