/*
 * Renders a plain or HTML string as styled text, adding a leading paragraph tag when it is absent
 * and turning newlines into line breaks before parsing with the font tag handler.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.util.MLog;

public class HtmlText extends AppCompatTextView {
    public HtmlText(Context context) {
        super(context);
    }

    public HtmlText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtmlText(String text) {
        // Null or empty input is set as is and skips the HTML parse.
        if(TextUtils.isEmpty(text))setText(text);
        else{
            String htmlStr;
            if(!text.startsWith("<p>"))
                htmlStr = "<p>" + text;
            else htmlStr = text;
            // Newlines become br tags because HTML parsing collapses raw whitespace and would
            // otherwise drop the line breaks.
            htmlStr = htmlStr.replaceAll("\\n","<br>");
            MLog.i("devuser","htmlStr:"+htmlStr);
            //自定义标签解析：font 标签改名为 xfont，交给自定义 TagHandler 处理
            setText(Html.fromHtml(htmlStr.replaceAll("font","xfont").trim(),
                    null,new FontTagHandler()));
        }
    }
}
