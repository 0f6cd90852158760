/*
 * Opens the launcher signed out with permissions granted, then fires one ClickableSpan of the
 * dialog's tv_content text directly. It then checks the page started next by its shown text. Span
 * 0 leads to the agreement and span 1 to the policy.
 */
package com.talnotix.hcx.start;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bravatro.assemble.activity.LauncherActivity;
import com.bravatro.assemble.activity.UserPolicyActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The user policy page, opened from the links of the launcher's privacy dialog. */
@RunWith(AppTestRunner.class)
public class UserPolicyTest {

    private static Activity openLink(int index) {
        App.signOut();
        App.grantPermissions();
        Activity launcher = App.open(LauncherActivity.class);
        TextView content = App.dialog().findViewById(com.app.base.R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The span is clicked as a tap would click it, with the content view as the widget. The
        // index follows the order of the spans in the text.
        links[index].onClick(content);
        return App.follow(launcher);
    }

    @Test
    public void thePrivacyDialogsLinksOpenTheAgreementAndThePolicy() {
        Activity agreement = openLink(0);
        assertTrue(agreement instanceof UserPolicyActivity);
        // The texts are joined with newlines, so startsWith checks that the title is the first
        // text shown.
        String shown = String.join("\n", App.texts(agreement.getWindow().getDecorView()));
        assertTrue(shown, shown.startsWith("用户协议"));
        assertTrue(shown.contains("请文明交友"));

        Activity policy = openLink(1);
        shown = String.join("\n", App.texts(policy.getWindow().getDecorView()));
        assertTrue(shown, shown.startsWith("隐私协议"));
        assertTrue(shown.contains("我们收集您的手机号"));
    }
}
