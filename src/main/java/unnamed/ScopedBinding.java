/*
 * Keeps a BringSelectionEndIntoView block beside a Binding; b() returns only the binding.
 */
package unnamed;

public final class ScopedBinding extends AbstractScopedBinding {
    public final BringSelectionEndIntoView block;
    public final Binding binding;

    public ScopedBinding(BringSelectionEndIntoView block, Binding binding) {
        this.block = block;
        this.binding = binding;
    }

    @Override
    public final Binding b() {
        return this.binding;
    }
}
