/*
 * Wraps one fixed value that get returns unchanged on every call, with equals and hashCode based
 * on that value.
 */
package app.codec;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A supplier that always supplies an instance.
 */
public final class ConstantSupplier<T> implements Serializable, ValueSupplier {
  public final T value;

  @Override
  public boolean equals(Object other) {
    if (other instanceof ConstantSupplier) {
      ConstantSupplier<?> that = (ConstantSupplier<?>) other;
      Object self = value;

      // Null-safe: two suppliers holding null are equal, and identical references match before
      // equals is called.
      return self == that.value || (self != null && self.equals(that.value));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode of a one-element array gives 31 plus the value's hash, or 31 when the value
    // is null.
    return Arrays.hashCode(new Object[] {value});
  }

  @Override
  public String toString() {
    String text = String.valueOf(value);
    // 22 is the length of the fixed text "Suppliers.ofInstance(" plus ")".
    return new StringBuilder(22 + text.length())
        .append("Suppliers.ofInstance(")
        .append(text)
        .append(")")
        .toString();
  }

  @Override
  public T get() {
    return value;
  }

  public ConstantSupplier(T value) {
    this.value = value;
  }
}
