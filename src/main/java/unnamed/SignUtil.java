/*
 * Maps an int to NEGATIVE, ZERO or POSITIVE by comparing it with zero.
 */
package unnamed;

public final class SignUtil extends Sign {
    public static Sign fromSign(int i) {
        return i < 0 ? Sign.NEGATIVE : i > 0 ? Sign.POSITIVE : Sign.ZERO;
    }
}
