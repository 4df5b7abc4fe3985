// Stand-in: the runtime Composer under its obfuscated name (AppUtils, the challenge screen, lesson lambdas); the one composer class.
package unnamed;

/** The same composer as {@link Composer}: {@link Composer#of} hands out {@link UiComposer}, which is this. */
public class q52 extends Composer {
    protected q52(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
