// Stand-in: kotlin.jvm.functions.Function1 as the sensitivity chart's draw block names its body.
package unnamed;

public interface ChartDrawable extends Invokable {
    Object drawSensitivityChart(Object scope);

    @Override
    default Object invoke(Object scope) {
        return drawSensitivityChart(scope);
    }
}
