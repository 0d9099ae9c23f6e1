/*
 * Measures UTF-8 encoded lengths and checks UTF-8 validity through the one ByteProcessor built in
 * the static block. encodedLength counts bytes for each UTF-16 char and hands off to
 * encodedLengthGeneral at the first char at or above 0x800. partialState packs the bytes of an
 * incomplete trailing sequence into one int, with -1 meaning not a valid partial state.
 */
package app.codec;

public final class Utf8 {
  public static final ByteProcessor processor;

  static {
    final ByteProcessor inner =
        (MemoryAccess.isAvailable && MemoryAccess.hasArrayAccess && !Platform.isAndroid())
            ? new SafeByteProcessor()
            : new SafeByteProcessor();

    processor = inner;
  }

  public static boolean isValidUtf8(byte[] bytes, int off, int len) {
    // A zero state means the bytes form complete, well-formed UTF-8.
    return processor.encodeOne(
        0,
        bytes,
        off,
        len)
        == 0;
  }

  public static int encodedLength(CharSequence cs) {
    int utf16Length = cs.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && cs.charAt(i) < 0x80) {
      i++;
    }

    // Simple processing for the remaining bytes.
    for (; i < utf16Length; i++) {
      char c = cs.charAt(i);
      if (c < 0x800) {
        // (0x7f - c) >>> 31 is 1 when c exceeds 0x7f and 0 otherwise; for c = 0xE9 the difference
        // is negative, so one byte is added to the base of 1, giving 2.
        utf8Length += ((0x7f - c) >>> 31); // branch free!
      } else {
        // encodedLengthGeneral counts the rest of the string itself, so the loop stops here.
        utf8Length += encodedLengthGeneral(cs, i);
        break;
      }
    }

    // A sum below the char count can only come from int overflow; the message adds 2^32 to report
    // the true length.
    if (utf8Length < utf16Length) {
      throw new IllegalArgumentException(
          "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  private static int encodedLengthGeneral(CharSequence cs, int start) {
    int utf16Length = cs.length();
    int utf8Length = 0;
    for (int i = start; i < utf16Length; i++) {
      char c = cs.charAt(i);
      if (c < 0x800) {
        utf8Length += (0x7f - c) >>> 31; // branch free!
      } else {
        // Two extra bytes on a base of one give 3 for a BMP char; a surrogate pair gets 2 here on
        // its base of 2 chars, for 4 in total, and i then skips the low half.
        utf8Length += 2;
        if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
          // Check that we have a well-formed surrogate pair.
          int cp = Character.codePointAt(cs, i);
          if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            throw new UnpairedSurrogateException(i, utf16Length);
          }
          // Emitting a 4-byte character counts for 2 UTF-16 chars.
          i++;
        }
      }
    }
    return utf8Length;
  }

  public static int partialState(byte[] bytes, int offset, int limit) {
    // The byte before offset is the lead; only 0, 1 or 2 bytes may follow it up to limit, and any
    // other count is an AssertionError.
    byte b = bytes[offset - 1];
    int remainingBytes = limit - offset;
    int state = -1;
    final int byte1;
    final int byte2;

    if (remainingBytes != 0) {
      switch (remainingBytes) {
        case 1:
          // Single trailing byte.
          byte1 = bytes[offset];
          // As unsigned bytes, signed -12 is 0xF4 and -65 is 0xBF, so both bytes must be at most
          // those values.
          if (b <= -12 && byte1 <= -65) {
            state = (byte1 << 8) ^ b;
          }
          break;
        case 2:
          // Two trailing bytes.
          byte1 = bytes[offset];
          byte2 = bytes[offset + 1];
          state = partialState3(b, byte1, byte2);
          break;
        default:
          throw new AssertionError();
      }
    } else if (b <= -12) {
      state = b;
    }
    return state;
  }

  public static int partialState3(
      int byte1,
      int byte2,
      int byte3) {
    if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
      // Packs the three bytes into one int, each shifted 8 bits further than the one before; any
      // byte out of range gives -1.
      return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }
    return -1;
  }
}
