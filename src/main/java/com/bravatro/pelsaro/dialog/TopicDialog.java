/*
 * Shows a dialog of saved quick phrases that a FastWordPresenter drives. The constructor makes the
 * status bar transparent, builds a vertical list and asks the presenter to load phrases. The
 * presenter answers through onReset, which refreshes the list. When a phrase is chosen, it calls
 * showCount with its index, and this dialog closes and hands that phrase's text to the
 * TopicSelectListener. The header buttons open other screens through the presenter's router or
 * close the dialog.
 */
package com.bravatro.pelsaro.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.bravatro.pelsaro.R;

import java.lang.reflect.Field;

import app.chat.dialog.FastWordAdapter;
import app.dialog2.BaseActivityDialog;
import app.ui2.SafeClickListener;
import app.view3.CountView;
import app.presenter.FastWordPresenter;

/**
 * 快捷用语弹窗
 */
public class TopicDialog extends BaseActivityDialog implements CountView {
    /**
     * Receives the picked phrase text. It is optional and checked for null before use.
     */
    public TopicSelectListener selectListener;

    public TopicDialog(Context context) {
        this(context, R.style.dialog);
    }

    public TopicDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_topic);
        Window win = getWindow();
        if (win != null) {
            // The status-bar flags and color apply only from Lollipop on. Older versions keep the
            // theme's bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                win.setStatusBarColor(Color.TRANSPARENT);
                // From Android N on, the hidden DecorView field for the semi-transparent status
                // bar color is set to transparent through reflection. Any failure is ignored and
                // the default tint stays.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        @SuppressLint("PrivateApi") Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // With no item animator, refreshes replace rows without change animations.
        recyclerView.setItemAnimator(null);
        layoutManager = new WLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Adds a 10 dp spacing between list items.
        SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(Util.dip2px(10), 0, 0);
        recyclerView.addItemDecoration(spaceDecoration);
        // The adapter reads phrases through the presenter, so list contents always follow the
        // presenter's current data.
        adapter = new FastWordAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // Loading starts before the click handlers are attached, and results arrive later through
        // onReset.
        refresh();

        findViewById(R.id.view_all).setOnClickListener(clickHandler);
        findViewById(R.id.view_add).setOnClickListener(clickHandler);
        findViewById(R.id.v_close).setOnClickListener(clickHandler);
    }

    public RecyclerView recyclerView;
    public WLinearLayoutManager layoutManager;

    public SafeClickListener clickHandler = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // The add button and view_all (the whole list, whose pick the chat sends) keep the
            // dialog open; v_close and any other id dismiss it.
            int i = v.getId();
            if (i == R.id.view_add) {//新增快捷用语
                presenter.getRouter().openAddCommonWord();
            } else if (i == R.id.view_all) {
                // The dialog stays open while the router opens this screen.
                presenter.getRouter().openJallaVia();
            } else {
                // Any other id, which here means v_close, closes the dialog.
                dismiss();
            }
        }
    };

    public FastWordAdapter adapter;

    @Override
    public void onReset() {
        // An empty result skips the refresh, so rows from an earlier load stay on screen.
        if (presenter.getFastWords().isEmpty()) return;
        adapter.notifyDataSetChanged();
    }


    public void refresh() {
        // Each call asks the presenter for a new phrase list, and results come back through
        // onReset.
        presenter.loadFastWords();
    }

    public void setSelectListener(TopicSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public FastWordPresenter presenter;

    @Override
    public FastWordPresenter getPresenter() {
        // Created on first request and reused, so the adapter and the click handlers share it.
        if (presenter == null)
            presenter = new FastWordPresenter(this);
        return presenter;
    }

    @Override
    public void showCount(int ac) {
        // The dialog closes before the listener runs. The text is looked up by index ac in the
        // presenter's current list.
        dismiss();
        if (selectListener != null)
            selectListener.onTopicSelected(presenter.getFastWord(ac).getContent());
    }

    public interface TopicSelectListener {
        void onTopicSelected(String data);
    }
}
