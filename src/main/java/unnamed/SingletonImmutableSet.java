/*
 * Immutable set of exactly one non-null element: size is 1, membership is equals on that element,
 * and iteration, list view and array copy each yield it alone.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;
import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet {
   public final transient Object element;

   public SingletonImmutableSet(Object element) {
      // getClass throws NullPointerException on a null element, so null is rejected at
      // construction.
      element.getClass();
      this.element = element;
   }

   @Override
   public ImmutableList asList() {
      return ImmutableList.of(this.element);
   }

   @Override
   public boolean contains(Object other) {
      return this.element.equals(other);
   }

   @Override
   public int copyIntoArray(int offset, Object[] target) {
      // Writes at offset and returns the next free index, e.g. offset 3 gives 4; target must have
      // room at offset.
      target[offset] = this.element;
      return offset + 1;
   }

   @Override
   public int hashCode() {
      // Equals the element's hash, as a set's hash is the sum of its elements' hashes.
      return this.element.hashCode();
   }

   @Override
   public Iterator iterator() {
      return this.singletonIterator();
   }

   @Override
   public boolean isPartialView() {
      return false;
   }

   @Override
   public UnmodifiableIterator singletonIterator() {
      return new SingletonIterator(this.element);
   }

   @Override
   public int size() {
      return 1;
   }

   @Override
   public String toString() {
      String text = this.element.toString();
      StringBuilder builder = new StringBuilder("[");
      builder.append(text);
      builder.append(']');
      return builder.toString();
   }
}
