/*
 * Offers a choice among three options, backed by a presenter. The constructor wires the views,
 * preselects the third option and asks the presenter to load data, which comes back through
 * showChatSpeed. That callback fills up to five avatars, the price text and the three option
 * labels. When a nonzero countdown arrives, it hides the main button and runs a one-second timer
 * that restores the button at the end. selectedOption holds the index from 0 to 2 that the main
 * button sends to the presenter and that the edit-accept link uses to pick an option's number;
 * dismiss cancels any running timer.
 */
package com.app.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.protocol.ChatSpeedP;

import app.dialog2.BaseActivityDialog;
import app.dialog2.JallaLixDialog2;
import app.presenter2.ChatSpeedPresenter;
import app.presenter2.ImageLoadPresenter;
import app.ui2.SafeClickListener;
import app.view2.ChatSpeedView;

public class ChatTelriNexDialog extends BaseActivityDialog implements ChatSpeedView {

    public AnsenTextView telriNexButton;// 速配按钮
    public AnsenTextView optionOneText;    // 选项1
    public AnsenTextView optionTwoText;    // 选项2
    public AnsenTextView optionThreeText;  // 选项3
    public AnsenTextView countdownText;    // 冷却倒计时文本
    public AnsenTextView editAcceptText;   // 编辑加入提示
    public AnsenTextView titleText;        // 标题

    /**
     * Set only while a cooldown is running; dismiss cancels it and sets it back to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Cooldown length in seconds as received; it is multiplied by 1000 to get the timer's
     * milliseconds.
     */
    public int countdown;          // 倒计时
    public ChatSpeedPresenter presenter;
    public ImageLoadPresenter imageLoader;
    /**
     * Index into the options list; the default of 2 matches the third label being selected in the
     * constructor, and the two must stay in step.
     */
    public int selectedOption = 2; // 当前选择的选项，默认为第三个

    public TextView diamondsText;  // 钻石文本
    public AnsenImageView avatarView1;
    public AnsenImageView avatarView2;
    public AnsenImageView avatarView3;
    public AnsenImageView avatarView4;
    public AnsenImageView avatarView5;

    public ChatTelriNexDialog(Context context) {
        // The two-arg constructor body, including its loadChatSpeed call, runs in full before
        // presenter and imageLoader are assigned here.
        this(context, R.style.base_dialog);
        presenter = getPresenter();
        imageLoader = new ImageLoadPresenter(-1);
    }

