/*
 * Appends animated dots to its text: startDots captures the current text, then a self-reposting
 * handler message cycles one to three dots each second until stopDots or detaching removes it.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LoadingTextView extends AppCompatTextView {
    public LoadingTextView(Context context) {
        this(context,null);
    }
    public LoadingTextView(Context context, AttributeSet attrs) {
        // Uses the platform text view style by default, so it looks like a plain text view.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        //defStyleAttr default indicate using textView style
        super(context, attrs, defStyleAttr);
    }

    public Handler dotHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {
            // For example, tick 4 gives 4 % 3 = 1, so two dots are shown.
            int tp = tickCount % 3;
            if (tp == 0) {
                // 0-1-2
                setText(baseText + ".");
            } else if (tp == 1) {
                setText(baseText + "..");
            } else if (tp == 2) {
                setText(baseText + "...");
            }
            tickCount++;
            // 每隔1000ms更新一次
            dotHandler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    public void stopDots() {
        dotHandler.removeMessages(1);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending message on detach stops the reposting loop from updating a view
        // that is off screen.
        dotHandler.removeMessages(1);
    }
    public String baseText;
    public int tickCount = 0;

    /**
     * 开始加载动态圆点
     *
     */
    public void startDots() {
        // 最开始传入的字符串
        stopDots();
        baseText = getText().toString();
        // tickCount is not reset here, so a restart continues the dot cycle from where it stopped.
        dotHandler.sendEmptyMessage(1);
    }

}
