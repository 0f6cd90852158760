/*
 * Opens another user's gift wall from their page, then checks the count line and both tabs of the
 * wall widget. The gifts received are put on the account before sign-in, as gift id to count. tab
 * takes the pager's fragment at an index and joins the texts of its list with single spaces.
 */
package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravatro.assemble.R;
import com.pelsaro.prinolia.PrinoLiaWidget;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Store;

/** A user's gifts wall (礼物墙), opened from their page: the gifts they received lit, the others unlit. */
@RunWith(AppTestRunner.class)
public class GiftWallTest {

    static String tab(Activity wall, int index) {
        // The list is looked up in the fragment's own view, so that view must already exist when
        // tab is called.
        Fragment tab = ((PrinoLiaWidget) wall.findViewById(R.id.widget)).pagerAdapter.getItem(index);
        View list = tab.getView().findViewById(R.id.recyclerview);
        return String.join(" ", App.texts(list));
    }

    @Test
    public void wallShowsTheGiftsReceivedLitAndTheOthersUnlit() {
        Store.Account her = App.newUser("收礼物", 0);
        // Gift ids 1 and 6 with counts 2 and 1 show below as 玫瑰 x2 and 跑车 x1.
        her.profile.giftsReceived.put("1", 2);
        her.profile.giftsReceived.put("6", 1);
        App.signIn();
        Activity page = ProfileSteps.userPage(her.id);
        App.waitFor(() -> shown(page).contains("收礼物"));

        App.click(page.findViewById(R.id.iv_towall));
        Activity wall = ProfileSteps.follow(page);

        // Two kinds of gift received, out of eight, reads as 2 /8.
        App.waitFor(() -> shown(wall).contains("收礼物 2 /8"));
        assertEquals("玫瑰 x2 跑车 x1", tab(wall, 0));
        // The second tab lists the gifts not received, each at x0, and leaves out those received.
        assertTrue(tab(wall, 1).startsWith("棒棒糖 x0 爱心 x0 香水 x0 钻戒 x0"));
        assertTrue(!tab(wall, 1).contains("玫瑰"));

        // The top-left back arrow finishes the wall.
        App.tap(wall.findViewById(R.id.iv_top_left));
        assertTrue(wall.isFinishing());
    }
}
