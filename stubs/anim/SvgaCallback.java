package anim;

/**
 * Stand-in for the SVGA animation player's callback under the name some callers import; the same
 * callback as {@link io.SvgaCallback}, so the player accepts either.
 */
public interface SvgaCallback extends io.SvgaCallback {
}
