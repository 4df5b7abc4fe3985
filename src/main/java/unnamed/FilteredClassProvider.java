/*
 * Wraps a scope delegate and narrows it to classifiers. Lookups are passed through to the
 * delegate, and their results are filtered down to class and type-alias entries. The key and type
 * sets come straight from the delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.EmptyList;

public final class FilteredClassProvider extends AbstractScope {
  public final ScopeDelegate delegate;

  public FilteredClassProvider(final ScopeDelegate delegate) {
    super();
    delegate.getClass();
    this.delegate = delegate;
  }

  @Override
  public final Collection collectMatching(
          final KindFilter filter,
          final Invokable nameFilter
  ) {
    filter.getClass();
    // Only classifier kinds are passed on to the delegate
    final int n = KindFilter.CLASSIFIERS_MASK & filter.kindMask;
    KindFilter restricted;
    // If the caller's mask shares no bits with CLASSIFIERS_MASK, the delegate is not queried and
    // an empty list is returned.
    if ((n == 0)) {
      restricted = null;
    } else {
      // The narrowed filter keeps the caller's excludes.
      restricted = new KindFilter(n, filter.excludes);
    }
    if (restricted == null) {
      return EmptyList.INSTANCE;
    }
    final Iterable iterable = (Iterable) this.delegate.collectMatching(restricted, nameFilter);
    final Collection collection = new ArrayList();
    final Iterator iterator = iterable.iterator();
    while ((iterator.hasNext())) {
      final Object next = iterator.next();
      // Entries of other kinds are dropped even if the delegate returned them; the result is a new
      // list in delegate order.
      if ((next instanceof TypedClassifierEntry)) {
        collection.add(next);
      }
    }
    return (Collection) collection;
  }

  @Override
  public final Set getKeys() {
    return this.delegate.getKeys();
  }

  @Override
  public final Set getEntryKeys() {
    return this.delegate.getEntryKeys();
  }

  @Override
  public final ClassifierEntry findEntry(
          final Identifier name,
          final LookupLocation location
  ) {
    name.getClass();
    location.getClass();
    final ClassifierEntry entry = this.delegate.findEntry(name,
            location);
    // A ClassEntry is returned first, otherwise a TypeAliasEntry; any other entry, or none, gives
    // null.
    if ((entry != null)) {
      ClassEntry classEntry = null;
      if ((((entry instanceof ClassEntry)))) {
        classEntry = (ClassEntry) entry;
      }
      if ((classEntry != null)) {
        return classEntry;
      }
      if (((entry instanceof TypeAliasEntry))) {
        return (TypeAliasEntry) entry;
      }
    }
    return null;
  }

  @Override
  public final Set getTypes() {
    return this.delegate.getTypes();
  }

  @Override
  public final String toString() {
    // Names the wrapped delegate through its own toString.
    return "Classes from " + this.delegate;
  }
}
