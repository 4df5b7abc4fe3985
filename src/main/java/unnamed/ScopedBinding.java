package unnamed;

public final class ScopedBinding extends la4 {
    public final pd block;
    public final xr0 binding;

    public ScopedBinding(pd block, xr0 binding) {
        this.block = block;
        this.binding = binding;
    }

    /**
     * Always returns the binding given at construction.
     */
    @Override
    public final xr0 b() {
        return this.binding;
    }
}
