package yq;

/**
 * Size limits of the record files (app.compass.TempFileStore): the number of 1024-byte slots.
 */
public class Limits {
    /**
     * 1024 slots of 1024 bytes give 1,048,576 bytes (1 MiB) in all.
     */
    public static int maxEntries = 1024;
}
