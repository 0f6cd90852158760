/*
 * Builds a cache file name from a URI by passing the whole URI to NameUtil.toName and, when the
 * last path segment ends in a short extension, appending it after a dot.
 */
package app.cache;

import android.text.TextUtils;

import app.util.NameUtil;

public class SafeFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String imageUri) {
        String extension = extractExtension(imageUri);
        String name = NameUtil.toName(imageUri);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    /**
     * The extension is kept only when the dot comes after the last slash and at most four
     * characters follow it, since i + 6 > length means length - i - 1 <= 4; for "a/b.jpeg" (length
     * 8, i = 3) this gives "jpeg", while "a/b.html5" gives "".
     */
    public final String extractExtension(String path) {
        String extension = "";
        int i = path.lastIndexOf('.');
        int p = path.lastIndexOf('/');
        // 只取不超过4个字符的扩展名
        if (i != -1 && i > p && i + 2 + 4 > path.length()) {
            extension = path.substring(i + 1 , path.length());
        }
        return extension;
    }
}
