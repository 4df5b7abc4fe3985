package unnamed;

public final class ErrorWithHint
    extends RemoteServiceException {
  public final String code;

  /**
   * message and cause must not be null. A null code, hint or details prints as "null" in the text.
   */
  public ErrorWithHint(String message, String hint, DetailsValue details, String code, ResponseContext cause) {
    message.getClass();
    cause.getClass();
    super(message, StringTrimming.trimIndent("\n    Code: " + code + "\n    Hint: " + hint + "\n    Details: " + details + "\n"), cause);
    this.code = code;
  }
}
