/*
 * Models a closed int range with step 1 on top of IntProgression. Equality and hashing treat every
 * empty range as one value, whatever its bounds.
 */
package range;

import internal.ConstructorMarker;

public final class IntRange extends IntProgression {
   static {
      new IntRange.Companion((ConstructorMarker)null);
      new IntRange(1, 0);
   }

   public Integer getStart() {
      return this.getFirst();
   }

   public Integer getEndInclusive() {
      return this.getLast();
   }

   @Override
   public boolean isEmpty() {
      // Empty when first exceeds last, as with 1..0.
      return this.getFirst() > this.getLast();
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof IntRange) {
         // any two empty ranges are equal, whatever their bounds
         if (this.isEmpty() && ((IntRange)other).isEmpty()) {
            return true;
         } else if (this.getFirst() == ((IntRange)other).getFirst()) {
            if (this.getLast() == ((IntRange)other).getLast()) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Empty ranges all hash to -1, which keeps hashCode in line with equals; 2..5 hashes to
      // 2*31+5 = 67.
      return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
   }

   @Override
   public String toString() {
      return this.getFirst() + ".." + this.getLast();
   }

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(ConstructorMarker marker) {
         this();
      }
   }
}
