/*
 * Walks through the edit page's rows, opened by their position in its list, and checks what the
 * account holds after saving and what the user page shows. Each sub-page is followed from the edit
 * page and closed with back, which passes its result to the edit page. save then taps the complete
 * button and waits for the page to finish. find walks a view tree depth first to reach the height
 * picker's NumberPicker.
 */
package com.talnotix.hcx.profile;

import static com.talnotix.hcx.profile.ProfileSteps.back;
import static com.talnotix.hcx.profile.ProfileSteps.editRows;
import static com.talnotix.hcx.profile.ProfileSteps.openUrl;
import static com.talnotix.hcx.profile.ProfileSteps.row;
import static com.talnotix.hcx.profile.ProfileSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.assemble.R;
import com.bravatro.assemble.activity.EditInfoActivity;
import com.talnotix.hcx.App;
import com.talnotix.hcx.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.Arrays;

import backend.Store;

/** Editing one's profile: the edit page and its sub-pages; what is saved is on the user's page. */
@RunWith(AppTestRunner.class)
public class EditProfileTest {

    /**
     * Adapter positions of the edit page's rows; any change to the page's row order means changing
     * these too.
     */
    static final int NICKNAME = 5, HEIGHT = 7, HOMETOWN = 9, OCCUPATION = 10, MONOLOGUE = 14, TAGS = 16;

    /** Saves the edit page (its complete button) and waits until the stand-in has the edit. */
    static void save(Activity edit) {
        // The edit page finishing after the complete button marks the end of the save, so the
        // account can be read right after save returns.
        App.click(edit.findViewById(R.id.tv_complete));
        App.waitFor(edit::isFinishing);
    }

    @Test
    public void newNicknameIsSavedAndShownOnOnesPage() {
        Store.Account me = App.signIn(App.newUser("旧名字", 1));
        Activity page = ProfileSteps.userPage(me.id);
        // Here the edit page is reached from the user page's edit button rather than the router,
        // so back can return to that user page.
        App.click(page.findViewById(R.id.tv_editinfo));
        Activity edit = App.follow(page);
        row(editRows(edit), NICKNAME);
        Activity nickname = App.follow(edit);
        assertTrue(shown(nickname).contains("旧名字"));

        // The spaces around the name are gone by the time it is saved, as the check after save
        // shows.
        App.type(nickname, R.id.et_nickname, " 新名字 ");
        App.click(nickname.findViewById(R.id.tv_complete));
        back(edit, nickname);
        assertTrue(shown(edit).contains("新名字"));
        save(edit);

        assertEquals("新名字", me.nickname);
        back(page, edit);
        // The resumed user page is polled until the new name shows.
        App.waitFor(() -> shown(page).contains("新名字"));
    }

