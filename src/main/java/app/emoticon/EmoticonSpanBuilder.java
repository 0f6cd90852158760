/*
 * Turns text into a Spannable in which each match of emoticonPattern whose emoticon has an image
 * path is covered by an ImageSpan of that image, sized from the text size. buildSpannable looks
 * matches up in a key-to-Emoticon map such as EmoticonLoader.getEmoticonMap returns.
 * buildSpannableFromEmoticon scans one emoticon's own key. createImageSpan loads the bitmap
 * through EmoticonLoader.loadBitmap and scales it.
 */
package app.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.Emoticon;

public class EmoticonSpanBuilder {
    public static Pattern emoticonPattern = Pattern.compile("");

    /**
     * Every match gets the same image, because the path comes from the single emoticon passed in
     * rather than from the matched text.
     */
    public static Spannable buildSpannableFromEmoticon(Context context, Emoticon emoticon, int charSetSize){
        Matcher matcher=emoticonPattern.matcher(emoticon.getKey());
        Spannable span = new SpannableString(emoticon.getKey() );
        while (matcher.find()) {
            String key = matcher.group();
            String value = emoticon.getImagePath();
            if (TextUtils.isEmpty(value)) {
                continue;

            }
            int start = matcher.start();
            ImageSpan imageSpan = createImageSpan(value, context, charSetSize);
            if(imageSpan!=null) {
                span.setSpan(imageSpan, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static Spannable buildSpannable(Context context, String text, Map<String,Emoticon> emoticonMap,int charSetSize){
        if(TextUtils.isEmpty(text)){
            return new SpannableString("");
        }
        Matcher matcher=emoticonPattern.matcher(text);
        Spannable span = new SpannableString(text );
        while (matcher.find()) {
            String key = matcher.group();
            // Matched text with no map entry, or whose entry has no image path, stays as plain
            // characters.
            Emoticon emoticon = emoticonMap.get(key);
            if (null == emoticon) {
                continue;
            }
            String value = emoticon.getImagePath();
            if (TextUtils.isEmpty(value)) {
                continue;

            }
            int start = matcher.start();
            ImageSpan imageSpan = createImageSpan(value, context, charSetSize);
            if(imageSpan!=null) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge of the match out
                // of the image span.
                span.setSpan(imageSpan, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static ImageSpan createImageSpan(String iconPath, Context context, int charSetSize) {
        Bitmap bitmap = EmoticonLoader.loadBitmap(context, iconPath);
        if (null != bitmap) {
            // 图片边长取字号的 13/11
            int bitmapSize = charSetSize * 13 / 11;
            // Worked sizes: charSetSize 22 gives 22*13/11 = 26, a 26 by 26 image; integer division
            // rounds down, so 20 gives 260/11 = 23.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmapSize, bitmapSize, true);
            ImageSpan span = new ImageSpan(context, scaledBitmap);
            // createScaledBitmap may hand back the source itself when no scaling is needed, so the
            // source is recycled only when a new bitmap was made.
            if (scaledBitmap != bitmap) {
                bitmap.recycle();
            }
            return span;
        }
        return null;
    }
}
