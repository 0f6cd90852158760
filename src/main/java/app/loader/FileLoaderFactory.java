/*
 * Glide decoder that turns a File into a resource holding that same file; width, height and
 * options are ignored.
 */
package app.loader;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class FileLoaderFactory implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        return new FileDataFetcher(model);
    }
    @Override
    public boolean handles(File model, Options options) {
        // Accepts every file, so this decoder never declines one.
        return true;
    }
}
