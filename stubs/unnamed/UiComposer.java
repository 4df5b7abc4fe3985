// Stand-in: the runtime Composer under the name CommonUtils uses; the one composer class (Composer.of creates it).
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

/** The composer every Java screen is handed, under all its names ({@link Composer}, {@link q52}). */
public class UiComposer extends q52 {
    /** The composite key hash, as CommonUtils reads it; re-read after each of its calls. */
    public long compoundKey;

    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    private void refresh() {
        inserting = real.getInserting();
        compoundKeyHash = real.getCompositeKeyHashCode();
        compoundKey = compoundKeyHash;
    }

    /** startRestartGroup. */
    public void startGroup(int key) {
        real.startRestartGroup(key);
        refresh();
    }

    /** endRestartGroup: the scope, or null when the group cannot restart. */
    public RestartScope endRestart() {
        ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        return scope == null ? null : new RestartScope(scope);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        boolean result = real.changed(value);
        refresh();
        return result;
    }

    /** shouldExecute. */
    public boolean shouldRender(int flags, boolean changed) {
        boolean result = shouldExecute(flags, changed);
        refresh();
        return result;
    }

    /** The value of a CompositionLocal. */
    public Object current(Object local) {
        Object value = real.consume((CompositionLocal<?>) local);
        refresh();
        return value;
    }

    public void startReplace(int key) {
        startReplaceGroup(key);
        refresh();
    }

    /** true ends the open node, false the open replace group. */
    public void endGroup(boolean node) {
        end(node);
        refresh();
    }

    public LocalMap localMap() {
        LocalMap map = new LocalMap(real.getCurrentCompositionLocalMap());
        refresh();
        return map;
    }

    public void createNode(NodeFactory factory) {
        createNode(ComposeNodes.applierFactory);
        refresh();
    }

    public void reuseNode() {
        useNode();
        refresh();
    }

    public void skipRest() {
        skipToGroupEnd();
        refresh();
    }

    /** rememberedValue, a new slot reading as ComposerConstants.EMPTY. */
    public Object remembered() {
        Object value = rememberedValue();
        refresh();
        return value == Markers.EMPTY ? ComposerConstants.EMPTY : value;
    }

    public void remember(Object value) {
        updateRememberedValue(value);
        refresh();
    }
}
