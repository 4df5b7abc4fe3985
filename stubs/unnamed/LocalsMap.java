// Stand-in: androidx.compose.runtime.CompositionLocalMap under the name PlayerSelectionContent uses.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class LocalsMap extends ScopeSnapshot {
    public LocalsMap(CompositionLocalMap map) {
        super(map);
    }
}
