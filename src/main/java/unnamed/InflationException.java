/*
 * Checked exception that carries a message and, optionally, a cause.
 */
package unnamed;

public final class InflationException extends Exception {
    public InflationException(String str) {
        super(str);
    }

    public InflationException(String str, Throwable th) {
        super(str, th);
    }
}
