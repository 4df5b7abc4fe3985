// Stand-in: kotlin.jvm.functions.Function0 under its obfuscated name; m() is its body (a ComposableBlock, so the app's widgets take it).
package unnamed;

public interface n32 extends ComposableBlock {
    Object m();

    @Override
    default Object run() {
        return m();
    }
}
