/*
 * REST error that keeps the server's error code and folds the code, hint and details into the
 * exception's description text.
 */
package unnamed;

import io.github.jan.supabase.exceptions.RestException;
import io.ktor.client.statement.HttpResponse;
import kotlinx.serialization.json.JsonElement;

public final class ErrorWithHint
    extends RestException {
  public final String code;

  public ErrorWithHint(String message, String hint, JsonElement details, String code, HttpResponse cause) {
    // trimIndent removes the shared leading spaces and the blank first and last lines, leaving
    // three lines that start with Code:, Hint: and Details:.
    super(message, StringTrimming.trimIndent("\n    Code: " + code + "\n    Hint: " + hint + "\n    Details: " + details + "\n"), cause);
    message.getClass();
    cause.getClass();
    this.code = code;
  }
}
