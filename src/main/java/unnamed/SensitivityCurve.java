/*
 * Chart drawable that plots how a price from BlackScholes.priceOption changes as one pricing input
 * is swept across a range chosen by the greek string, then marks the current point. It builds
 * sample inputs, prices each one, scales the y axis to the largest price and draws the curve as
 * one path. It then draws a dot at the current input value and the stored price. Any greek other
 * than theta or vega sweeps the input normally taken from primaryModel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class SensitivityCurve implements ChartDrawable {
    public final String greek;
    public final double thetaMax;
    public final double vegaMax;
    public final double volatility;
    public final QuizColors marketData;
    public final double price;
    public final String underlying;
    public final PricingModel primaryModel;
    public final PricingModel secondaryModel;
    public final PricingModel tertiaryModel;

    public SensitivityCurve(String greek, double thetaMax, double vegaMax, double volatility, QuizColors marketData, double price, String underlying, PricingModel primaryModel, PricingModel secondaryModel, PricingModel tertiaryModel) {
        this.greek = greek;
        this.thetaMax = thetaMax;
        this.vegaMax = vegaMax;
        this.volatility = volatility;
        this.marketData = marketData;
        this.price = price;
        this.underlying = underlying;
        this.primaryModel = primaryModel;
        this.secondaryModel = secondaryModel;
        this.tertiaryModel = tertiaryModel;
    }

    @Override
    public final Object drawSensitivityChart(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();

        CurveStop stops;
        double startVal;
        double endVal;

        // Sweep ranges: theta runs 0 to thetaMax, vega 0.05 to vegaMax, anything else 65% to 135%
        // of volatility; a volatility of 0.2 gives 0.13 to 0.27.
        if (greek.equals("theta")) {
            stops = new CurveStop(0.0d, Double.valueOf(thetaMax));
        } else if (greek.equals("vega")) {
            stops = new CurveStop(Double.valueOf(0.05d), Double.valueOf(vegaMax));
        } else {
            stops = new CurveStop(Double.valueOf(volatility * 0.65d), Double.valueOf(volatility * 1.35d));
        }

        startVal = ((Number) stops.start).doubleValue();
        endVal = ((Number) stops.end).doubleValue();

        IntProgression intProgression = new IntRange(0, 48, 1);
        ArrayList<Double> arrayList = new ArrayList<Double>(IterableUtils.collectionSizeOrDefault(intProgression, 10));
        Iterator it = intProgression.iterator();
        while (true) {
            IntIterator intIterator = (IntIterator) it;
            if (!intIterator.hasNext) {
                break;
            }
            // Step k maps to startVal + (endVal - startVal) * k / 48, so step 0 lands on startVal
            // and step 48 on endVal; with 0.13 to 0.27, step 24 gives 0.20.
            arrayList.add(Double.valueOf((((endVal - startVal) * intIterator.nextInt()) / 48.0d) + startVal));
        }

        ArrayList arrayList2 = new ArrayList<Double>(IterableUtils.collectionSizeOrDefault(arrayList, 10));
        for (Object next : arrayList) {
            double doubleValue = ((Number) next).doubleValue();
            double priceOption;

            // The sample replaces one argument: the fifth for theta, the fourth for vega, the
            // second otherwise; the other slots come from the models and volatility.
            if (greek.equals("theta")) {
                priceOption = BlackScholes.priceOption(underlying, primaryModel.value(), volatility, secondaryModel.value(), doubleValue);
            } else if (greek.equals("vega")) {
                priceOption = BlackScholes.priceOption(underlying, primaryModel.value(), volatility, doubleValue, tertiaryModel.value());
            } else {
                priceOption = BlackScholes.priceOption(underlying, doubleValue, volatility, secondaryModel.value(), tertiaryModel.value());
            }
            arrayList2.add(Double.valueOf(priceOption));
        }

        int index = 0;
        // Scale ceiling is the highest price plus ten percent plus 0.2; a highest price of 10
        // gives 11.2.
        double maxVal = (ListUtils.maxValue(arrayList2) * 1.1d) + 0.2d;

        PathBuilder pathBuilder = ShapeFactory.newPath();
        for (Object next2 : arrayList) {
            int i = index + 1;
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            double xDouble = ((Number) next2).doubleValue();
            // The first sample starts the path and each later one draws a line to it, with x
            // scaled across startVal to endVal and y scaled against maxVal.
            if (index == 0) {
                pathBuilder.moveTo(ComposeHelpers.interpolateBetween(startVal, endVal, drawScope, xDouble), ComposeHelpers.interpolateSlope(maxVal, drawScope, ((Number) arrayList2.get(index)).doubleValue()));
            } else {
                pathBuilder.lineTo(ComposeHelpers.interpolateBetween(startVal, endVal, drawScope, xDouble), ComposeHelpers.interpolateSlope(maxVal, drawScope, ((Number) arrayList2.get(index)).doubleValue()));
            }
            index = i;
        }

        QuizColors qc = marketData;
        // The curve is stroked with marketData's brush.
        DrawScope.drawPath(drawScope, pathBuilder, qc.brush, new StrokeStyle(3.0f, 0.0f, 1, 1, 18), 52);

        double markerX;
        // The marker's x is the current value of whichever input the curve sweeps: tertiaryModel
        // for theta, secondaryModel for vega and primaryModel otherwise, each matching the slot
        // the samples replaced. Its y is the stored price, not a value computed here.
        if (greek.equals("theta")) {
            markerX = tertiaryModel.value();
        } else if (greek.equals("vega")) {
            markerX = secondaryModel.value();
        } else {
            markerX = primaryModel.value();
        }

        float markerOffsetX = ComposeHelpers.interpolateBetween(startVal, endVal, drawScope, markerX);
        float markerOffsetY = ComposeHelpers.interpolateSlope(maxVal, drawScope, price);
        // x in the high 32 bits, y in the low 32 bits
        DrawScope.drawPoint(drawScope, qc.color, 6.0f, (long) Float.floatToRawIntBits(markerOffsetX) << 32 | Float.floatToRawIntBits(markerOffsetY) & 0xffffffffL, 0, 120);
        return Unit.INSTANCE;
    }
}
