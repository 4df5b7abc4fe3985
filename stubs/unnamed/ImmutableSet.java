// Stand-in: Guava's ImmutableSet as its subclasses see it (Guava's own keeps these members package-private);
// asList hands on to Guava's ImmutableList.
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;
import java.util.AbstractSet;
import java.util.Collection;

public abstract class ImmutableSet extends AbstractSet {
    public abstract ImmutableList asList();

    /** Copies the elements into target from offset on; returns the next free index. */
    public abstract int copyIntoArray(int offset, Object[] target);

    public abstract boolean isPartialView();

    public abstract UnmodifiableIterator singletonIterator();

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        copyIntoArray(0, result);
        return result;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
