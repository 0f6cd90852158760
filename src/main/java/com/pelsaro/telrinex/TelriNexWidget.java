/*
 * Runs an audio-mode waiting screen. onCreateContent inflates the layout and caches the title-bar
 * and scrolling views. getPresenter lazily builds the TelriNexPresenter and the image loader.
 * onAfterCreate fills the bar, shows the user's avatar and asks the presenter to load data. The
 * presenter answers through onTelriNexInfo, which fills the titles and starts the scrolling lines,
 * and through onTelriNexClose. Every path that closes the widget posts an integer event on the
 * EventBus and then calls finish.
 */
package com.pelsaro.telrinex;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.TelriNex;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;
import com.bravatro.pelsaro.view.LoadingTextView;

import app.presenter2.ImageLoadPresenter;
import app.presenter2.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.telrinex.TelriNexView2;
import app.telrinex.TelriNexPresenter;

import app.videocall2.CallDialogManager;

import app.ui2.SafeClickListener;

public class TelriNexWidget extends BaseWidget implements TelriNexView2 {


    public VerticalScrollTextView scrollText;
    public TelriNexPresenter presenter;
    public LoadingTextView titleHint;
    public ImageLoadPresenter imageLoader;
    public ImageView topLeftImage;
    public TextView topCenterText;
    public ImageView topRightImage;
    public String mode;

    public TelriNexWidget(Context context) {
        super(context);
    }

    public TelriNexWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TelriNexWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addViewAction() {
        // The three clickable areas share one SafeClickListener, which tells them apart by view
        // id.
        setViewOnClick(R.id.tv_backend, clickListener);
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.view_top_right, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Both objects are created once and then reused. onAfterCreate and the click handler
        // dereference presenter and imageLoader without null checks, so this method must have run
        // before them.
        if (null == presenter) {
            presenter = new TelriNexPresenter(this);
        }
        if (imageLoader == null) imageLoader = new ImageLoadPresenter(-1);
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Uses the presenter's user and the image loader, and later the title-bar views found in
        // onCreateContent, so both of those setup steps must already have run.
        imageLoader.loadImageCached(presenter.getUser().getAvatar_url(), findViewById(R.id.iv_avatar));
        mode = "audio";
        if (TextUtils.isEmpty(mode)) {
            finish();
            return;
        }
        topCenterText.setText("语音速配");
        topLeftImage.setBackgroundResource(R.mipmap.icon_title_back);
        topRightImage.setBackgroundResource(R.mipmap.icon_history);
        presenter.setMode(mode);
        User mUser = presenter.getUser();
        // Only non-male users see the background-wait button. onTelriNexInfo later sets its state
        // and text for them.
        if (mUser.isMan()){
            setVisibility(R.id.tv_backend, View.GONE);
        } else {
            setVisibility(R.id.tv_backend, View.VISIBLE);
        }
        // Called last, after setMode, so the mode is in place before loading starts.
        presenter.loadData();
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                presenter.sendAction("close");
                EventBus.getDefault().post(6);
                finish();
            } else if (v.getId() == R.id.tv_backend) {
                // When toastIfCallBusy reports a busy call, the click stops here: no wait action
                // is sent, nothing is stored and the widget stays open.
                if (CallDialogManager.getInstance().toastIfCallBusy()) {
                    return;
                }
                presenter.sendAction("wait");
                SPManager.getInstance().putString("back_wait", "1");//记录是否已经点击过挂后台了
                EventBus.getDefault().post(8);
                finish();
            } else if (v.getId() == R.id.view_top_right) {
                // 跳转闪聊历史
                presenter.getRouter().openTelriNexHistory("audio");
            }
        }
    };

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_speed_dating);
        ImageView imgBg = findViewById(R.id.iv_bg);
        scrollText = findViewById(R.id.tv_someone_calling);
        titleHint = findViewById(R.id.tv_title_hint);
        topLeftImage = findViewById(R.id.iv_top_left);
        topCenterText = findViewById(R.id.txt_top_center);
        topRightImage = findViewById(R.id.iv_top_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the handler loop that rotates the lines, so no further ticks are queued after the
        // widget is destroyed.
        scrollText.stopScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key closes the widget. Every key, back included, is still passed on to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(6);
            presenter.sendAction("close");
            EventBus.getDefault().post(6);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTelriNexClose() {
        EventBus.getDefault().post(6);
        finish();
    }

    @Override
    public void onTelriNexInfo(TelriNex info) {
        User mUser = presenter.getUser();
        if (!mUser.isMan()) {
            // A value of 1 shows the button selected with a fixed string resource, and 0 shows it
            // unselected with the server's tip. Any other value leaves the button as onAfterCreate
            // set it.
            if (info.getBackend_wait() == 1) {
                setVisibility(R.id.tv_backend, true);
                setSelected(R.id.tv_backend, true);
                setText(R.id.tv_backend, R.string.speed_backend);
            } else if (info.getBackend_wait() == 0) {
                setVisibility(R.id.tv_backend, true);
                setSelected(R.id.tv_backend, false);
                setText(R.id.tv_backend, info.getBackend_wait_tip());
            }
        }

        setText(R.id.tv_title_tip, info.getTitle());
        setVisibility(R.id.tv_title_tip, true);
        titleHint.setText(info.getSub_title());
        titleHint.startDots();
        // The line list is replaced only when it is non-empty. startScroll then posts a tick that
        // shows the next line at once.
        scrollText.setTextList(info.getContents());
        scrollText.startScroll();
    }
}
