/*
 * Contract for one handling step on a single cache file, which may fail with IOException.
 */
package app.cache;

import java.io.File;
import java.io.IOException;

/**
 * 对缓存文件进行业务处理
 */
public interface FileProcessor {
    void process(File file) throws IOException;
}
