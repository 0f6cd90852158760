package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.activity.WebActivity;
import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.AboutMeActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** About me (关于我们): the version, the service channel the server gives, the agreements, a call to the service line. */
@RunWith(AppTestRunner.class)
public class AboutMeTest {

    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutPageShowsVersionAndServiceAndOpensAgreementAndCall() {
        App.signIn();
        Activity about = ProfileSteps.openUrl("app://about_us");

        assertTrue(about instanceof AboutMeActivity);
        App.waitFor(() -> shown(about).contains("当前版本 V1.0 用户协议 隐私政策 客服电话 400-000-0000 9:00-21:00"));

        App.click(about.findViewById(R.id.rl_user_agreement));
        assertEquals(WebActivity.class.getName(), started(about).getComponent().getClassName());

        App.click(about.findViewById(R.id.rl_service_tel));
        Intent call = started(about);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getData().toString());
    }
}
