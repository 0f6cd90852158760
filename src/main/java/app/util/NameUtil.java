/*
 * The name is whatever Util.md5 returns for the uri.
 */
package app.util;

import com.app.util.Util;

/**
 * 由地址得到可作文件名的名字（地址的 MD5）。
 */
public class NameUtil {

    public static String toName(String uri) {
        return Util.md5(uri);
    }
}
