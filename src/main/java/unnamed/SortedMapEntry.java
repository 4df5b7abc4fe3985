/*
 * Map entry for a sorted map owned by a MutableOwner, ordered by its key.
 */
package unnamed;

import java.util.Map;

/**
 * compareTo casts its argument, so comparing with anything other than a SortedMapEntry throws
 * ClassCastException. It also calls compareTo on this key, which requires a non-null key.
 */
public final class SortedMapEntry implements Comparable, Map.Entry {
    public final MutableOwner owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(MutableOwner builder, Comparable comparable, Object obj) {
        this.owner = builder;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) obj;
            Comparable comparable = this.key;
            Object otherKey = entry.getKey();
            if (comparable == null ? otherKey == null : comparable.equals(otherKey)) {
                Object currentValue = this.value;
                Object otherValue = entry.getValue();
                return currentValue == null ? otherValue == null : currentValue.equals(otherValue);
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        Comparable comparable = this.key;
        int valueHash = 0;
        if (comparable == null) {
            keyHash = 0;
        } else {
            keyHash = comparable.hashCode();
        }
        Object obj = this.value;
        if (obj != null) {
            valueHash = obj.hashCode();
        }
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object obj) {
        // Checks mutability first, so if the owner rejects the change, the stored value stays
        // untouched.
        this.owner.checkMutable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // Presizes the builder for key, "=" and value, for example "a=1".
        StringBuilder sb = new StringBuilder(valueText.length() + keyText.length() + 1);
        return IntsHelper.concat(sb, keyText, "=", valueText);
    }
}
