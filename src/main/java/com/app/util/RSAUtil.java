/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks. It returns lowercase
 * hex, or null after logging any failure.
 */
package com.app.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * 文件校验。
 */
public class RSAUtil {

    /**
     * 文件内容的 MD5（小写十六进制），读不了时为 null。
     */
    public static String getMd5ByFileName(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff keeps negative bytes from being sign-extended. Each of the 16 digest
                // bytes gives two hex digits, so the result has 32 characters.
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            MLog.e("RSAUtil", "md5 " + path + " " + e.getMessage());
            return null;
        } finally {
            // The stream is closed on success and on failure, and errors from close are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
