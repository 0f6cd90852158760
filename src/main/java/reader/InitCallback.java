package reader;

/**
 * Told whether a card reader could be opened.
 */
public interface InitCallback {

    /**
     * Can arrive on the reader's executor thread, not the main thread.
     */
    void onInitSuccess();

    void onInitFailed();
}
