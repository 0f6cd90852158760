/*
 * Seeds two accounts with a charm and a fortune of 1000000, opens the rankings from rl_ranks, and
 * waits until both the female and the male presenter hold ranks. It then checks the female gold
 * slot and the list order, switches to tab 1, and checks the male order. 小雨, 晴天, 阿杰 and 大伟 are
 * accounts this test doesn't create.
 */
package com.talnotix.hcx.start;

import static org.junit.Assert.*;

import android.app.Activity;

import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.TotalRankingActivity;
import com.pelsaro.ranking.CharmRankingWidget;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import backend.Store;

/** The rankings (TotalRankingActivity, CharmRankingWidget): women by charm, men by fortune. */
@RunWith(AppTestRunner.class)
public class RankingTest {

    @Test
    public void theRankingsListWomenByCharmAndMenByFortune() {
        Store.Account star = App.newUser("榜首女神", 0);
        // The charm of 1000000 is what the test expects to put her in the gold slot, as asserted
        // below.
        star.charm = 1000000;
        Store.Account rich = App.newUser("榜首男神", 1);
        rich.fortune = 1000000;
        App.signIn();
        Activity main = App.launch();

        App.tap(main.findViewById(com.pelsaro.yuanfen.R.id.rl_ranks));
        Activity ranking = App.follow(main);
        assertTrue(ranking instanceof TotalRankingActivity);
        CharmRankingWidget widget = ranking.findViewById(com.bravatro.assemble.R.id.widget);
        // The two fragments load separately, so reading either list before both are non-empty
        // could see an empty one.
        App.waitFor(() -> !widget.femaleFragment.presenter.getRanks2().isEmpty()
                && !widget.maleFragment.presenter.getRanks2().isEmpty());

        assertEquals("榜首女神", widget.femaleFragment.goldNickname.getText().toString());
        assertEquals("魅力值：1000000", widget.femaleFragment.goldCharm.getText().toString());
        List<String> women = App.texts(widget.femaleFragment.getView());
        assertTrue(women.indexOf("小雨") < women.indexOf("晴天"));
        assertFalse(women.contains("阿杰"));

        // Clicking the tab at index 1 must move the pager to page 1, the male list.
        App.click(widget.tabLayout.ym(1));
        assertEquals(1, widget.viewPager.getCurrentItem());
        List<String> men = App.texts(widget.maleFragment.getView());
        // The whole list is the failure message, so a wrong order shows in full.
        assertTrue(men.toString(), men.indexOf("榜首男神") < men.indexOf("阿杰"));
        assertTrue(men.indexOf("阿杰") < men.indexOf("大伟"));
        assertFalse(men.contains("小雨"));
    }
}
