// Stand-in: androidx.compose.runtime.CompositionLocalMap under its obfuscated name.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public final class af4 extends ScopeSnapshot {
    af4(CompositionLocalMap map) {
        super(map);
    }
}
