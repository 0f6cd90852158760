/*
 * Supplies a real image file and hands it back to a screen as the result of the picker it
 * launched, so a test can finish an avatar upload without any picker UI.
 */
package com.talnotix.hcx.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A picture on the phone, and the user picking it in the picture picker the screen opened. */
final class Pictures {

    private Pictures() {
    }

    /**
     * Writes an 8x8 red PNG with the given name under the app's cache dir, replacing any file of
     * that name, and returns that file.
     */
    static File onThePhone(String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Picks the picture in the picker that the screen started last. */
    static void pick(Activity screen, File picture) {
        // Takes the most recent activity-for-result the screen started, which must be the picker.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result goes back against that same intent with RESULT_OK, packed by
        // PictureSelector.putIntentResult so the screen reads it as the picker's answer.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }
}
