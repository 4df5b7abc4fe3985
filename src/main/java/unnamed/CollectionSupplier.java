/*
 * Supplies a collection computed from a LazyJavaScope on each m() call; this class stores no
 * result of its own.
 */
package unnamed;

import java.util.Collection;

/**
 * Mode 0 delegates to source.computeDescriptors. Any other mode returns the collection produced by source.declaredMemberIndex's
 * supplier.
 */
public final class CollectionSupplier implements n32 {
    public final byte mode;
    public final LazyJavaScope source;

    public CollectionSupplier(LazyJavaScope source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object m() {
        LazyJavaScope source = this.source;
        switch (mode) {
            case 0:
                KindFilter target = KindFilter.ALL;
                // The getClass() calls only dereference their targets, so a null companion,
                // context, index supplier or name collection fails with NullPointerException at
                // that point.
                MemberScopeCompanion.INSTANCE.getClass();
                return source.computeDescriptors(target, MemberScopeCompanion.ALL_NAME_FILTER);
            default:
                LazyJavaResolverContext owner = source.c;
                NotNullLazyValue supplier = source.declaredMemberIndex;
                owner.getClass();
                supplier.getClass();
                // The supplier's value must be a DeclaredMemberIndex; owner is null-checked but
                // not otherwise used.
                Collection collection = ((DeclaredMemberIndex) supplier.m()).getNames();
                collection.getClass();
                return collection;
        }
    }
}
