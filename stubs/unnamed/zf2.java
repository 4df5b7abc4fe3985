// Stand-in: a holder under its obfuscated name: g0 and a0 are the structural and referential equality policies;
// P and Q are MP4 sniff failures.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class zf2 {
    /** structuralEqualityPolicy(). */
    public static final jm5 g0 = SnapshotStateKt.structuralEqualityPolicy()::equivalent;
    /** referentialEqualityPolicy(). */
    public static final jm5 a0 = SnapshotStateKt.referentialEqualityPolicy()::equivalent;

    /** MP4 sniffing: the input is fragmented but a plain file was asked for. */
    public static final SniffFailureKind P = new SniffFailure("fragmented");
    /** MP4 sniffing: the input is not fragmented but a fragmented file was asked for. */
    public static final SniffFailureKind Q = new SniffFailure("not fragmented");
}
