/*
 * Kotlin mutable property reference to the int field flags of MetadataNode. It reads and writes
 * the field directly and boxes the value as an Integer.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsPropertyReference extends MutablePropertyReference1Impl {
    /**
     * Single shared instance. The last constructor argument is passed unchanged to
     * MutablePropertyReference1Impl.
     */
    public static final FlagsPropertyReference FLAGS = new FlagsPropertyReference(MetadataNode.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

    public FlagsPropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((MetadataNode) obj).flags = ((Number) obj2).intValue();
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((MetadataNode) obj).flags);
    }
}
