/*
 * Unchecked exception for encoding failures, carrying a message and optionally the underlying
 * cause.
 */
package data.encoding;

import androidx.annotation.NonNull;

public final class EncodingException extends RuntimeException {

  public EncodingException(@NonNull String message) {
    super(message);
  }

  public EncodingException(String message, Throwable cause) {
    super(message, cause);
  }
}
