/*
 * Interface constants exposing the shared DefaultsImpl instance and an empty list.
 */
package unnamed;

public interface Defaults {

    DefaultsImpl defaults = DefaultsImpl.INSTANCE;
    java.util.List EMPTY_LIST = kotlin.collections.CollectionsKt.emptyList();
}
