// Stand-in: the runtime Composer under the name CommonUtils uses; the one composer class (Composer.of creates it).
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

/** The composer every Java screen is handed, under all its names ({@link Composer}, {@link q52}). */
public class UiComposer extends q52 {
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
}
