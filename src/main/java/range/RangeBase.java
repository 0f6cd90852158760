/*
 * Declares an empty base class that RangesKt extends.
 */
package range;

public class RangeBase {
}
