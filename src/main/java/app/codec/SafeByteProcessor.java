package app.codec;

public final class SafeByteProcessor extends ByteProcessor {
  public SafeByteProcessor() {
    super(0);
  }

  // Returns the position after the last byte written.
  @Override
  public int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
    int pos = offset;
    int limit = offset + length;
    for (int i = 0; i < in.length(); i++) {
      int c = in.charAt(i);
      if (Character.isSurrogate((char) c)) {
        c = Character.codePointAt(in, i);
        if (c < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
          throw new UnpairedSurrogateException(i, in.length());
        }
        i++;
      }
      int n = c < 0x80 ? 1 : c < 0x800 ? 2 : c < 0x10000 ? 3 : 4;
      if (limit - pos < n) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + pos);
      }
      if (n == 1) {
        out[pos++] = (byte) c;
      } else {
        // The lead byte has n high bits set; each following byte carries 6 bits.
        int shift = 6 * (n - 1);
        out[pos++] = (byte) ((0xF00 >> n) | (c >> shift));
        while ((shift -= 6) >= 0) {
          out[pos++] = (byte) (0x80 | ((c >> shift) & 0x3F));
        }
      }
    }
    return pos;
  }

  @Override
  public String decodeUtf8(byte[] bytes, int index, int size) throws MalformedDataException {
    if (encodeOne(0, bytes, index, index + size) != 0) {
      throw new MalformedDataException("Invalid UTF-8");
    }
    return new String(bytes, index, size, TextEncoding.UTF_8);
  }

  @Override
  public int encodeOne(int state, byte[] bytes, int index, int limit) {
    if (state != 0) {
      // Unpack the bytes Utf8.partialState packed into state and check them with the rest.
      byte[] head = {(byte) state, (byte) ~(state >> 8), (byte) (state >> 16)};
      int n = head[1] == 0 ? 1 : head[2] == 0 ? 2 : 3;
      byte[] joined = new byte[n + limit - index];
      System.arraycopy(head, 0, joined, 0, n);
      System.arraycopy(bytes, index, joined, n, limit - index);
      return encodeOne(0, joined, 0, joined.length);
    }
    while (index < limit) {
      int b = bytes[index++];
      if (b >= 0) {
        continue;
      }
      // Lead bytes are C2 to F4 (-62 to -12).
      if (b < -62 || b > -12) {
        return -1;
      }
      int more = b < -32 ? 1 : b < -16 ? 2 : 3;
      if (limit - index < more) {
        return Utf8.partialState(bytes, index, limit);
      }
      // The second byte's range excludes overlong forms, surrogates and code points past U+10FFFF.
      int b2 = bytes[index++];
      if (b2 > -65 || b == -32 && b2 < -96 || b == -19 && b2 >= -96 || b == -16 && b2 < -112 || b == -12 && b2 >= -112) {
        return -1;
      }
      for (int k = 1; k < more; k++) {
        if (bytes[index++] > -65) {
          return -1;
        }
      }
    }
    return 0;
  }

  @Override
  public void addSuppressed(Throwable t, Throwable suppressed) {
    t.addSuppressed(suppressed);
  }
}
