package app.cache;

/**
 * Generator of file names for cache
 */
public interface FileNameGenerator {

    /**
     * Maps an image URI to a cache file name.
     */
    String generate(String imageUri);
}
