package app.loader;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

import options.DecodeOptions;
import resource.DataResource;

/**
 * Decoder that accepts every File and hands it back unchanged, ignoring the requested size and
 * options.
 */
public class FileLoaderFactory implements ResourceDecoder<File, File> {
    @Override
    public DataResource<File> decode(File model, int width, int height, DecodeOptions options) {
        // Wraps the file itself; no bytes are read here.
        return new FileDataFetcher(model);
    }
    @Override
    public boolean handles(File model, DecodeOptions options) {
        return true;
    }
}
