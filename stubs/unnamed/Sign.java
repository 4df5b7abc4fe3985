// Stand-in: a library's sign of a number (negative, zero, positive).
package unnamed;

public class Sign {
    public static final Sign NEGATIVE = new Sign();
    public static final Sign ZERO = new Sign();
    public static final Sign POSITIVE = new Sign();
}
