/*
 * A bottom sheet for beauty settings that holds a horizontal tab list and a seek bar, both wired
 * to one BeautySettingsPresenter. When the user drags the seek bar, the value goes to the
 * presenter. The presenter reports back through the MediaControlView methods: setSize applies
 * beauty values to the video engine, and setVolume moves the seek bar.
 */
package com.app.calldialog.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BeautyTabAdapter;
import app.call.ui.BeautySettingsPresenter;
import com.app.calldialog.R;
import com.warkiz.widget.IndicatorSeekBar;
import app.dialog2.BaseActivityDialog;
import app.rechargeDialog.MediaControlView;
import app.presenter2.BasePresenter;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import app.videocall.VideoEngineManager;

public class BeautyOptionsDialog extends BaseActivityDialog implements MediaControlView {

    public RecyclerView tabRecycler;
    public IndicatorSeekBar seekBar;//设置条

    public BeautyOptionsDialog(@NonNull Context context) {
        this(context, R.style.base_dialog);
    }

    public BeautyOptionsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_beauty_options);
        Window window = getWindow();
        // The dialog is anchored to the bottom at full width with no dimming, so the video behind
        // it stays fully visible.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0;
        window.setAttributes(params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        tabRecycler = findViewById(R.id.recycleview_tab);
        tabRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // presenter is read here with no null check, so it must already exist when the super
        // constructor returns; the field has no initializer that would reset it afterwards.
        tabRecycler.setAdapter(new BeautyTabAdapter(context, presenter));
        seekBar = findViewById(R.id.seekbar);
        // The bar starts at the presenter's current value, not at the layout default.
        seekBar.setProgress(presenter.getCurrentValue());
        seekBar.setOnSeekChangeListener(seekChangeListener);
    }

    @Override
    public void setSize(int beautyLevel, int bright, int beautySkin) {
        // Hands the three values straight to the shared video engine, so they take effect on the
        // live call.
        VideoEngineManager.getInstance().setBeautyEffect(beautyLevel, bright, beautySkin);
    }

    @Override
    public void setVolume(float progress) {
        // Moves the bar when the presenter asks. onSeeking forwards only changes flagged as coming
        // from the user.
        seekBar.setProgress(progress);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new BeautySettingsPresenter(this);
        }
        return presenter;
    }

    public BeautySettingsPresenter presenter;

    public OnSeekChangeListener seekChangeListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            if (seekParams == null) {
                return;
            }
            // Filtering on isFromUser keeps the presenter's own setVolume updates from being sent
            // back to it.
            if (seekParams.isFromUser) {
                presenter.updateCurrentValue(seekParams.progress);
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

        }
    };
}
