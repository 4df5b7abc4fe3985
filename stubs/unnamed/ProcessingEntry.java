// Stand-in: one item being processed, with its index.
package unnamed;

public class ProcessingEntry {
    public final int index;
    public final Object item;

    public ProcessingEntry(int index, Object item) {
        this.index = index;
        this.item = item;
    }
}
