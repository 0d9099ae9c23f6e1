/*
 * List that can hold raw byte strings alongside Strings, with raw element access and copying.
 */
package app.codec;

import java.util.List;

public interface LazyStringList extends List {

  void addByteString(ImmutableBytes value);

  Object getRaw(int index);

  LazyStringList mutableCopy();

  public List<?> asUnmodifiableList();
}
