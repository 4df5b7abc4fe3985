// Stand-in: Compose's published-but-internal helpers (measure policies, materializeModifier, updateChangedFlags), called in compiled form for the Kotlin stand-ins.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

final class ComposeInternals {
    static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer c) {
        // The changed bitmask is fixed at 0, so every argument counts as uncertain; the caller's
        // own changed flags are never passed through.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, ComposerDelegate.real(c), 0);
    }

    static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer c) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, ComposerDelegate.real(c), 0);
    }

    static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    static Modifier materialize(Composer c, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(ComposerDelegate.real(c), modifier);
    }

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
