/*
 * Calls its delegate at most once per successful result and caches that result, using
 * double-checked locking on the initialized flag.
 */
package app.codec;

import java.util.Objects;

public final class MemoizingSupplier<T> implements ValueSupplier<T> {
  public volatile ValueSupplier<T> delegate;
  public volatile boolean initialized;
  public T value;

  public MemoizingSupplier(ValueSupplier<T> in) {
    Objects.requireNonNull(in);
    delegate = in;
  }

  @Override
  public String toString() {
    Object token = delegate;

    if (token == null) {
      String fmt = String.valueOf(value);
      token = new StringBuilder(25 + fmt.length())
              .append("<supplier that returned ")
              .append(fmt)
              .append(">")
              .toString();
    }

    String fmt0 = String.valueOf(token);

    return new StringBuilder(19 + fmt0.length())
        .append("Suppliers.memoize(")
        .append(fmt0)
        .append(")")
        .toString();
  }

  @Override
  public T get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // value is written before the volatile flag, so a thread that sees initialized true also
          // sees value; if delegate.get throws, initialized stays false and the next call retries.
          T fin = delegate.get();
          value = fin;
          initialized = true;

          // Dropping the delegate lets it be collected; toString then shows the cached value
          // instead.
          delegate = null;
          return fin;
        }
      }
    }

    return value;
  }
}
