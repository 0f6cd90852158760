package com.talnotix.hcx.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.PerfectAvatarActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsaro.perfectinformation.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.api.AppApi;
import backend.Backend;
import backend.Store;

/** The avatar of the first profile (PerfectAvatarActivity): a picture from the phone, uploaded and saved. */
@RunWith(AppTestRunner.class)
public class AvatarTest {

    @Test
    public void aPickedPictureIsUploadedAndSavedAsTheAvatar() throws Exception {
        Store.Account me = App.signIn();
        Activity main = App.launch();
        AppApi.getAppServiceImpl().openFormPage(PerfectAvatarActivity.class,
                com.app.model.BaseRuntimeData.getInstance().getUser());
        Activity screen = App.follow(main);
        assertTrue(screen instanceof PerfectAvatarActivity);

        App.click(screen.findViewById(R.id.btn_finish));
        assertEquals("请上传头像", App.toast());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        App.click(screen.findViewById(R.id.iv_avatar));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));

        App.click(screen.findViewById(R.id.btn_finish));
        App.waitFor(screen::isFinishing);

        assertFalse(me.avatarUrl.isEmpty());
        assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()),
                Backend.get().store.uploads.get(me.avatarUrl));
        assertTrue(App.follow(screen) instanceof MainActivity);
    }
}
