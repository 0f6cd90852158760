/*
 * Static int helpers that build a descending progression and clamp a value to a lower or upper
 * bound.
 */
package range;

public class RangesKt extends RangeBase {
   public static final IntProgression downTo(int $this$downTo, int to) {
      // Step -1, so downTo(5, 2) runs from 5 toward 2.
      return IntProgression.Companion.fromClosedRange($this$downTo, to, -1);
   }

   public static final int coerceAtLeast(int $this$coerceAtLeast, int minimumValue) {
      // coerceAtLeast(3, 5) returns 5, and coerceAtLeast(7, 5) returns 7.
      return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
   }

   public static final int coerceAtMost(int $this$coerceAtMost, int maximumValue) {
      return $this$coerceAtMost > maximumValue ? maximumValue : $this$coerceAtMost;
   }
}
