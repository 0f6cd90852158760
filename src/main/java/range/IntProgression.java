/*
 * Stores an arithmetic progression as first, a normalized last and step, and iterates it through
 * an IntProgressionIterator. The constructor rejects the two steps it cannot handle, then computes
 * last by modular arithmetic so that last is a value the progression really reaches. Equality and
 * hashing compare first, last and step, except that all empty progressions count as equal.
 */
package range;

import internal.ConstructorMarker;
import iteration.IntIterator;

/**
 * Arithmetic progression of ints from first towards last by step (step may be negative, never 0);
 * last is the final value actually reached, so 1..10 step 4 ends at 9.
 */
public class IntProgression implements Iterable<Integer> {
   public static final Companion Companion = new Companion((ConstructorMarker) null);

   public final int first;
   public final int last;
   public final int step;

   public IntProgression(int start, int endInclusive, int step) {
      if (step == 0) {
         throw new IllegalArgumentException("Step must be non-zero.");
      }
      // Integer.MIN_VALUE has no positive int counterpart, so the -step in lastElement would
      // overflow.
      if (step == Integer.MIN_VALUE) {
         throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
      }
      this.first = start;
      this.last = lastElement(start, endInclusive, step);
      this.step = step;
   }

   /** The last value of start, start + step, ... that does not pass end. */
   private static int lastElement(int start, int end, int step) {
      if (step > 0) {
         // Example: start 1, end 10, step 4 gives differenceModulo(10, 1, 4) = mod(2 - 1, 4) = 1,
         // so last = 9. When start >= end the progression is empty or holds one value, and end is
         // kept as is.
         return start >= end ? end : end - differenceModulo(end, start, step);
      }
      // The descending case mirrors it with the positive step: start 10, end 1, step -4 gives
      // differenceModulo(10, 1, 4) = 1, so last = 2 and the values are 10, 6, 2.
      return start <= end ? end : end + differenceModulo(start, end, -step);
   }

   private static int differenceModulo(int a, int b, int c) {
      // Both operands are reduced first, so the subtraction stays within (-c, c) and cannot
      // overflow; the outer mod brings the result back into [0, c).
      return mod(mod(a, c) - mod(b, c), c);
   }

   private static int mod(int a, int b) {
      int r = a % b;
      // Java's % keeps the sign of the dividend; adding b maps a negative remainder into [0, b),
      // e.g. -3 % 4 = -3 becomes 1.
      return r >= 0 ? r : r + b;
   }

   public final int getFirst() {
      return first;
   }

   public final int getLast() {
      return last;
   }

   public final int getStep() {
      return step;
   }

   @Override
   public IntIterator iterator() {
      return new IntProgressionIterator(first, last, step);
   }

   public boolean isEmpty() {
      // Empty when last lies before first in the direction of travel; e.g. 5..1 step 1 keeps last
      // = 1, so first > last.
      return step > 0 ? first > last : first < last;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof IntProgression)) {
         return false;
      }
      IntProgression o = (IntProgression) other;
      return (isEmpty() && o.isEmpty()) || (first == o.first && last == o.last && step == o.step);
   }

   @Override
   public int hashCode() {
      // Every empty progression hashes to -1, which matches equals treating all empty progressions
      // as equal.
      return isEmpty() ? -1 : 31 * (31 * first + last) + step;
   }

   @Override
   public String toString() {
      return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
   }

   public static final class Companion {
      public Companion(ConstructorMarker marker) {
      }

      public IntProgression fromClosedRange(int rangeStart, int rangeEnd, int step) {
         return new IntProgression(rangeStart, rangeEnd, step);
      }
   }
}
