/*
 * memoize wraps a delegate in MemoizingSupplier; tests show the delegate runs once.
 */
package util;

import app.codec.MemoizingSupplier;
import app.codec.ValueSupplier;

public class SupplierUtils {
  public static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
    return new MemoizingSupplier<>(delegate);
  }
}
