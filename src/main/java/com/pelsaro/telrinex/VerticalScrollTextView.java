/*
 * Cycles a list of HTML strings through a TextSwitcher, one line at a time, with slide-in and
 * slide-out animations. A Handler drives it: startScroll triggers an immediate tick, and each tick
 * shows the next string and schedules the following tick after switchInterval milliseconds.
 * stopScroll drops the pending tick. Each string passes through parseHtml, whose link spans report
 * clicks to the UrlCallback when one is set and to the app service otherwise.
 */
package com.pelsaro.telrinex;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.api.AppApi;

import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * These display settings are read by makeView. setFactory in init builds the switcher's two
     * TextViews during construction, so changing these fields afterwards does not reach the
     * existing views.
     */
    public float textSize = 15.0F;
    public int padding = 5;
    public int textColor = Color.BLACK;
    public int maxLines = 1;
    public int switchInterval = 3000;
    public Context context;
    /**
     * Starts at -1 so that the first tick pre-increments it to 0 and shows the first string.
     */
    public int index = -1;
    public ArrayList<String> texts;
    public UrlCallback callback;
    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        texts = new ArrayList<>();
        init();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
    }

    public interface ItemClickListener {


    }


    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stop: removes the queued tick. A tick reschedules itself only when it is
                // handled, so the loop ends here.
                case 1:
                    handler.removeMessages(0);
                    break;
                case 2:
                    // Start: queues a tick with no delay.
                    handler.sendEmptyMessageDelayed(0, 0);
                    break;
                case 0:
                    if (texts.size() > 0) {
                        ++index;
                        // Taking index modulo the list size wraps around. With three strings,
                        // ticks show items 0, 1, 2, 0, 1 and so on. The outer class's setText is
                        // called so the switcher animates to its other child view.
                        VerticalScrollTextView.super.setText(parseHtml(texts.get(index % texts.size())));
                    }
                    // Rescheduled even when the list is empty, so the loop keeps running and picks
                    // up strings added later.
                    handler.sendEmptyMessageDelayed(0, switchInterval);
                    break;
            }
        }
    };

    public void startScroll() {
        handler.sendEmptyMessage(2);
    }

    public void stopScroll() {
        handler.sendEmptyMessage(1);
    }

    public void setTextList(List<String> info) {
        // A null or empty list is ignored and the current strings stay. Any other list replaces
        // them entirely.
        if (null != info && info.size() > 0) {
            texts.clear();
            texts.addAll(info);
        }
    }

    public void setTextList(String text) {
        // Appends one string instead of replacing the list. Empty or null strings are dropped.
        if (!TextUtils.isEmpty(text)) {
            texts.add(text);
        }
    }

    @Override
    public View makeView() {
        final TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(maxLines);
        tv.setSingleLine(true);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setClickable(true);
        return tv;
    }

    public void init() {
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.scrolltextview_bottom_enter);
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.scrolltextview_bottom_exit);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * @return 解析的html
     */
    public CharSequence parseHtml(String taxtContent) {
        // Empty or null input yields an empty span, which shows as a blank line.
        if (TextUtils.isEmpty(taxtContent)) return (new SpannableString(""));
        Spanned spanned = Html.fromHtml(taxtContent);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
        // Each link found in the parsed HTML gets a ClickableSpan over the same start, end and
        // flags.
        URLSpan[] urlSpans = stringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            addLinkSpan(stringBuilder, urlSpan);
        }
        return stringBuilder;
    }

    public void addLinkSpan(SpannableStringBuilder stringBuilder, final URLSpan urlSpan) {
        int start = stringBuilder.getSpanStart(urlSpan);
        int end = stringBuilder.getSpanEnd(urlSpan);
        int flags = stringBuilder.getSpanFlags(urlSpan);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read at click time. An empty one is only logged.
                if (TextUtils.isEmpty(urlSpan.getURL())) {
                    MLog.i("marlo", "onClick url is null");
                    return;
                }
                MLog.i("marlo", "onClick url:" + urlSpan.getURL());
                // A callback set through setCallback takes over link handling from the app
                // service.
                if (null == callback) {
                    AppApi.getAppServiceImpl().openUrl(urlSpan.getURL());
                } else {
                    callback.onUrlClick(urlSpan.getURL());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text is drawn without an underline.
                ds.setUnderlineText(false);
            }
        };
        MLog.i("marlo", "url:" + urlSpan.getURL());
        stringBuilder.setSpan(span, start, end, flags);
    }





    public void setCallback(UrlCallback callback) {
        this.callback = callback;
    }

    public interface UrlCallback{
        void  onUrlClick(String string);
    }


    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }


    /**
     * An UnderlineSpan variant that draws no underline.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
