/*
 * Static display data for market screens: curve stops, city sessions, lot sizes, a pip
 * calculation, price digits and liquidity provider quotes.
 */
package unnamed;

import java.util.List;

public abstract class MarketConstants {
    /**
     * The first value rises from 0.0 to 0.96 across the ten stops, and each stop pairs it with a
     * second value.
     */
    public static final List CURVE_STOPS = ListFactory.fromArray(new CurveStop[]{new CurveStop(Double.valueOf(0.0d), Double.valueOf(80.0d)), new CurveStop(Double.valueOf(0.12d), Double.valueOf(78.0d)), new CurveStop(Double.valueOf(0.25d), Double.valueOf(82.0d)), new CurveStop(Double.valueOf(0.38d), Double.valueOf(88.0d)), new CurveStop(Double.valueOf(0.5d), Double.valueOf(96.0d)), new CurveStop(Double.valueOf(0.62d), Double.valueOf(108.0d)), new CurveStop(Double.valueOf(0.74d), Double.valueOf(122.0d)), new CurveStop(Double.valueOf(0.84d), Double.valueOf(134.0d)), new CurveStop(Double.valueOf(0.92d), Double.valueOf(142.0d)), new CurveStop(Double.valueOf(0.96d), Double.valueOf(145.0d))});
    public static final List CITY_SESSIONS = ListFactory.fromArray(new CityInfo[]{new CityInfo("Sydney", 21.0d, 6.0d, Constants.SYDNEY_ACCENT), new CityInfo("Tokyo", 23.0d, 8.0d, Constants.TOKYO_ACCENT), new CityInfo("London", 7.0d, 16.0d, Constants.LONDON_ACCENT), new CityInfo("New York", 12.0d, 21.0d, Constants.NEW_YORK_ACCENT)});
    /**
     * Each lot carries a label, a unit description and a scale factor that falls from 1.0 for
     * Standard to 0.24 for Nano.
     */
    public static final List LOT_SIZES = ListFactory.fromArray(new LotInfo[]{new LotInfo("Standard", "100,000 units", 1.0f, Constants.STANDARD_ACCENT), new LotInfo("Mini", "10,000 units", 0.62f, Constants.MINI_ACCENT), new LotInfo("Micro", "1,000 units", 0.4f, Constants.MICRO_ACCENT), new LotInfo("Nano", "100 units", 0.24f, Constants.NANO_ACCENT)});
    /**
     * The three rows form one worked calculation: 20 pips × $6.87 per pip = $137.40.
     */
    public static final List PIP_STATS = ListFactory.fromArray(new PipInfo[]{new PipInfo(Constants.STANDARD_ACCENT, "Pips moved", "20 pips"), new PipInfo(Constants.MINI_ACCENT, "× Pip value", "$6.87 / pip"), new PipInfo(Constants.NANO_ACCENT, "= Profit", "$137.40")});
    /**
     * The price 1.08452, split into one string per character, including the decimal point.
     */
    public static final List PRICE_DIGITS = ListFactory.fromArray(new String[]{"1", ".", "0", "8", "4", "5", "2"});
    /**
     * In every quote the second string is numerically lower than the third, for example 1.08501
     * against 1.08513.
     */
    public static final List LIQUIDITY_PROVIDERS = ListFactory.fromArray(new LiquidityProvider[]{new LiquidityProvider("LP 1", "1.08501", "1.08513"), new LiquidityProvider("LP 2", "1.08502", "1.08511"), new LiquidityProvider("LP 3", "1.08499", "1.08514"), new LiquidityProvider("LP 4", "1.08503", "1.08515")});
}
