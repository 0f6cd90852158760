package app.alipay;

import android.util.Base64;

/**
 * Base64 for the RSA signer: keys in (line breaks allowed), signatures out on one line.
 */
public final class Base64Codec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line, without a trailing newline.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
