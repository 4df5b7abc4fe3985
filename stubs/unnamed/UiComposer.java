// Stand-in: the runtime Composer under the name CommonUtils uses; the one composer class (Composer.of creates it).
package unnamed;

/** The composer every Java screen is handed, under all its names ({@link Composer}, {@link q52}). */
public class UiComposer extends q52 {
    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
