// Stand-in: androidx.compose.runtime.CompositionLocalMap under its obfuscated name.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class af4 {
    final CompositionLocalMap map;

    af4(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof af4 && ((af4) o).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
