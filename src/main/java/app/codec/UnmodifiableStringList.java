package app.codec;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

// Read-only view of a LazyStringList.
public final class UnmodifiableStringList extends AbstractList implements RandomAccess, LazyStringList {
  private final LazyStringList list;

  public UnmodifiableStringList(LazyStringList list) {
    this.list = list;
  }

  @Override
  public Object get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public Object getRaw(int index) {
    return list.getRaw(index);
  }

  @Override
  public void addByteString(ImmutableBytes value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public LazyStringList mutableCopy() {
    return list.mutableCopy();
  }

  @Override
  public List<?> asUnmodifiableList() {
    return list.asUnmodifiableList();
  }
}
