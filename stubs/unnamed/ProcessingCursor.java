// Stand-in: a list processor's cursor: how many items are done.
package unnamed;

public class ProcessingCursor {
    public int position;
}
