package unnamed;

import io.ktor.util.reflect.TypeInfo;

/**
 * Pairs a value with an at2 type. Both are fixed at construction, and nothing checks that they
 * agree.
 */
public final class TypedValue2 {
    public final TypeInfo type;
    public final Object value;

    public TypedValue2(TypeInfo type, Object value) {
        this.type = type;
        this.value = value;
    }
}
