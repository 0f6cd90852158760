/*
 * Shows HTML and emoji text in a TextView and makes its links clickable without underlines.
 * parseHtml turns the HTML into a SpannableStringBuilder and hands each URLSpan to replaceUrlSpan,
 * which puts a ClickableSpan in its place. A click sends the URL to clickCallback when one is set,
 * otherwise to AppApi's openUrl. setHtmlText runs parseHtml, adds emoji spans when emoticonMap was
 * set beforehand, sets the text, installs ClickLinkMovement and lays NoUnderlineSpan over the
 * whole text; setContent passes emoticonMap straight to EmojiSpans.
 */
package com.app.views;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.AppApi;

import com.app.util.MLog;

import app.ui.ClickLinkMovement;
import app.ui.EmojiSpans;

import java.util.Map;

import app.model.Emoticon;

/**
 * android的Textview是可以解析html字符串的，这里做了一个封装，
 * 可以监听url点击回调。
 */
public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Read at click time rather than when the spans are built, so a listener set after the text
     * still receives clicks; while it is null the URL goes to the app service's openUrl instead.
     */
    public OnUrlClickListener clickCallback;

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    /**
     * Swaps one URLSpan for a ClickableSpan over the same start, end and flags, so the link keeps
     * its range and span behaviour while the click is handled here.
     */
    public void replaceUrlSpan(SpannableStringBuilder spannableStringBuilder, final URLSpan urlSpan) {
        int start = spannableStringBuilder.getSpanStart(urlSpan);
        int end = spannableStringBuilder.getSpanEnd(urlSpan);
        int flags = spannableStringBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read from the captured URLSpan object, which still holds it after the
                // span is removed from the builder.
                if (TextUtils.isEmpty(urlSpan.getURL())) {
                    MLog.i("ansen", "onClick url is null");
                } else {
                    MLog.i("ansen", "onClick url:" + urlSpan.getURL());
                    if (clickCallback == null) {
                        AppApi.getAppServiceImpl().openUrl(urlSpan.getURL());
                    } else {
                        clickCallback.onUrlClick(urlSpan.getURL());
                    }
                }
            }

            // Not calling super also skips ClickableSpan's link colouring, so the link keeps the
            // normal text colour as well as losing its underline.
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, start, end, flags);
        spannableStringBuilder.removeSpan(urlSpan);
    }

    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * 解析html内容
     * 构造一个SpannableStringBuilder
     */
    public SpannableStringBuilder parseHtml(String htmlText) {
        // Null or empty input yields an empty builder, so callers never receive null.
        if (TextUtils.isEmpty(htmlText))
            return new SpannableStringBuilder("");
        Spanned spanned = Html.fromHtml(htmlText);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // The spans are copied into an array before the loop, so removing and adding spans inside
        // it does not disturb the iteration.
        URLSpan[] spans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : spans) {
            replaceUrlSpan(spannableStringBuilder, span);
        }
        spannableStringBuilder.setSpan(new NoUnderlineSpan(), 0, spanned.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /*
    设置链接点击回调
     */
    public void setCallback(OnUrlClickListener callback) {
        this.clickCallback = callback;
    }

    // 用来支持表情解析
    public Map<String, Emoticon> emoticonMap;

    public void setEmoticonMap(Map<String, Emoticon> emoticonMap) {
        this.emoticonMap = emoticonMap;
    }

    public void setContent(String content) {
        if (emoticonMap == null) {
            new RuntimeException("emoticonMap is not null");
        }
        Spannable spannable = EmojiSpans.buildEmojiSpannable(getContext(), content, emoticonMap, 20);
        setText(spannable);
    }

    /**
     * 显示html文本，链接可点击，设置了表情map时同时解析表情。
     */
    public void setHtmlText(String htmlText) {
        SpannableStringBuilder spannableStringBuilder = parseHtml(htmlText);
        if (emoticonMap != null) {
            Spannable withEmoji = EmojiSpans.addEmojiSpans(getContext(),spannableStringBuilder,emoticonMap,20);
            setText(withEmoji);
        } else {
            setText(spannableStringBuilder);
        }

        // Setting a movement method makes TextView hold its text as a Spannable, which the cast
        // below relies on; it also lets taps reach the ClickableSpans.
        setMovementMethod(ClickLinkMovement.getInstance());
        Spannable spannable = (Spannable) getText();
        if (!TextUtils.isEmpty(spannable)) {
            spannable.setSpan(new NoUnderlineSpan(), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

}
