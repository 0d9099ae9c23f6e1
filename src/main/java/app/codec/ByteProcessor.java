package app.codec;

/**
 * Provides UTF-8 encoding and decoding utilities for use with the {@link Utf8} class.
 */
public abstract class ByteProcessor {

  /**
   * Encodes the given characters into the target byte array.
   */
  public abstract int encodeUtf8(CharSequence in, byte[] out, int offset, int length);

  /**
   * Decodes the given bytes.
   */
  public abstract String decodeUtf8(byte[] bytes, int index, int size) throws MalformedDataException;

  /**
   * Returns the UTF-8 validation state for the given bytes, starting from {@code state}; zero
   * means complete and well-formed.
   */
  public abstract int encodeOne(int state, byte[] bytes, int index, int limit);

  /**
   * Add the {@code suppressed} throwable to the collection of exceptions suppressed by
   * {@code t}.
   */
  public abstract void addSuppressed(Throwable t, Throwable suppressed);

  public ByteProcessor(int i) {}
}