    public ChatTelriNexDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_chat_speed_dating);

        setCanceledOnTouchOutside(false);
        avatarView1 = findViewById(R.id.iv_avatar1);
        avatarView2 = findViewById(R.id.iv_avatar2);
        avatarView3 = findViewById(R.id.iv_avatar3);
        avatarView4 = findViewById(R.id.iv_avatar4);
        avatarView5 = findViewById(R.id.iv_avatar5);
        diamondsText = findViewById(R.id.tv_diamonds_number);   // 钻石数量
        countdownText = findViewById(R.id.tv_daojishi);         // 冷却倒计时文本
        optionOneText = findViewById(R.id.tv_one_option);       // 选项1
        optionTwoText = findViewById(R.id.tv_two_option);       // 选项2
        optionThreeText = findViewById(R.id.tv_three_option);   // 选项3
        telriNexButton = findViewById(R.id.tv_speed_dating); // 速配按钮
        editAcceptText = findViewById(R.id.tv_edit_accect);     // 编辑加入提示
        titleText = findViewById(R.id.tv_title);                // 标题
        // The title's selected state reflects whether the current user's sex value is 0.
        titleText.setSelected(presenter.getCurrentUser().getSex() == 0);

        RelativeLayout iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(clickListener);
        telriNexButton.setOnClickListener(clickListener);
        optionOneText.setOnClickListener(clickListener);
        optionTwoText.setOnClickListener(clickListener);
        optionThreeText.setOnClickListener(clickListener);
        editAcceptText.setOnClickListener(clickListener);

        // 选择第三个选项
        optionThreeText.setSelected(true);

        // Results come back through showChatSpeed, which this class implements for ChatSpeedView.
        presenter.loadChatSpeed();
    }

    // 点击监听器
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_speed_dating) { // 速配按钮点击事件

                // Dismissing first also cancels any cooldown timer before the chosen index is
                // sent.
                dismiss();

                // 开始速配
                presenter.sendOption(selectedOption);

            } else if (viewId == R.id.iv_close) { // 关闭弹窗
                dismiss();

            } else if (viewId == R.id.tv_one_option) { // 选项1点击事件
                // Each option click selects exactly one of the three labels and records its index,
                // so selectedOption always names the highlighted label.
                optionOneText.setSelected(true);
                optionTwoText.setSelected(false);
                optionThreeText.setSelected(false);
                selectedOption = 0;
            } else if (viewId == R.id.tv_two_option) { // 选项2点击事件
                optionOneText.setSelected(false);
                optionTwoText.setSelected(true);
                optionThreeText.setSelected(false);
                selectedOption = 1;

            } else if (viewId == R.id.tv_three_option) { // 选项3点击事件
                optionOneText.setSelected(false);
                optionTwoText.setSelected(false);
                optionThreeText.setSelected(true);
                selectedOption = 2;

            } else if (viewId == R.id.tv_edit_accect) { // 编辑加入提示点击事件
                // editAcceptText is selected while a cooldown runs (see showChatSpeed), so taps
                // are ignored then. Otherwise this needs loaded data with an option at
                // selectedOption to read its number.
                if (!editAcceptText.isSelected()) {
                    dismiss();
                    new JallaLixDialog2(getContext(), presenter.getChatSpeed().getOptions().get(selectedOption).getNum()).show();
                }
            }
        }
    };

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showChatSpeed(ChatSpeedP chatSpeedP) {
        // Returns without touching any view when the data or its avatar list is null or empty, so
        // price, options and countdown keep their layout defaults.
        if (chatSpeedP == null || chatSpeedP.getAvatars() == null || chatSpeedP.getAvatars().size() == 0) {
            return;
        }

        // Avatars fill the slots in order; for example, three avatars fill avatarView1 to
        // avatarView3 and leave 4 and 5 unchanged, while entries after the fifth are ignored.
        imageLoader.loadImageCached(chatSpeedP.getAvatars().get(0), avatarView1);
        if (chatSpeedP.getAvatars().size() > 1) {
            imageLoader.loadImageCached(chatSpeedP.getAvatars().get(1), avatarView2);
        }
        if (chatSpeedP.getAvatars().size() > 2) {
            imageLoader.loadImageCached(chatSpeedP.getAvatars().get(2), avatarView3);
        }
        if (chatSpeedP.getAvatars().size() > 3) {
            imageLoader.loadImageCached(chatSpeedP.getAvatars().get(3), avatarView4);
        }
        if (chatSpeedP.getAvatars().size() > 4) {
            imageLoader.loadImageCached(chatSpeedP.getAvatars().get(4), avatarView5);
        }

        // The price is shown only for non-null, non-empty text; otherwise it is hidden entirely.
        if (chatSpeedP.getPrice_text() != null && !chatSpeedP.getPrice_text().isEmpty()) {
            diamondsText.setVisibility(View.VISIBLE);
            diamondsText.setText(chatSpeedP.getPrice_text());
        } else {
            diamondsText.setVisibility(View.GONE);
        }

        // 设置选项数据
        editAcceptText.setVisibility(View.GONE);

        // Assumes at least three options; a shorter list throws IndexOutOfBoundsException here.
        optionOneText.setText(chatSpeedP.getOptions().get(0).getNum_text());
        optionTwoText.setText(chatSpeedP.getOptions().get(1).getNum_text());
        optionThreeText.setText(chatSpeedP.getOptions().get(2).getNum_text());

        // A nonzero countdown means a cooldown is in progress: the main button is hidden and the
        // edit-accept link is disabled through its selected state.
        if (chatSpeedP.getCountdown() != 0) { // 冷却中

            telriNexButton.setVisibility(View.GONE);
            countdownText.setVisibility(View.VISIBLE);
            editAcceptText.setSelected(true);
            countdown = chatSpeedP.getCountdown();

            String timeText = formatCountdown(countdown);
            // The label is filled right away rather than waiting for the timer's first tick.
            countdownText.setText("冷却时间恢复中：" + timeText);
            countDownTimer = null;
            // For example, countdown 90 gives a 90000 ms timer ticking every 1000 ms. A tick with
            // 75400 ms left becomes 75 seconds and shows "01:15".
            countDownTimer = new CountDownTimer(countdown * 1000, 1000L) {
                @Override
                public void onFinish() {
                    // Finishing undoes the cooldown state, producing the same state as the
                    // no-cooldown branch below.
                    telriNexButton.setVisibility(View.VISIBLE);
                    countdownText.setVisibility(View.GONE);
                    editAcceptText.setSelected(false);
                }

                @Override
                public void onTick(long millisUntilFinished) {

                    String timeText = formatCountdown((int) (millisUntilFinished / 1000L));
                    countdownText.setText("冷却时间恢复中："+timeText);
                }
            };
            countDownTimer.start();
        } else {

            // With no cooldown, the button is visible and the edit-accept link responds to taps.
            telriNexButton.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.GONE);
            editAcceptText.setSelected(false);
        }
    }

    @Override
    public ChatSpeedPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChatSpeedPresenter(this);
        }
        return presenter;
    }

    // 格式化为“分:秒”，超过一小时时只显示不足一小时的部分
    public String formatCountdown(int totalSeconds) {
        // Up to 3600 seconds this is plain minutes and seconds, for example 125 gives "02:05".
        // Above 3600, only the remainder after whole hours is split, and only when that remainder
        // is over 60, so 3725 has remainder 125 and also gives "02:05".
        int minutes = 0;
        int seconds = totalSeconds % (60 * 60);
        String timeText = "";
        if (totalSeconds > 60 * 60) {
            if (seconds != 0) {
                if (seconds > 60) {
                    minutes = seconds / 60;
                    seconds = seconds % 60;
                    if (seconds == 0) {
                        seconds = 0;
                    }
                }
            } else {
                seconds = 0;
            }
        } else {
            minutes = totalSeconds / 60;
            seconds = totalSeconds % 60;
            if (seconds == 0) {
                seconds = 0;
            }
        }
        // Pads each part below 10 with a leading zero; exactly 3600 takes the lower branch and
        // gives "60:00".
        timeText = (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        return timeText;
    }
}
