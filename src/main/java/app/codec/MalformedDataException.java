/*
 * Checked IOException raised when bytes fail to decode, such as invalid UTF-8 in decodeUtf8.
 */
package app.codec;

import java.io.IOException;

public final class MalformedDataException extends IOException {
  public MalformedDataException(String message) {
    super(message);
  }
}
