/*
 * Builds a settings screen whose menu list sits in a RecyclerView, guards logout behind a
 * confirmation dialog, and on resume can show a one-time guide overlay pointing at the menu row
 * with a fixed title. getPresenter creates the presenter lazily, and onCreateContent assigns
 * menuList. onAfterCreate uses both without null checks, so both must have run before it; it then
 * attaches the adapter and asks the presenter for menus. onResume, showGuide and onKeyDown share
 * guideOverlay and the "show_guide_charge_setting" preference, which disableGuide clears once the
 * overlay is dismissed.
 */
package com.pelsaro.mysetting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.dialog.ExitLoginDialog;
import com.app.model.protocol.bean.AppMenu;
import com.app.util.SPManager;
import com.app.views.WLinearLayoutManager;
import com.bravatro.pelsaro.view.HintView;

import app.videocall2.CallDialogManager;

import app.ui2.SafeClickListener;

import guide.GuideOverlay;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.BasePresenter;

import settings.MySettingAdapter;
import settings.MySettingPresenter;
import settings.MySettingView;

public class MySettingWidget extends BaseWidget implements MySettingView {

    public MySettingPresenter presenter;

    public RecyclerView menuList;

    /**
     * Handed to GuideOverlay along with the three lists; each holds a single entry, matching the
     * single step started by showStep(0).
     */
    public int[] guideIcons = {R.mipmap.icon_guide_charge_setting};
    public List<View> guideViews = new ArrayList<>();
    public List<HintView.Position> guidePositions = new ArrayList<>();
    public List<Integer> guideIconIds = new ArrayList<>();
    /**
     * Stays null until showGuide first runs; onKeyDown and onResume check isShowing on it before
     * acting.
     */
    public GuideOverlay guideOverlay;

    public MySettingWidget(Context context) {
        super(context);
    }

    public MySettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_Log_out) {
                // When toastIfCallBusy returns true, the click ends here and no logout dialog is
                // opened.
                if (CallDialogManager.getInstance().toastIfCallBusy()) {
                    return;
                }
                ExitLoginDialog dialog = new ExitLoginDialog(getActivity());
                // exitLogin is reached only through this onCancel callback, so the click itself
                // only opens the dialog.
                dialog.setListener(new ExitLoginDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        presenter.exitLogin();
                    }
                });
                dialog.show();
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_Log_out, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Lazily built once; every later call, and the fields read elsewhere in this class, use
        // the same instance.
        if (presenter == null) {
            presenter = new MySettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // The adapter receives the presenter, which is non-null only if getPresenter has already
        // run.
        MySettingAdapter adapter = new MySettingAdapter(presenter);
        menuList.setLayoutManager(new WLinearLayoutManager(getContext()));
        menuList.setAdapter(adapter);

        presenter.loadMenus();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_my_setting);

        // Assigned only here; onAfterCreate, onResume and showGuide dereference it directly.
        menuList = (RecyclerView) findViewById(R.id.rv_menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true on back-key down while the overlay shows keeps super from handling it, so
        // back cannot leave the screen during the guide.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (guideOverlay != null && guideOverlay.isShowing()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Prevents a resume from scheduling a second overlay on top of one already on screen.
        if (guideOverlay != null && guideOverlay.isShowing()) {
            return;
        }

        // All three must hold: shouldHideGuide is false, the user's sex is 0, and the preference
        // is true, which is its default when never written. For example, a first visit with sex 0
        // schedules the guide.
        if (!presenter.shouldHideGuide() && presenter.getUser().getSex() == 0 &&
                SPManager.getInstance().getBoolean("show_guide_charge_setting", true)) {
            // The 1000 ms delay is posted on menuList itself; showGuide then runs on the UI thread
            // after the list has had time to lay out its rows.
            menuList.postDelayed(() -> showGuide(), 1000);
        }
    }

    // Points the guide at the "收费设置" menu item
    public final void showGuide() {
        List<AppMenu> menus = presenter.getUser().getSetting_menus();
        // Stays -1 when no menu has the title; otherwise the first match wins, e.g. titles [A, B,
        // target] give 2. This index into the user's setting_menus is used directly as the
        // RecyclerView position.
        int index = -1;
        for (int i = 0; i < menus.size(); i++) {
            if (TextUtils.equals(menus.get(i).getTitle(), "收费设置")) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }

        // The anchor view is looked up by adapter position on every call; the other lists are
        // filled only once.
        // findViewByPosition gives null for a row that is not laid out, so the guide waits for a
        // later resume in that case.
        View anchor = menuList.getLayoutManager().findViewByPosition(index);
        if (anchor == null) {
            return;
        }
        guideViews.clear();
        guideViews.add(anchor);
        if (guidePositions.size() == 0) {
            guidePositions.add(HintView.Position.LEFT_TOP);
        }
        if (guideIconIds.size() == 0) {
            guideIconIds.add(R.mipmap.icon_guide_chat_charge_finish);
        }

        // A new overlay is built on each call, replacing the previous reference.
        guideOverlay = new GuideOverlay(getActivity(), guideViews, guideIcons, guidePositions, guideIconIds);
        guideOverlay.showStep(0);
        // On dismissal disableGuide writes false, so the preference check in onResume fails on
        // every later resume.
        guideOverlay.setDismissListener(() -> disableGuide());
    }

    public static void disableGuide() {
        SPManager.getInstance().putBoolean("show_guide_charge_setting", false);
    }
}
