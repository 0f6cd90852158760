/*
 * Copies the FontInfo held by each FontLookup entry, in order, into an array of the same length.
 * TypefaceCompat then builds the typeface from it with the given style and cancellation signal.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import app.font.FontLookup;

/**
 * Builds a typeface of the given style from the font files a provider answered.
 */
public final class TypefaceBuilder {

    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                              FontLookup.FontEntry[] entries, int style) {
        // A null entries array throws here.
        FontsContractCompat.FontInfo[] fonts = new FontsContractCompat.FontInfo[entries.length];
        for (int i = 0; i < entries.length; i++) {
            fonts[i] = entries[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, cancellationSignal, fonts, style);
    }
}
