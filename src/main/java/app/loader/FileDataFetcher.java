/*
 * Wraps a File as a Glide resource that returns the same file it was given.
 */
package app.loader;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * 包装文件的资源
 *
 */
public class FileDataFetcher extends SimpleResource<File> {

    /**
     * 设置文件
     *
     * @param file 文件
     */
    public FileDataFetcher(File file) {
        super(file);
    }
}
