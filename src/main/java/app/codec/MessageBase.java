package app.codec;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase<M extends MessageBase<M, B>, B> implements Cloneable {
  private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

  public static <T> void registerDefaultInstance(Class<T> type, T instance) {
    defaultInstances.put(type, instance);
  }

  // 1 initialized byte, 3 MessageSchemaInfo, 4 new instance, 5 new builder, 6 default instance.
  public abstract Object dispatch(int method, Object arg1, Object arg2);

  @SuppressWarnings("unchecked")
  public final B createBuilder() {
    return (B) dispatch(5, null, null);
  }

  // A modifiable copy with room for twice the size, 10 when empty.
  public static <E> ProtoList<E> mutableCopyOf(ProtoList<E> list) {
    int size = list.size();
    return list.getUnmodifiableView(size == 0 ? 10 : size * 2);
  }

  // Field-for-field copy; the lists stay shared until one side copies them to change them.
  @SuppressWarnings("unchecked")
  final M copy() {
    try {
      return (M) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  // Freezes every list the message holds.
  final void makeImmutable() {
    try {
      for (Field field : getClass().getDeclaredFields()) {
        if (ProtoList.class.isAssignableFrom(field.getType())) {
          field.setAccessible(true);
          ((ProtoList<?>) field.get(this)).makeImmutable();
        }
      }
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
