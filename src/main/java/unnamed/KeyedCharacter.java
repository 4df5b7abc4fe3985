/*
 * Immutable tuple of text, a char code, a byte kind and an index. The three-argument constructor
 * sets index to -1.
 */
package unnamed;

public final class KeyedCharacter {
    public final String text;
    public final char code;
    public final byte kind;
    public final int index;

    public KeyedCharacter(int code, int kind, String text) {

        this.text = text;
        this.code = (char) code;
        // The narrowing casts keep only the low bits, so a kind of 300 is stored as 44.
        this.kind = (byte) kind;
        this.index = -1;
    }

    public KeyedCharacter(int code, int kind, int index, String text) {

        this.text = text;
        this.code = (char) code;
        this.kind = (byte) kind;
        this.index = index;
    }
}
