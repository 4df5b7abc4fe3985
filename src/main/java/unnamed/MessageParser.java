/*
 * Subclass of ParserBase that adds nothing beyond passing on input and options.
 */
package unnamed;

public final class MessageParser extends ParserBase {
   public MessageParser(ParserInput input, ParserOptions options) {
      super(input, options);
   }
}
