// Stand-in: the runtime Composer under the names the Java screens call (AppUtils, CommonUtils, the challenge screen, lesson lambdas); the one composer class (Composer.of creates it).
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The composer every Java screen is handed (also as {@link Composer}). */
public class UiComposer extends Composer {
    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** startRestartGroup. */
    public void startGroup(int key) {
        real.startRestartGroup(key);
        sync();
    }

    /** endRestartGroup: the scope, or null when the group cannot restart. */
    public RestartScope endRestart() {
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        return scope == null ? null : new RestartScope(scope);
    }

    public boolean changedLong(long value) {
        boolean result = real.changed(value);
        sync();
        return result;
    }

    /** shouldExecute. */
    public boolean shouldRender(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    /** The value of a CompositionLocal. */
    public Object current(Object local) {
        Object value = real.consume((CompositionLocal<?>) local);
        sync();
        return value;
    }

    public void startReplace(int key) {
        startReplaceGroup(key);
    }

    public LocalMap localMap() {
        LocalMap map = new LocalMap(real.getCurrentCompositionLocalMap());
        sync();
        return map;
    }

    public void createNode(NodeFactory factory) {
        createNode(ComposeNodes.applierFactory);
    }

    public void reuseNode() {
        useNode();
    }

    public void skipRest() {
        skipToGroupEnd();
    }

    /** rememberedValue, a new slot reading as ComposerConstants.EMPTY (the same object as Markers.EMPTY). */
    public Object remembered() {
        return rememberedValue();
    }

    public void remember(Object value) {
        updateRememberedValue(value);
    }

    /** inserting, re-read after each call below. */
    public boolean S;

    /** The composite key hash, re-read after each call below. */
    public long T;

    private <R> R sy(R result) {
        S = real.getInserting();
        T = real.getCompositeKeyHashCode();
        return result;
    }

    /** startRestartGroup. */
    public void Z(int key) {
        sy(real.startRestartGroup(key));
    }

    /** endRestartGroup: the block stored in the returned scope's d re-runs the function with this composer. */
    public UpdateScope s() {
        ScopeUpdateScope scope = sy(real.endRestartGroup());
        if (scope == null) {
            return null;
        }
        UpdateScope update = new UpdateScope();
        scope.updateScope((c, changed) -> {
            if (update.d != null) {
                update.d.invoke(Composer.of(c), changed);
            }
            return Unit.INSTANCE;
        });
        return update;
    }

    /** startReplaceGroup. */
    public void X(int key) {
        real.startReplaceGroup(key);
        sy(null);
    }

    /** true ends the open node, false the open replace group. */
    public void q(boolean node) {
        end(node);
        sy(null);
    }

    /** shouldExecute(changed, flags). */
    public boolean O(int flags, boolean changed) {
        return sy(real.shouldExecute(changed, flags));
    }

    /** skipToGroupEnd. */
    public void R() {
        real.skipToGroupEnd();
        sy(null);
    }

    /** changed(Object). */
    public boolean g(Object value) {
        return sy(real.changed(value));
    }

    /** changed(int). */
    public boolean e(int value) {
        return sy(real.changed(value));
    }

    /** changed(long). */
    public boolean f(long value) {
        return sy(real.changed(value));
    }

    /** changed(boolean). */
    public boolean h(boolean value) {
        return sy(real.changed(value));
    }

    /** changedInstance. */
    public boolean i(Object value) {
        return sy(real.changedInstance(value));
    }

    /** consume(local). */
    public Object k(Object local) {
        return sy(real.consume((CompositionLocal<?>) local));
    }

    /** rememberedValue; a new slot reads as Composer.Empty. */
    public Object L() {
        return sy(real.rememberedValue());
    }

    /** updateRememberedValue. */
    public void i0(Object value) {
        real.updateRememberedValue(value);
        sy(null);
    }

    /** startReusableNode. */
    public void b0() {
        real.startReusableNode();
        sy(null);
    }

    /** createNode(factory). */
    public void l(Function0<?> factory) {
        real.createNode(factory);
        sy(null);
    }

    /** useNode. */
    public void l0() {
        real.useNode();
        sy(null);
    }
}
