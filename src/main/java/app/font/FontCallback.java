package app.font;

/**
 * Receives the outcome of a font request: the typeface, or the failure code.
 */
public interface FontCallback {
    void onFontResult(FontLoader.FontResult result);
}
