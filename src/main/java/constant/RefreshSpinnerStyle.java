package constant;

/**
 * How a refresh header or footer moves while the content is dragged.
 */
public enum RefreshSpinnerStyle {
    /** Moves with the content. */
    TRANSLATE,
    /** Stays behind the content, revealed as it moves away. */
    FIXED_BEHIND,
    /** Stays in front of the content. */
    FIXED_FRONT,
    /** Stretches to fill the space the content leaves. */
    MATCH_LAYOUT,
    /** Grows with the drag. */
    SCALE
}
