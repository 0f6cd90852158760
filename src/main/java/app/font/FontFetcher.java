/*
 * Queries the font provider through FontsContractCompat.fetchFonts with the descriptor's
 * FontRequest, and wraps the answer in a FontLookup.FamilyResult that copies each FontInfo into a
 * FontEntry. The signal can cancel the query.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.core.provider.FontsContractCompat;

/**
 * Asks the font provider for the fonts of a request.
 */
public final class FontFetcher {

    public static FontLookup.FamilyResult fetchFontFamily(Context context, FontDescriptor request,
                                                          CancellationSignal cancellationSignal)
            throws PackageManager.NameNotFoundException {
        return new FontLookup.FamilyResult(FontsContractCompat.fetchFonts(context, cancellationSignal, request.request));
    }
}
