// Stand-in: protobuf's SmallSortedMap as its entries see it: entries may change only until it is made immutable.
package unnamed;

public class MutableOwner {
    public boolean immutable;

    public void makeImmutable() {
        this.immutable = true;
    }

    public void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
