/*
 * Read access to bytes: a size and a byte at each index.
 */
package crypto;

public interface ByteSequence {
  int size();

  byte byteAt(int index);
}
