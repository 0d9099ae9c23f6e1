/*
 * Per-type message operations: freezing, equality, hashing, merging, sizing, initialization
 * checks, creation, writing, and parsing from a byte range.
 */
package app.codec;

public interface SchemaOps<T> {
  void makeImmutable(T message);

  boolean equalsMessage(T first, T second);

  int hashCode(T message);

  void mergeFrom(T message, T other);

  int sizeOf(T message);

  boolean isInitialized(T message);

  T newInstance();

  void writeTo(T message, MessageWriter writer);

  void parseFrom(T message, byte[] payload, int start, int length, DecoderState registry);
}
