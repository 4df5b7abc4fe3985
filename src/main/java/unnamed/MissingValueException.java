/*
 * Signals a missing value for a field. The message is "Missing " followed by the field's string
 * form, or "null" when the field is null.
 */
package unnamed;

public final class MissingValueException extends UnsupportedOperationException {
   public final FieldName field;

   public MissingValueException(FieldName field) {
      this.field = field;
   }

   @Override
   public final String getMessage() {
      return "Missing " + this.field;
   }
}
