// Stand-in: androidx.compose.runtime.CompositionLocalMap under the name the Java files use (the interface is sealed to Kotlin, so this is Java).
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** Equal when of the same class over an equal map. LocalsMap is this under another name. */
public class ScopeSnapshot implements CompositionLocalMap {
    private final CompositionLocalMap map;

    public ScopeSnapshot(CompositionLocalMap map) {
        this.map = map;
    }

    /** The real map. */
    public CompositionLocalMap getMap() {
        return map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((ScopeSnapshot) other).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
