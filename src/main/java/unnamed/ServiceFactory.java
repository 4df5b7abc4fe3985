/*
 * Supplier that builds a new component on each get from the value in holder, chosen by kind. Kind
 * 0 casts the value to DependencySource and wraps it in SourceComponent. Any other kind casts it
 * to Context for ContextComponent, so a value of the wrong type fails only when get runs.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements InstanceSupplier {
    public final byte kind;
    public final ValueHolder holder;

    public ServiceFactory(ValueHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        ValueHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    DependencySource source = (DependencySource) holder.value;
                    return new SourceComponent(source);
                }
            default:
                {
                    Context context = (Context) holder.value;
                    return new ContextComponent(context);
                }
        }
    }
}
