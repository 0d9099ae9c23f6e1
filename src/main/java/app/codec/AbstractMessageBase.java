/*
 * Shared helper that copies an iterable into a target list one element at a time.
 */
package app.codec;

import java.util.List;
import java.util.Objects;

public abstract class AbstractMessageBase {
  // Null elements are rejected.
  public static <T> void addAll(Iterable<T> values, List<? super T> list) {
    for (T value : values) {
      // Elements added before a null one stay in the list, because the exception is thrown partway
      // through the loop.
      list.add(Objects.requireNonNull(value));
    }
  }
}
