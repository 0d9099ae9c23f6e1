package app.codec;

import java.util.List;

public interface ProtoList<E> extends List<E> {
  boolean isModifiable();

  void makeImmutable();

  // A modifiable copy with room for capacity elements.
  ProtoList<E> getUnmodifiableView(int capacity);
}
