// Stand-in: Guava's single-element iterator (Iterators.singletonIterator) under its renamed name.
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
    private final Object element;
    private boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
