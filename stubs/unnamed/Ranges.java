// Stand-in: kotlin.ranges.IntRange, its progression and iterator, as the chart files iterate them (hasNext is a field).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

class IntProgression implements Iterable<Integer> {
    final int first;
    final int last;
    final int step;

    /**
     * Kotlin rejects a zero step and rounds last down to the final element the step reaches, but
     * this stub keeps both as given, so first 0, last 5, step 2 gives 0, 2, 4, 6 and never stops.
     */
    IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntIterator(first, last, step);
    }
}

final class IntRange extends IntProgression {
    IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}

final class IntIterator implements Iterator<Integer> {
    public boolean hasNext;
    private int next;
    private final int last;
    private final int step;

    IntIterator(int first, int last, int step) {
        this.next = first;
        this.last = last;
        this.step = step;
        this.hasNext = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
