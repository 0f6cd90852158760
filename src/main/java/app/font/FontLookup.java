package app.font;

import androidx.core.provider.FontsContractCompat;

/**
 * What a font provider answered: the status of the query and one entry per font file.
 */
public final class FontLookup {

    public static final class FamilyResult {
        public final FontsContractCompat.FontFamilyResult result;
        public final FontEntry[] entries;

        /**
         * entries[i] wraps fonts[i], in the same order.
         */
        public FamilyResult(FontsContractCompat.FontFamilyResult result) {
            this.result = result;
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            // No fonts gives null entries, not an empty array.
            if (fonts == null) {
                entries = null;
            } else {
                entries = new FontEntry[fonts.length];
                for (int i = 0; i < fonts.length; i++) {
                    entries[i] = new FontEntry(fonts[i]);
                }
            }
        }

        /** 0 when the provider answered, 1 when the query was rejected, else another failure. */
        public int getStatusCode() {
            return result.getStatusCode();
        }

        public FontEntry[] getEntries() {
            return entries;
        }
    }

    public static final class FontEntry {
        public final FontsContractCompat.FontInfo info;

        public FontEntry(FontsContractCompat.FontInfo info) {
            this.info = info;
        }

        /** 0 when the font file can be used. */
        public int getResultCode() {
            return info.getResultCode();
        }
    }
}
