// Stand-in: androidx.compose.runtime.CompositionLocalMap under the name PlayerSelectionContent uses.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class LocalsMap {
    private final CompositionLocalMap map;

    public LocalsMap(CompositionLocalMap map) {
        this.map = map;
    }

    public CompositionLocalMap getMap() {
        return map;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalsMap && ((LocalsMap) other).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
