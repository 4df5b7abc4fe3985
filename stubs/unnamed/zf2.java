// Stand-in: ComposeUiNode's node setters under their obfuscated names; I is ContinuationInterceptor's key;
// g0 and a0 are the structural and referential equality policies.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class zf2 {
    /** SetModifier. */
    public static final hm D = new hm((node, value) -> {
        ComposeUiNode.Companion.getSetModifier().invoke(node, (Modifier) value);
        return Unit.INSTANCE;
    });
    /** SetResolvedCompositionLocals. */
    public static final hm E = new hm((node, value) -> {
        ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke(node, ((af4) value).getMap());
        return Unit.INSTANCE;
    });
    /** SetMeasurePolicy. */
    public static final hm F = new hm((node, value) -> {
        ComposeUiNode.Companion.getSetMeasurePolicy().invoke(node, (MeasurePolicy) value);
        return Unit.INSTANCE;
    });
    /** SetCompositeKeyHash. */
    public static final hm G = new hm((node, value) -> {
        ComposeUiNode.Companion.getSetCompositeKeyHash().invoke(node, (Integer) value);
        return Unit.INSTANCE;
    });

    /** structuralEqualityPolicy(). */
    public static final jm5 g0 = SnapshotStateKt.structuralEqualityPolicy()::equivalent;
    /** referentialEqualityPolicy(). */
    public static final jm5 a0 = SnapshotStateKt.referentialEqualityPolicy()::equivalent;

    /** ContinuationInterceptor.Key, the key's type being zf2 under this name. */
    public static final zf2 I = new zf2(ContinuationInterceptor.Key);

    /** The context key this zf2 stands for. */
    public final CoroutineContext.Key<?> key;

    private zf2(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    /** MP4 sniffing: the input is fragmented but a plain file was asked for. */
    public static final qm5 P = new SniffFailure("fragmented");
    /** MP4 sniffing: the input is not fragmented but a fragmented file was asked for. */
    public static final qm5 Q = new SniffFailure("not fragmented");
}
