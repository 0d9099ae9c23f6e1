package app.codec;

import crypto.ByteSequence;
import java.nio.charset.Charset;

public final class ImmutableBytes implements ByteSequence {
  public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);

  private final byte[] bytes;

  // Copies the bytes, so later changes to the array do not reach this one.
  public ImmutableBytes(byte[] bytes) {
    this.bytes = bytes.clone();
  }

  @Override
  public int size() {
    return bytes.length;
  }

  @Override
  public byte byteAt(int index) {
    return bytes[index];
  }

  public String toString(Charset charset) {
    return new String(bytes, charset);
  }

  public boolean isValidUtf8() {
    return Utf8.isValidUtf8(bytes, 0, bytes.length);
  }
}