    @Test
    public void emptyNicknameIsRefused() {
        Store.Account me = App.signIn(App.newUser("小明", 1));
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), NICKNAME);
        Activity nickname = App.follow(edit);

        // Spaces alone count as an empty name and are refused with 昵称不能为空.
        App.type(nickname, R.id.et_nickname, "   ");
        App.click(nickname.findViewById(R.id.tv_complete));
        back(edit, nickname);
        // Runs the main looper's tasks that fall due within 200 ms before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("昵称不能为空", App.toast());
        // A refused name leaves the old one, both on the edit page and in the account after save.
        assertTrue(shown(edit).contains("小明"));
        save(edit);

        assertEquals("小明", me.nickname);
    }

    @Test
    public void occupationIsChosenFromTheServersJobs() {
        Store.Account me = App.signIn();
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), OCCUPATION);
        Activity occupation = App.follow(edit);

        // Main-job row 2 brings 教师 into the shown jobs, and sub-job row 0 picks it.
        row(occupation.findViewById(R.id.recyclerview_mainjob), 2);
        assertTrue(shown(occupation).contains("教师"));
        row(occupation.findViewById(R.id.recyclerview_subjob), 0);
        back(edit, occupation);
        save(edit);

        assertEquals("教师", me.profile.occupation);
    }

    @Test
    public void chosenTagsAreSavedAndShownOnOnesPage() {
        Store.Account me = App.signIn();
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), TAGS);
        Activity tags = App.follow(edit);
        RecyclerView list = tags.findViewById(R.id.recyclerview);

        // Tag rows 1 and 4 are tapped, and the saved list keeps that order: 吃货, then 电影迷.
        App.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content));
        App.click(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_content));
        // The top-right button confirms the tags chosen; back then passes them to the edit page.
        App.click(tags.findViewById(R.id.btn_top_right));
        back(edit, tags);
        save(edit);

        assertEquals(Arrays.asList("吃货", "电影迷"), me.profile.tags);
        Activity page = ProfileSteps.userPage(me.id);
        // The user page shows the tags joined by a space, in the saved order.
        App.waitFor(() -> shown(page).contains("吃货 电影迷"));
    }

    @Test
    public void monologueIsSavedAndShownOnOnesPage() {
        Store.Account me = App.signIn();
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), MONOLOGUE);
        Activity monologue = App.follow(edit);

        App.type(monologue, R.id.et_monologue, "想找个一起爬山的人");
        // On this page, tv_determine confirms the text instead of a complete button.
        App.click(monologue.findViewById(R.id.tv_determine));
        back(edit, monologue);
        save(edit);

        assertEquals("想找个一起爬山的人", me.monologue);
        Activity page = ProfileSteps.userPage(me.id);
        App.waitFor(() -> shown(page).contains("想找个一起爬山的人"));
    }
    @Test
    public void heightIsPickedFromTheServersValuesAndSaved() {
        Store.Account me = App.signIn();
        Activity edit = openUrl("app://users/edit_profile");
        row(editRows(edit), HEIGHT);
        // The height row opens a dialog on the edit page rather than a new page, so there is no
        // follow or back.
        android.app.Dialog picker = App.dialog();
        android.widget.NumberPicker wheel = find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class);
        // The first displayed value is 150cm; the check after confirming expects wheel value 30 to
        // show as 180cm.
        assertEquals("150cm", wheel.getDisplayedValues()[0]);

        wheel.setValue(30);
        App.clickText(picker.getWindow().getDecorView(), "确定");
        // The edit page shows the picked height before it is saved.
        assertTrue(shown(edit).contains("180cm"));
        save(edit);

        assertEquals("180cm", me.profile.height);
        Activity page = ProfileSteps.userPage(me.id);
        App.waitFor(() -> shown(page).contains("180cm"));
    }

    @Test
    public void hometownIsPickedFromTheServersPlacesAndSaved() {
        Store.Account me = App.newUser("无家乡", 0);
        // An empty city makes the hometown row read 所在地 未设置 before anything is picked.
        me.city = "";
        App.signIn(me);
        Activity edit = openUrl("app://users/edit_profile");
        assertEquals("所在地 未设置", App.rows(editRows(edit)).get(HOMETOWN));
        row(editRows(edit), HOMETOWN);
        // The place dialog does not show at once, so the test waits until App.dialog returns one.
        App.waitFor(() -> App.dialog() != null);

        // Confirming without turning the wheels keeps the first place offered, which the row then
        // shows as 四川 成都.
        App.clickText(App.dialog().getWindow().getDecorView(), "确定");
        assertEquals("所在地 四川 成都", App.rows(editRows(edit)).get(HOMETOWN));
        save(edit);

        // The province is saved on the profile, but the city on the account itself.
        assertEquals("四川", me.profile.province);
        assertEquals("成都", me.city);
    }

    /** The first view of the type under the root. */
    static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
        // Pre-order and depth first: the root is checked before its children, so the first match
        // in child order is returned.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Null when no view under the root is of the type.
        return null;
    }
}
