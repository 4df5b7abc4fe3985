package unnamed;

import java.util.Collection;

/**
 * Mode 0 delegates to source.i. Any other mode returns the collection produced by source.j's
 * supplier.
 */
public final class CollectionSupplier implements n32 {
    public final byte mode;
    public final jd1 source;

    public CollectionSupplier(jd1 source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object m() {
        jd1 source = this.source;
        switch (mode) {
            case 0:
                mc1 target = mc1.m;
                ku3.a.getClass();
                return source.i(target, mb3.z);
            default:
                s43 owner = source.g;
                ld1 supplier = source.j;
                // These getClass calls act as null checks, so a null owner, supplier or collection
                // throws NullPointerException here instead of being returned.
                owner.getClass();
                supplier.getClass();
                Collection collection = ((q86) supplier.m()).g();
                collection.getClass();
                return collection;
        }
    }
}
