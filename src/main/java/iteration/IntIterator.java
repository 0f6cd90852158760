package iteration;

import java.util.Iterator;

/**
 * Iterator over ints that hands out unboxed values through nextInt.
 */
public abstract class IntIterator implements Iterator<Integer> {

   public abstract int nextInt();

   @Override
   public final Integer next() {
      // Boxes the value of nextInt; callers wanting plain ints call nextInt directly.
      return nextInt();
   }

   @Override
   public void remove() {
      // Always throws: this iteration is read-only.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
