// Stand-in: androidx.compose.runtime.ScopeUpdateScope as the Java files use it: the block stored in d re-runs the function.
package unnamed;

public final class UpdateScope {
    /** The restart block, called with the composer and the changed flags when the scope recomposes. */
    public b42 d;
}
