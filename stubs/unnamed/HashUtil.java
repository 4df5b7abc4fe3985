// Stand-in: the Kotlin compiler's outlined string and hash helpers under their renamed names.
package unnamed;

public final class HashUtil {
    private HashUtil() {}

    /** (hash + text.hashCode()) * factor. */
    public static int mixHash(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** builder + text + closing, as a String. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        builder.append(text);
        builder.append(closing);
        return builder.toString();
    }

    /** (hash + text's hash) * factor: a data class's hash step for a String field. */
    public static int appendHash(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }
    /** (hash + Boolean.hashCode(value)) * factor: a data class's hash step for a boolean field. */
    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** (hash + text.hashCode()) * factor. */
    public static int combineString(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** (hash + text.hashCode()) * factor: Island's hash step for a String field. */
    public static int mixString(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** (hash + Boolean.hashCode(value)) * factor: Island's hash step for a boolean field. */
    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** protobuf's mutableCopyWithCapacity: an editable copy of a repeated field, room for twice its size (10 if empty). */
    public static ProtobufList mutableCopy(ProtobufList list) {
        ProtobufMutableList copy = new ProtobufMutableList(list, true);
        copy.ensureCapacity(list.isEmpty() ? 10 : list.size() * 2);
        return copy;
    }
}
