package constant;

/**
 * The states a refresh layout goes through as it is pulled, released, refreshes and finishes.
 */
public enum ItemHolder {
    /**
     * Declaration order fixes each state's ordinal, so reordering changes ordinal() and compareTo
     * results.
     */
    NONE,
    PULL_DOWN_TO_REFRESH,
    PULL_UP_TO_LOAD,
    PULL_DOWN_CANCELED,
    PULL_UP_CANCELED,
    RELEASE_TO_REFRESH,
    RELEASE_TO_LOAD,
    REFRESH_RELEASED,
    LOAD_RELEASED,
    REFRESHING,
    LOADING,
    REFRESH_FINISH,
    LOAD_FINISH
}
