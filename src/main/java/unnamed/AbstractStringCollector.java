/*
 * Gathers String values reported through addValue and, on flush, hands them to the subclass's
 * consume as one array. Separately, it records SourceEntry objects in entries while searching
 * nested SourceGroupInfo trees for one leaf. The two lists are independent: flush passes only
 * values, and no code here clears either list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractStringCollector
    implements SourceVisitor {
  public final ArrayList values;
  public final ArrayList entries = new ArrayList();

  /**
   * values starts as an empty list whatever b is.
   */
  public AbstractStringCollector(byte b) {
    switch (b) {
      case 1:
        values = new ArrayList<>();
        return;
      default:
        values = new ArrayList<>();
        return;
    }
  }

  public abstract void consume(String[] items);

  @Override
  public void flush() {
    String[] array = new String[0];
    // The zero-length array only supplies the element type, so three collected strings arrive in
    // consume as a three-element String array.
    consume((String[]) values.toArray(array));
  }

  /**
   * Depth-first search of group for the child that is the very object value, compared by identity
   * rather than equals. On a hit, each group on the path gets an entry paired with the child that
   * led to the hit, all with 0 rather than n. Only a group whose children is null records n, with
   * a null child. The result is false when the leaf is absent or a child is neither a leaf nor a
   * group.
   */
  public boolean containsSource(int n, SourceGroupInfo group, Object value) {
    Object val = group.children;
    if (val == null) {
      this.addEntry(n, group, (Object) null);
      return true;
    } else {
      Iterator iter = ((Iterable) val).iterator();

      while(iter.hasNext()) {
        Object next = iter.next();
        if (next instanceof SourceLeafInfo) {
          if (next == value) {
            this.addEntry(0, group, next);
            return true;
          }
        } else {
          if (!(next instanceof SourceGroupInfo)) {
            ModuleDispatcher.illegalState(next, "Unexpected child source info ");
            return false;
          }

          // The recursive call adds its own entry first, so the inner group precedes the outer one
          // in entries.
          if (this.containsSource(n, (SourceGroupInfo) next, value)) {
            this.addEntry(0, group, next);
            return true;
          }
        }
      }

      return false;
    }
  }

  public void addEntry(final int n, final SourceGroupInfo group, final Object o) {
    SourceEntry entry = new SourceEntry(n, group, o);
    this.entries.add(entry);
  }

  @Override
  public SourceMatch findMatch(VisitedGroup o) {
    return null;
  }

  public void addIfMatches(int n, Object obj, SourceGroupInfo group, Object value) {
    // Records an entry only when obj equals the EMPTY sentinel; any other obj leaves entries
    // unchanged.
    if (!Objects2.areEqual(obj, ComposerConstants.EMPTY)) {
      return;
    }
    addEntry(n, group, (Object) null);
  }

  @Override
  public void addValue(Object obj) {
    // Non-string values, null included, are dropped.
    if (obj instanceof String) {
      values.add((String) obj);
    }

  }

  @Override
  public void onVisit(VisitedGroup group, Identifier name) {
  }

  @Override
  public void onEvent(VisitEvent event) {
  }
}
