/*
 * Couples an arbitrary value with a Ktor TypeInfo; both are final and set once.
 */
package unnamed;

import io.ktor.util.reflect.TypeInfo;

public final class ValueWithTypeInfo {
    public final TypeInfo type;
    public final Object value;

    public ValueWithTypeInfo(TypeInfo type, Object value) {
        this.type = type;
        this.value = value;
    }
}
