/*
 * Finds emoticon tokens in text and covers each one whose exact matched text is a key in the given
 * map. The cover is a CachedImageSpan of a bitmap loaded from that emoticon's path, sized to a
 * square of the given dp. Both entry points skip tokens with no map entry, an empty path or a
 * bitmap that fails to load, and leave that text as it is.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.emoticon.EmoticonLoader;

import com.app.util.DisplayHelper;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.Emoticon;

/**
 * 表情 Span 工具：
 * - 识别文本中的 [表情] / 部分符号
 * - 将对应图片包装为 CachedImageSpan 设置到文本上
 * - 提供直接构建 Spannable 的便捷重载
 */
public class EmojiSpans {

    public static Pattern emojiPattern =
            Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]|[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

    public static Spannable addEmojiSpans(Context context, SpannableStringBuilder spannableStringBuilder,
                                          Map<String, Emoticon> map, int single) {
        String source = spannableStringBuilder.toString();
        // Empty input returns a fresh empty SpannableString rather than the builder. Otherwise
        // spans are added to the passed builder in place, and the builder is returned.
        if (TextUtils.isEmpty(source)) {
            return new SpannableString("");
        }
        Matcher matcher = emojiPattern.matcher(source);
        while (matcher.find()) {
            String key = matcher.group();
            Emoticon emoticon = map.get(key);
            if (emoticon == null) {
                continue;
            }
            String path = emoticon.getPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            int start = matcher.start();
            CachedImageSpan imageSpan = createEmojiSpan(path, context, single);
            if (imageSpan == null) {
                continue;
            }
            spannableStringBuilder.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    public static CachedImageSpan createEmojiSpan(String path, Context context, int single) {
        Bitmap bitmap = EmoticonLoader.loadBitmap(context, path);
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(bitmap);
        // Square bounds of single, converted by dp2px, set both the span's height and its width,
        // since getSize returns the bounds' right edge.
        drawable.setBounds(0, 0, DisplayHelper.dp2px(single), DisplayHelper.dp2px(single));
        return new CachedImageSpan(drawable);
    }

    public static Spannable buildEmojiSpannable(Context context, String text, Map<String, Emoticon> map, int single) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        Matcher matcher = emojiPattern.matcher(text);
        // Unlike addEmojiSpans, spans go on a new SpannableString built from text.
        SpannableString spannable = new SpannableString(text);
        while (matcher.find()) {
            String key = matcher.group();
            Emoticon emoticon = map.get(key);
            if (emoticon == null) {
                continue;
            }
            String path = emoticon.getPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            int start = matcher.start();
            CachedImageSpan imageSpan = createEmojiSpan(path, context, single);
            if (imageSpan == null) {
                continue;
            }
            spannable.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
