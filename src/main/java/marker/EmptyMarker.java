package marker;

/**
 * Declares no methods; it only tags implementing types.
 */
public interface EmptyMarker {
    // marker interface
}
