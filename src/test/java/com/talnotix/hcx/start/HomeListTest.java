/*
 * Checks the home tab's two list pages against orderings the backend computes. Each test adds
 * accounts, signs in and launches the main activity, then reaches the home fragment by its tag. It
 * reads list rows as text and compares their leading nickname. Paging is driven the way a finger
 * does it, scrolling to the last row and pushing the refresh layout up, 20 rows a page. The nearby
 * page is checked for its city order, its missing-permission prompt and the request that prompt
 * fires, and the video speed tile must start its activity.
 */
package com.talnotix.hcx.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.assemble.activity.VideoSpeedActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.recommend.RecommendFragment;
import app.yuanfen.YuanFenTabFragment;
import backend.Backend;
import backend.StartApi;
import backend.Store;

/** The home tab (缘分): its list pages 推荐 and 附近, with the users the stand-in holds. */
@RunWith(AppTestRunner.class)
public class HomeListTest {

    private static YuanFenTabFragment home(Activity main) {
        // Fails early if the launch did not end on the main activity, since only that activity
        // holds the fragment tagged home.
        assertTrue(main instanceof MainActivity);
        return (YuanFenTabFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("home");
    }

    @Test
    public void theFateListShowsTheStandInsUsers() {
        // The suffix, from 0 to 999, makes repeated runs in one store likely to add differently
        // named users.
        App.newUser("甜甜" + System.nanoTime() % 1000, 0);
        Store.Account me = App.signIn();
        YuanFenTabFragment home = home(App.launch());

        // the first page of 推荐 from the stand-in's store now (the suite's other users too): the other sex first
        List<Store.Account> others = StartApi.recommended(Backend.get().store, me);
        // The expected first page holds at most 20 users in recommended order. With 7 others it is
        // all 7; with 30 it is the first 20.
        List<Store.Account> firstPage = others.subList(0, Math.min(others.size(), 20));
        List<String> rows = App.rows(home.onlineFragment.recyclerView);
        // The recommended order must put 小雨 first, and her row reads nickname, age and city.
        assertTrue(rows.get(0), rows.get(0).startsWith("小雨 23岁 成都"));
        assertEquals(firstPage.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // A row must start with the nickname and then a space, so 甜甜1 cannot match a row of
            // 甜甜12.
            assertTrue(rows.get(i), rows.get(i).startsWith(firstPage.get(i).nickname + " "));
        }
        assertEquals(View.GONE, home.onlineFragment.getView().findViewById(com.pelsaro.recommend.R.id.tv_empty).getVisibility());
    }

    @Test
    public void pushingPastTheEndOfTheFateListLoadsTheRowsLeft() {
        Store.Account me = App.signIn();
        // Adds users until more than 20 others exist, so a second page is needed. Each name takes
        // the current account count, which keeps the names apart.
        while (Backend.get().store.others(me).size() <= 20) {
            App.newUser("远方" + Backend.get().store.accounts.size(), 0);
        }
        int all = Backend.get().store.others(me).size();
        RecommendFragment list = home(App.launch()).onlineFragment;
        assertEquals(20, list.recyclerView.getAdapter().getItemCount());

        // a finger scrolls to the last row and pushes on past it, page after page, and once more at the end
        for (int page = 2; page <= (all + 19) / 20 + 1; page++) {
            // Pages run from 2 to the page count plus one. With all = 45, (45+19)/20 = 3, so pages
            // 2, 3 and 4 are pushed and the expected counts are 40, 45 and 45. The last push, past
            // the end, must add nothing.
            list.recyclerView.scrollToPosition(list.recyclerView.getAdapter().getItemCount() - 1);
            App.settle();
            App.pushUp(list.smartRefreshLayout);
            App.settle();
            assertEquals(Math.min(all, page * 20), list.recyclerView.getAdapter().getItemCount());
        }
        // each user once: the pages follow on from the first
        List<String> rows = App.rows(list.recyclerView);
        // Every other account must appear in some row, which shows the later pages follow on from
        // the first.
        for (Store.Account a : Backend.get().store.others(me)) {
            assertTrue(a.nickname, rows.stream().anyMatch(row -> row.startsWith(a.nickname + " ")));
        }
    }

    @Test
    public void aUserWithoutAgeOrCityShowsNoOtherUsersPlaceInTheFateList() {
        Store.Account me = App.signIn(App.newUser("阿默", 1));
        for (int i = 0; i < 12; i++) {
            App.newUser("近邻" + i, 0);
        }
        // Age and city are blanked after she is created, so her row has nothing to put in its
        // location text.
        Store.Account quiet = App.newUser("无名氏", 0);
        quiet.age = "";
        quiet.city = "";
        RecommendFragment list = home(App.launch()).onlineFragment;

        // a finger scrolls down the list, page after page, to her row: it shows a row used before
        View row = App.row(list.recyclerView, "无名氏");
        // Pushes at most 50 more pages, stopping as soon as her row is on screen.
        for (int page = 0; row == null && page < 50; page++) {
            list.recyclerView.scrollToPosition(list.recyclerView.getAdapter().getItemCount() - 1);
            App.settle();
            App.pushUp(list.smartRefreshLayout);
            App.settle();
            row = App.row(list.recyclerView, "无名氏");
        }
        // Her location text must be empty rather than still showing the place of the user this
        // recycled row displayed before.
        assertEquals("", ((android.widget.TextView) row.findViewById(com.pelsaro.recommend.R.id.tv_location)).getText().toString());
    }

    @Test
    public void theNearbyListShowsPeopleOfTheUsersCityFirst() {
        Store.Account me = App.newUser("扎西", 1);
        me.city = "拉萨";
        Store.Account neighbour = App.newUser("卓玛", 0);
        // Both accounts share the city 拉萨, set before sign-in, so the nearby order puts her first.
        neighbour.city = "拉萨";
        App.signIn(me);
        YuanFenTabFragment home = home(App.launch());

        App.click(home.tabLayout.ym(1));
        // After the click the nearby list loads asynchronously; the pager must stand at index 1
        // and her row must read 卓玛, 25 and 拉萨.
        App.waitFor(() -> home.nearbyFragment.recyclerView.getAdapter().getItemCount() > 0);

        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue(App.rows(home.nearbyFragment.recyclerView).get(0).startsWith("卓玛 25岁 拉萨"));
    }

    @Test
    public void withoutLocationTheNearbyListAsksForIt() {
        App.signIn();
        Activity main = App.launch();
        // Permissions are denied after launch but before the nearby page is first shown, so that
        // page finds no location permission when it appears.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        YuanFenTabFragment home = home(main);
        home.viewPager.setCurrentItem(1);
        App.settle();
        View ask = home.nearbyFragment.getView().findViewById(com.pelsaro.nearby.R.id.ll_location_no_permission);
        assertEquals(View.VISIBLE, ask.getVisibility());

        App.click(home.nearbyFragment.getView().findViewById(com.pelsaro.nearby.R.id.tv_start_location));
        // The prompt's button must ask the system, and the last request recorded on the main
        // activity must include fine location.
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void theVideoSpeedTileOpensVideoSpeedDating() {
        App.signIn();
        Activity main = App.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);

        App.tapText(main.getWindow().getDecorView(), "视频速配");

        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        // The start may be recorded on the activity or on the application, so the application is
        // checked when the activity has none.
        if (next == null) {
            next = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(VideoSpeedActivity.class.getName(), next.getComponent().getClassName());
    }
}
