// Stand-in: androidx.compose.runtime.Composer under the names the project's Java files call; delegates to the real composer.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;

/** One per real composer (see of); inserting and compoundKeyHash are re-read after every call the Java files make. */
public class Composer extends ComposerDelegate {
    private static final Map<androidx.compose.runtime.Composer, WeakReference<Composer>> INSTANCES = new WeakHashMap<>();

    public boolean inserting;
    public long compoundKeyHash;
    public long compositeKeyHash;
    /** The composite key hash under the name CommonUtils reads. */
    public long compoundKey;

    protected Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** The one instance for this real composer, its fields read afresh. */
    public static Composer of(androidx.compose.runtime.Composer real) {
        if (real instanceof Composer) {
            return ((Composer) real).sync();
        }
        synchronized (INSTANCES) {
            WeakReference<Composer> ref = INSTANCES.get(real);
            Composer c = ref == null ? null : ref.get();
            if (c == null) {
                c = new UiComposer(real);
                INSTANCES.put(real, new WeakReference<>(c));
            }
            return c.sync();
        }
    }

    protected Composer sync() {
        inserting = real.getInserting();
        compoundKeyHash = real.getCompositeKeyHashCode();
        compositeKeyHash = compoundKeyHash;
        compoundKey = compoundKeyHash;
        return this;
    }

    /** shouldExecute with its two arguments the other way round. */
    public boolean shouldExecute(int flags, boolean changed) {
        boolean result = real.shouldExecute(changed, flags);
        sync();
        return result;
    }

    /** The current CompositionLocal map. */
    public ScopeSnapshot currentScope() {
        return new ScopeSnapshot(real.getCurrentCompositionLocalMap());
    }

    /** The current CompositionLocal map, as LocalsMap. */
    public LocalsMap currentLocals() {
        return new LocalsMap(real.getCurrentCompositionLocalMap());
    }

    /** end(node). */
    public void endGroup(boolean node) {
        end(node);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    /** true ends the open node, false the open replace group. */
    public void end(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    /** The slot's value; a new slot reads as Markers.EMPTY. */
    @Override
    public Object rememberedValue() {
        Object value = real.rememberedValue();
        sync();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? Markers.EMPTY : value;
    }

    @Override
    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
        sync();
    }

    @Override
    public void startNode() {
        real.startNode();
        sync();
    }

    @Override
    public <T> void createNode(Function0<? extends T> factory) {
        real.createNode(factory);
        sync();
    }

    @Override
    public void useNode() {
        real.useNode();
        sync();
    }

    @Override
    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    @Override
    public boolean changed(Object value) {
        boolean result = real.changed(value);
        sync();
        return result;
    }

    @Override
    public boolean changed(int value) {
        boolean result = real.changed(value);
        sync();
        return result;
    }

    @Override
    public boolean changedInstance(Object value) {
        boolean result = real.changedInstance(value);
        sync();
        return result;
    }

    @Override
    public void skipToGroupEnd() {
        real.skipToGroupEnd();
        sync();
    }
}
