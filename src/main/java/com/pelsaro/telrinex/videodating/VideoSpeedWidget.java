/*
 * Screen for starting and stopping a video speed match. Taps send commands to VideoSpeedPresenter,
 * and the presenter reports back through onSpeedLoaded, onSpeedStopped and onSpeedReset. The
 * button label shows which command a tap will send.
 */
package com.pelsaro.telrinex.videodating;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.TelriNex;
import com.pelsaro.telrinex.R;

import org.greenrobot.eventbus.EventBus;

import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;
import videospeed.VideoSpeedPresenter;
import videospeed.VideoSpeedView;

/**
 * 视频闪约：标题、提示和滚动文案，开始/停止闪约，返回即离开闪约。
 */
public class VideoSpeedWidget extends BaseWidget implements VideoSpeedView {

    public VideoSpeedPresenter presenter;

    public VideoSpeedWidget(Context context) {
        super(context);
    }

    public VideoSpeedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSpeedWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new VideoSpeedPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_video_speed);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.tv_speed, clickListener);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        setText(R.id.txt_top_center, "视频闪约");
        // The title and tips stay as the layout shows them until loadData answers through
        // onSpeedLoaded.
        presenter.loadData();
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                // Back first tells the presenter to close and posts the event before finishing, so
                // leaving the screen also ends the match.
                presenter.sendCommand("close");
                EventBus.getDefault().post(6);
                finish();
            } else if (v.getId() == R.id.tv_speed) {
                // The presenter's state, not the label, decides which command a tap sends.
                if (presenter.isSpeeding()) {
                    presenter.sendCommand("stop");
                } else {
                    presenter.sendCommand("start");
                    // Starting updates the label at once; after a stop the label goes back only
                    // when the presenter calls onSpeedStopped.
                    setText(R.id.tv_speed, "停止闪约");
                }
            }
        }
    };

    @Override
    public void onSpeedLoaded() {
        TelriNex info = presenter.getTelriNex();
        // Without loaded data the layout's default texts stay.
        if (info == null) {
            return;
        }
        setText(R.id.tv_title_tip, info.getTitle());
        // An empty subtitle keeps the text the layout already shows.
        if (!TextUtils.isEmpty(info.getSub_title())) {
            setText(R.id.tv_content, info.getSub_title());
        }
    }

    @Override
    public void onSpeedStopped() {
        setText(R.id.tv_speed, "开始闪约");
    }

    @Override
    public void onSpeedReset() {
        setText(R.id.tv_speed, "开始闪约");
    }
}
