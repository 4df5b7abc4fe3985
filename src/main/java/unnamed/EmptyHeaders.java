/*
 * Shared header set with no entries: the name sets are always empty and isEmpty is always true.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.EmptySet;

public final class EmptyHeaders implements HeaderValues {
  public static final EmptyHeaders INSTANCE;

  static {
    INSTANCE = new EmptyHeaders();
  }

  @Override
  public final boolean isEmpty() {
    return true;
  }

  @Override
  public final Set names() {
    return EmptySet.INSTANCE;
  }

  @Override
  public final List getValues(final String s) {
    // Rejects a null name, then returns null, not an empty list, for every name.
    s.getClass();
    return null;
  }

  @Override
  public final String toString() {
    return "Headers " + EmptySet.INSTANCE;
  }

  @Override
  public final Set getNameSet() {
    return EmptySet.INSTANCE;
  }
}
