/*
 * Value wrapper around one packed long; Center is 0.5 for both coordinates, packed through
 * OriginPacker.
 */
package unnamed;

public final class TransformOrigin {
    public static final int Unspecified = 0;
    public static final long Center = OriginPacker.pack(0.5f, 0.5f);
    public final long packedValue;

    public TransformOrigin(long packed) {
        this.packedValue = packed;
    }

    public static final boolean equalsImpl(long a, long b) {
        return a == b;
    }

    public static String toStringImpl(long packed) {
        return IntsHelper.formatPacked(packed, "TransformOrigin(packedValue=", ")");
    }

    /**
     * Two instances are equal only when their packed longs match exactly, the same test equalsImpl
     * applies to raw values; hashCode and toString also work on the long alone.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof unnamed.TransformOrigin) {
            long inner = ((unnamed.TransformOrigin) o).packedValue;
            if (packedValue == inner) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(packedValue);
    }
}
