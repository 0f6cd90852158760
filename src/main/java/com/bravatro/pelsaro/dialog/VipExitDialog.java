/*
 * Shows a non-cancelable retention dialog whose artwork comes from a ClosePopup: either an SVGA
 * animation or a cached static image, plus an optional top icon and HTML content. After
 * construction, bindProducts picks a product with a countdown. If it finds one, it shows the time
 * row and runs a one-second CountDownTimer that writes HH:MM:SS text and records the seconds left.
 * Confirm and cancel both dismiss the dialog, which stops the timer, and then report to the
 * ConfirmListener; confirm passes the last recorded seconds and the chosen product index.
 */
package com.bravatro.pelsaro.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.app.model.protocol.bean.ClosePopup;
import com.app.model.protocol.bean.Product;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.views.HtmlTextView;
import com.bravatro.pelsaro.R;

import java.util.List;

import app.dialog2.BaseActivityDialog;
import app.presenter2.ImageLoadPresenter;

/**
 *VIP挽留弹框
 */
public class VipExitDialog extends BaseActivityDialog {

    public final HtmlTextView contentText;
    public final AnsenImageView centerImage;
    public final AnsenImageView topImage;

    /**
     * Seconds left as of the last tick. It stays 0 if no countdown runs, and it is the value
     * onConfirm receives.
     */
    public int remainSeconds = 0;
    public ImageLoadPresenter imageLoader;
    public ConfirmListener listener;
    public CountDownTimer timer;
    public TextView timeText;
    /**
     * Index of the product whose countdown is shown, or -1 when bindProducts found none.
     */
    public int selectedIndex = -1;

    public VipExitDialog(Context context, ClosePopup closePopup) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_recharge_vip_exit);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        imageLoader = new ImageLoadPresenter(-1);
        centerImage = (AnsenImageView) findViewById(R.id.iv_center);
        topImage = (AnsenImageView) findViewById(R.id.iv_top);
        contentText = (HtmlTextView) findViewById(R.id.tv_content);
        timeText = (TextView) findViewById(R.id.tv_time);
        SVGAImageView svgaImage = (SVGAImageView) findViewById(R.id.svga_vip_exit);
        ViewGroup.LayoutParams lp = svgaImage.getLayoutParams();
        lp.width = DisplayHelper.dp2px(400);
        lp.height = DisplayHelper.dp2px(90);
        svgaImage.setLayoutParams(lp);

        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);

        // One view shows the icon. In the SVGA case the static view is set to INVISIBLE rather
        // than GONE, so it still takes up its layout space.
        if(closePopup.isSvga()){
            svgaImage.loadFromUrl(closePopup.getIcon_url());
            svgaImage.setVisibility(View.VISIBLE);
            setViewVisibility(centerImage,View.INVISIBLE);
        }else{
            imageLoader.loadImageCached(closePopup.getIcon_url(),centerImage);
            centerImage.setVisibility(View.VISIBLE);
            svgaImage.setVisibility(View.GONE);
        }
        // The top icon and the content are set only when present; otherwise the layout's defaults
        // stay.
        if(!TextUtils.isEmpty(closePopup.getTop_icon_url())){
            imageLoader.loadImageCached(closePopup.getTop_icon_url(),topImage);
        }

        if(!TextUtils.isEmpty(closePopup.getContent())){
            contentText.setHtmlText(closePopup.getContent());
        }
    }


    public interface ConfirmListener{
        void onConfirm(int seconds, int selectedIndex);
        void onCancel();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is called without a null check here, so setListener must be called
            // before confirm can be tapped. Dismissing first stops the timer, which freezes
            // remainSeconds at the value passed on.
            if(v.getId()==com.app.base.R.id.tv_confirm){
                dismiss();
                listener.onConfirm(remainSeconds,selectedIndex);
            }else if(v.getId()==com.app.base.R.id.tv_cancel){
                dismiss();
                if(listener!=null)
                    listener.onCancel();
            }
        }
    };


    @Override
    public synchronized void dismiss() {
        super.dismiss();
        cancelTimer();
    }

    /**
     * Writes the starting text at once so the row is not blank before the first tick.
     */
    public final void startCountdown(int totalSeconds, TextView timeText) {
        // 设置初始值
        timeText.setText(formatTime(totalSeconds));
        timer = null;
        timer = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before the division, so the result
                // truncates down; for example, 59,400 ms gives 59 seconds.
                int seconds = (int) millisUntilFinished / 1000;
                String time = formatTime(seconds);
                timeText.setText(time);
                remainSeconds = seconds;
            }

            @Override
            public void onFinish() {
                // Clears the time text but leaves remainSeconds at its last tick value.
                timeText.setText("");
            }
        };
        timer.start(); // 开始计时
    }

    /**
     * Splits seconds into hours, minutes and seconds and pads any part below 10 with one zero. For
     * example, 3725 gives 1 hour with 125 left, then 2 minutes 5 seconds, so "01:02:05"; 3630
     * takes the under-60 branch and gives "01:00:30"; 125 gives "00:02:05".
     */
    public String formatTime(int totalSeconds1) {
        int hours = 0, minutes = 0, seconds = 0;
        if (totalSeconds1 >= 3600) {
            hours = totalSeconds1 / 3600;
            int remainingSeconds = totalSeconds1 % 3600;
            if (remainingSeconds != 0) {
                if (remainingSeconds >= 60) {
                    minutes = remainingSeconds / 60;
                    seconds = remainingSeconds % 60;
                    if (seconds == 0)
                        seconds = 0;
                }else {
                    minutes = 0;
                    seconds = remainingSeconds;
                }
            }
        }else {
            minutes = totalSeconds1 / 60;
            seconds = totalSeconds1 % 60;

            if (seconds == 0)
                seconds = 0;
        }

        return (hours<10?("0"+hours):hours)+":"+(minutes<10?("0"+minutes):minutes)+":"+(seconds<10?("0"+seconds):seconds);
    }

    public void bindProducts(List<Product> products) {
        // Each match overwrites the index, so the last product with a non-zero countdown wins. For
        // example, countdowns 0, 300, 120 select index 2 and count down from 120; an empty list or
        // all zeros leaves selectedIndex unchanged.
        for(int i=0;i<products.size();i++){
            if(products.get(i).getCountdown()!=0)
                selectedIndex = i;
        }

        if(selectedIndex !=-1 ){
            setViewVisibility(findViewById(R.id.ll_time),View.VISIBLE);
            startCountdown(products.get(selectedIndex).getCountdown(),timeText);
        }else {
            setViewVisibility(findViewById(R.id.ll_time),View.GONE);
        }
    }

    /**
     * Does nothing when no countdown was started; dismiss calls it on every close.
     */
    public void cancelTimer() {
        if(timer!=null)
            timer.cancel();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
