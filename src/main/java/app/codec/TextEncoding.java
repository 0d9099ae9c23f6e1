/*
 * Holds the UTF-8 charset used when turning checked bytes into a String, as in decodeUtf8.
 */
package app.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
  public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
