// Stand-in: the runtime Composer under its obfuscated name (AppUtils, the challenge screen, lesson lambdas); the one composer class.
package unnamed;

/** The same composer as {@link Composer}: {@link Composer#of} hands out {@link UiComposer}, which is this. */
public class q52 extends Composer {
    protected q52(androidx.compose.runtime.Composer real) {
        super(real);
    }

    // The short names AppUtils calls (compiled Compose calls); S and T are re-read after each of them.

    /** inserting. */
    public boolean S;
    /** compositeKeyHashCode. */
    public long T;

    private void sync2() {
        S = real.getInserting();
        T = real.getCompositeKeyHashCode();
    }

    /** startRestartGroup. */
    public void Z(int key) {
        real.startRestartGroup(key);
        sync2();
    }

    /** endRestartGroup: the scope that gets the restart lambda, or null. */
    public dx4 s() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        sync2();
        return scope == null ? null : new dx4(scope);
    }

    /** startReplaceGroup. */
    public void X(int key) {
        real.startReplaceGroup(key);
        sync2();
    }

    /** true ends the open node, false the open replace group. */
    public void q(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync2();
    }

    /** shouldExecute with its two arguments the other way round. */
    public boolean O(int flags, boolean changed) {
        boolean result = real.shouldExecute(changed, flags);
        sync2();
        return result;
    }

    /** skipToGroupEnd. */
    public void R() {
        real.skipToGroupEnd();
        sync2();
    }

    /** consume(CompositionLocal). */
    public Object k(Object local) {
        Object value = real.consume((androidx.compose.runtime.CompositionLocal<?>) local);
        sync2();
        return value;
    }

    /** changed(Object). */
    public boolean g(Object value) {
        boolean result = real.changed(value);
        sync2();
        return result;
    }

    /** changedInstance. */
    public boolean i(Object value) {
        boolean result = real.changedInstance(value);
        sync2();
        return result;
    }

    /** changed(boolean). */
    public boolean h(boolean value) {
        boolean result = real.changed(value);
        sync2();
        return result;
    }

    /** changed(int). */
    public boolean e(int value) {
        boolean result = real.changed(value);
        sync2();
        return result;
    }

    /** changed(long). */
    public boolean f(long value) {
        boolean result = real.changed(value);
        sync2();
        return result;
    }

    /** rememberedValue; a new slot reads as qn0.a. */
    public Object L() {
        Object value = real.rememberedValue();
        sync2();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? qn0.a : value;
    }

    /** updateRememberedValue. */
    public void i0(Object value) {
        real.updateRememberedValue(value);
        sync2();
    }

    /** The current CompositionLocal map. */
    public af4 m() {
        return new af4(real.getCurrentCompositionLocalMap());
    }

    /** startNode. */
    public void b0() {
        real.startNode();
        sync2();
    }

    /** createNode. */
    public void l(n21 factory) {
        real.createNode(factory);
        sync2();
    }

    /** useNode. */
    public void l0() {
        real.useNode();
        sync2();
    }
}
