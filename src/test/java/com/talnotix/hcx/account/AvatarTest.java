package com.talnotix.hcx.account;

import static org.junit.Assert.*;

import android.app.Activity;

import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.PerfectAvatarActivity;
import com.pelsaro.perfectinformation.R;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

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

        // Finishing before any picture is chosen is refused with the 请上传头像 toast, and the screen
        // stays open.
        App.click(screen.findViewById(R.id.btn_finish));
        assertEquals("请上传头像", App.toast());

        File picture = Pictures.onThePhone("me.png");
        App.tap(screen.findViewById(R.id.iv_avatar));
        Pictures.pick(screen, picture);

        App.click(screen.findViewById(R.id.btn_finish));
        App.waitFor(screen::isFinishing);

        assertFalse(me.avatarUrl.isEmpty());
        // Uploads are keyed by URL, so equal bytes show that the URL saved on the account points
        // at this very upload.
        assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()),
                Backend.get().store.uploads.get(me.avatarUrl));
        assertTrue(App.follow(screen) instanceof MainActivity);
    }
}
