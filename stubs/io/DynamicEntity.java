package io;

/**
 * Stand-in for the SVGA animation player's dynamic entity under the shorter name that some callers
 * use: the same thing as {@link SVGADynamicEntity}.
 */
public class DynamicEntity extends SVGADynamicEntity {
}
