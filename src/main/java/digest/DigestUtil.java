/*
 * Hashes a string with SHA-1 over its UTF-8 bytes and returns the digest as lowercase hex.
 */
package digest;

import util.StringUtils;

import java.security.MessageDigest;

public final class DigestUtil {
    public static String sha1Hex(String input) {
        try {
            // Input that StringUtils.isEmpty rejects returns null without hashing.
            if (StringUtils.isEmpty(input)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(input.getBytes("UTF-8"));
            byte[] resultByte = messageDigest.digest();
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < resultByte.length; i++) {
                // %02x pads each byte to two digits, so byte 0x0a gives "0a" and the 20 digest
                // bytes give 40 characters.
                result.append(String.format("%02x", resultByte[i]));
            }
            return result.toString();
        } catch (Exception e) {
            // Any exception thrown while hashing also yields null.
            return null;
        }
    }
}
