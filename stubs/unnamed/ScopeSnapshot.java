// Stand-in: androidx.compose.runtime.CompositionLocalMap under the name the Java files use (the interface is sealed to Kotlin, so this is Java).
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public final class ScopeSnapshot implements CompositionLocalMap {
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
}
