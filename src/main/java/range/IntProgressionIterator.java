/*
 * Steps an int from a first value to a last value by a fixed step, in either direction. The
 * constructor decides once whether any value exists, and nextInt returns values until it has
 * returned last, after which hasNext is false.
 */
package range;

import java.util.NoSuchElementException;

import iteration.IntIterator;

public final class IntProgressionIterator extends IntIterator {
   public boolean hasNextValue;
   public final int last;
   public int next;
   public final int step;

   @Override
   public int nextInt() {
      int value = this.next;
      // Reaching last clears the flag instead of advancing, so a further call throws; first 1,
      // last 3, step 1 yields 1, 2, 3.
      if (value == this.last) {
         if (this.hasNextValue) {
            this.hasNextValue = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.next = this.step + value;
      }

      return value;
   }

   @Override
   public boolean hasNext() {
      return this.hasNextValue;
   }

   public IntProgressionIterator(int first, int last, int step) {
      super();
      this.step = step;
      this.last = last;
      boolean hasNext;
      // The sign of step picks the test: step -1 with first 5, last 1 is non-empty.
      if (this.step > 0) {
         if (first <= last) {
            hasNext = true;
         } else {
            hasNext = false;
         }
      } else if (first >= last) {
         hasNext = true;
      } else {
         hasNext = false;
      }

      this.hasNextValue = hasNext;
      // an empty progression starts at its last value, already exhausted
      if (!hasNext) {
         first = this.last;
      }

      this.next = first;
   }
}
