package service;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import upmp.util.TripleDesCipher;

/**
 * Opens a payment server reply: the text is Base64 of the 3DES-encrypted JSON, the key the session
 * key in hexadecimal. The cipher works without padding, so trailing zero bytes are dropped.
 */
public final class ResponseDecryptor {

    public static String decrypt(String data, String hexKey) {
        // Null in gives null out; any decode or decrypt failure also gives null.
        if (data == null || hexKey == null) {
            return null;
        }
        try {
            byte[] plain = TripleDesCipher.decrypt(fromHex(hexKey), Base64.decode(data, Base64.NO_WRAP));
            int end = plain.length;
            // Strips the zero fill up to the block size. For example, 13 bytes of JSON padded to
            // 16 lose their 3 trailing zeros.
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] fromHex(String hex) {
        // Two digits per byte, e.g. "0aff" gives {10, -1}. An odd final digit is ignored, and a
        // non-hex digit throws NumberFormatException.
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
