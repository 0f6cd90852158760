package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.app.activity.WebActivity;
import com.app.model.RuntimeData;
import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.AboutMeActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.api2.BaseUrlRouter;
import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** About me (关于我们): the version, the service channel the server gives, the agreements, a call to the service line. */
@RunWith(AppTestRunner.class)
public class AboutMeTest {

    /**
     * Starts may be recorded on the activity or on the application, so the activity is asked
     * first; the result is null when neither started anything.
     */
    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /** What the web page's view loads: the stand-in's page at the path, with the session's fields. */
    public static String page(Activity web, String path) throws Exception {
        // Robolectric does not render the page, but the web view's shadow keeps the last URL it
        // was asked to load.
        String url = shadowOf((WebView) web.findViewById(com.yuanfen.widget.webwidget.R.id.cwebview_main)).getLastLoadedUrl();
        // The URL must begin with the backend base URL plus the path and carry sid= with the
        // current session id; the URL itself is the failure message.
        assertTrue(url, url.startsWith(Backend.get().baseUrl + path) && url.contains("sid=" + RuntimeData.getInstance().getSid()));
        // Fetching the URL with OkHttp gives the HTML the page would show, read once as a string.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void aboutPageShowsVersionAndServiceAndOpensAgreementAndCall() throws Exception {
        App.signIn();
        Activity about = ProfileSteps.openUrl("app://about_us");

        assertTrue(about instanceof AboutMeActivity);
        // shown joins all texts with single spaces, so this one string covers the version, both
        // agreement rows, and the service number and hours, in view order.
        App.waitFor(() -> shown(about).contains("当前版本 V1.0 用户协议 隐私政策 客服电话 400-000-0000 9:00-21:00"));

        App.click(about.findViewById(R.id.rl_user_agreement));
        Intent agreement = started(about);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        // resolveActivity returns null unless the intent matches an activity the app declares.
        assertNotNull("a phone finds the page", about.getPackageManager().resolveActivity(agreement, 0));
        // the page loads the stand-in's agreement with the session; its title shows, its link reaches the app's router
        WebActivity web = App.open(WebActivity.class, agreement);
        String html = page(web, "/m/agreements?");
        WebView view = web.findViewById(com.yuanfen.widget.webwidget.R.id.cwebview_main);
        // Splitting the HTML on <title> or </title> leaves the title text at index 1, which is
        // passed to the chrome client as a loaded page would pass it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, html.split("</?title>")[1]);
        assertEquals("用户协议", web.txtTitle.getText().toString());
        ((BaseUrlRouter) shadowOf(view).getJavascriptInterface("JsCallback")).getClientUrl(html.split("href=\"")[1].split("\"")[0]);
        App.settle();
        // The router starts the privacy page from the web activity, so that started intent opens a
        // second web page whose URL must carry the privacy path.
        page(App.open(WebActivity.class, started(web)), "/m/agreements/privacy?");

        App.click(about.findViewById(R.id.rl_service_tel));
        Intent call = started(about);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; the tel: URI carries the
        // number exactly as the page shows it.
        assertEquals("tel:400-000-0000", call.getData().toString());
    }
}
