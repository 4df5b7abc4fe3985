package unnamed;

/**
 * Pairs a value with an at2 type. Both are fixed at construction, and nothing checks that they
 * agree.
 */
public final class TypedValue2 {
    public final at2 type;
    public final Object value;

    public TypedValue2(at2 type, Object value) {
        this.type = type;
        this.value = value;
    }
}
