package com.bravatro.pelsaro.view;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles the xfont tags of {@link HtmlText} (font tags renamed so that Html leaves them alone):
 * their color (#RRGGBB or a colour name) and size (in px, or "NNpx") become spans over the
 * enclosed text.
 */
public class FontTagHandler implements Html.TagHandler {
    public static final String TAG = "xfont";

    /** Start of an open xfont tag in the output and its attributes. */
    static final class OpenTag {
        final int start;
        final String color;
        final String size;

        OpenTag(int start, String color, String size) {
            this.start = start;
            this.color = color;
            this.size = size;
        }
    }

    public final Deque<OpenTag> openTags = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            Attributes attributes = currentAttributes(xmlReader);
            String color = attributes == null ? null : attributes.getValue("color");
            String size = attributes == null ? null : attributes.getValue("size");
            // Open tags are a stack, so nested xfont tags close innermost first.
            openTags.push(new OpenTag(output.length(), color, size));
        } else {
            // A closing tag with no open one is ignored, as is a tag enclosing no text.
            OpenTag open = openTags.poll();
            if (open == null) {
                return;
            }
            int end = output.length();
            if (open.start >= end) {
                return;
            }
            if (open.color != null) {
                try {
                    // An unknown colour name or a malformed value makes parseColor throw, and only
                    // the colour is dropped.
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(open.color.trim())), open.start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (open.size != null) {
                try {
                    // "14" and "14px" both give 14 px. Any other unit fails to parse, and the size
                    // is dropped.
                    int px = Integer.parseInt(open.size.trim().replace("px", ""));
                    output.setSpan(new AbsoluteSizeSpan(px), open.start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /**
     * Html hands no attributes to a tag handler: they are read from the element the HTML parser
     * (TagSoup) is opening.
     */
    private static Attributes currentAttributes(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return (Attributes) attsField.get(element);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
