/*
 * Immutable holder for a single Store reference, fixed at construction.
 */
package unnamed;

public final class ModelHolder {
    public final Store store;

    public ModelHolder(Store store) {
        this.store = store;
    }
}
