/*
 * Holds one value in a public final field set at construction.
 */
package wrappers;

public final class WrappedObject<T> {
  public final T value;

  public WrappedObject(T value) {
    this.value = value;
  }
}
