/*
 * Looks up sun.misc.Unsafe once by reflection when the class loads and records whether it and two
 * of its byte-array methods exist. Any failure leaves the flags false instead of throwing.
 */
package app.codec;

import java.lang.reflect.Field;

// Whether this JVM offers sun.misc.Unsafe, and its byte-array access.
public final class MemoryAccess {
  /**
   * Declared first because static fields initialize in order, and both flags below read this one.
   */
  private static final Object unsafe = load();
  public static final boolean isAvailable = unsafe != null;
  /**
   * isAvailable is tested first, so has never calls getClass on a null unsafe.
   */
  public static final boolean hasArrayAccess = isAvailable && has("arrayBaseOffset", Class.class) && has("getByte", Object.class, long.class);

  private static Object load() {
    try {
      Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
      field.setAccessible(true);
      // theUnsafe is a static field, so get takes null as its receiver.
      return field.get(null);
    } catch (Throwable e) {
      return null;
    }
  }

  private static boolean has(String name, Class<?>... types) {
    try {
      // Only the method's presence is checked. It is never invoked.
      unsafe.getClass().getMethod(name, types);
      return true;
    } catch (Throwable e) {
      return false;
    }
  }
}
