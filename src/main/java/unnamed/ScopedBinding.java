package unnamed;

public final class ScopedBinding extends AbstractScopedBinding {
    public final pd block;
    public final Binding binding;

    public ScopedBinding(pd block, Binding binding) {
        this.block = block;
        this.binding = binding;
    }

    /**
     * Always returns the binding given at construction.
     */
    @Override
    public final Binding b() {
        return this.binding;
    }
}
