/*
 * Builds a SpannableString whose whole text has one foreground color. That color is a fixed
 * default, replaced by the last hex entry that parses in a semicolon-separated list, counting only
 * entries before the first named color.
 */
package app.text;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.util.StringUtil;

import java.util.HashMap;

public final class ColorSpans {

    static {
        new HashMap();
    }

    public static SpannableString colorize(String text, String color) {
        int colorInt = -10066330;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(colorInt), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With no color list, only the default span is applied.
        if (color == null)
            return spannable;
        // Example: "zz;FF0000;red;00FF00" skips zz as unparseable, takes FF0000, then stops at
        // red, so 00FF00 is never read.
        for (String colorStr : color.split(";")) {
            // a named color stops the scan; only hex values are applied
            if (isNamedColor(colorStr)) {
                break;
            } else {
                try {
                    // Color.parseColor throws IllegalArgumentException on bad hex, and the catch
                    // keeps the last good color.
                    colorInt = Color.parseColor("#" + colorStr);
                } catch (Exception e) {
                    continue;
                }
            }
        }
        spannable.setSpan(new ForegroundColorSpan(colorInt), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Matches the input, ignoring case, against eleven fixed color names; input that
     * StringUtil.isEmpty treats as empty is not a name.
     */
    public static final boolean isNamedColor(String color) {
        if (StringUtil.isEmpty(color))
            return false;
        for (String s : new String[] { "black", "darkgray", "gray", "lightgray",
                "white", "red", "green", "blue", "yellow", "cyan", "magenta" })
            if (s.equalsIgnoreCase(color))
                return true;
        return false;
    }
}
