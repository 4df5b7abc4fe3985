/*
 * Provider that hands back the same object, given at construction, on every get.
 */
package unnamed;

public final class ConstantSupplier implements Provider {
    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
