/*
 * List of strings whose elements may be stored as String, ImmutableBytes or byte[] and are
 * converted to String when read. get decodes bytes as UTF-8 and writes the String back only when
 * the bytes are valid UTF-8, so later reads of valid elements skip decoding while invalid ones
 * keep their original bytes. getRaw and asUnmodifiableList expose the stored objects without
 * conversion. Mutators call ensureIsMutable before touching the list.
 */
package app.codec;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList
    extends ModifiableListBase
    implements RandomAccess, LazyStringList  {

  static {
    LazyStringArrayList list = new LazyStringArrayList(10);
    list.isMutable = false;
  }

  public final List<Object> list;

  @Override
  public String get(int index) {
    Object value = list.get(index);
    // Strings are returned as stored; any other element is treated as ImmutableBytes or else cast
    // to byte[], so any other element type throws ClassCastException.
    if (value instanceof String) {
      return (String) value;
    }
    if (value instanceof ImmutableBytes) {
      ImmutableBytes byteString = (ImmutableBytes) value;
      Charset charset = TextEncoding.UTF_8;
      String str = byteString.size() == 0
              ? ""
              : byteString.toString(charset);
      // Caching only valid input keeps malformed bytes in the list instead of replacing them with
      // a decoded String that may differ from them.
      if (byteString.isValidUtf8()) {
        list.set(index, str);
      }
      return str;
    } else {
      byte[] bytes = (byte[]) value;
      String str = new String(bytes, TextEncoding.UTF_8);
      // A validation state of 0 from encodeOne means the whole array is well-formed UTF-8.
      if (Utf8.processor.encodeOne(0, bytes, 0, bytes.length) == 0) {
        list.set(index, str);
      }
      return str;
    }
  }

  /**
   * Does the same conversion as get but never writes back; remove and set use it for the element
   * they take out.
   */
  public static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ImmutableBytes) {
      ImmutableBytes byteString = (ImmutableBytes) o;
      return byteString.size() == 0
          ? ""
          : byteString.toString(TextEncoding.UTF_8);
    } else {
      return new String((byte[]) o, TextEncoding.UTF_8);
    }
  }

  @Override
  public LazyStringList mutableCopy() {
    return new LazyStringArrayList(new ArrayList<>(list));
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  public LazyStringArrayList(int i) {
    super();
    list = new ArrayList<>(i);
  }

  /**
   * Wraps the given list directly, so later changes through either reference are shared.
   */
  public LazyStringArrayList(ArrayList<Object> list) {
    this.list = list;
  }

  public LazyStringArrayList() {
    this(10);
  }

  @Override
  public boolean addAll(int index, Collection c) {
    ensureIsMutable();

    // Another LazyStringList is added through its unmodifiable view, so its raw elements, bytes
    // included, arrive without conversion.
    Collection c2 = c instanceof LazyStringList
            ? ((LazyStringList) c).asUnmodifiableList()
            : c;
    boolean ret = list.addAll(index, c2);
    modCount++;
    return ret;
  }

  @Override
  public void add(int index, Object o) {
    // The cast makes a non-String argument fail with ClassCastException before the list changes.
    String element = (String) o;
    ensureIsMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public void addByteString(ImmutableBytes byteString) {
    ensureIsMutable();
    list.add(byteString);
    modCount++;
  }

  @Override
  public boolean addAll(Collection c) {
    return addAll(size(), c);
  }

  @Override
  public void clear() {
    ensureIsMutable();
    list.clear();
    modCount++;
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    Object o = list.remove(index);
    modCount++;
    return asString(o);
  }

  @Override
  public Object set(int index, Object o) {
    String s = (String) o;
    ensureIsMutable();
    return asString(list.set(index, s));
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public ProtoList getUnmodifiableView(int size) {
    // Rejects a requested capacity below the current size; otherwise it copies the elements into a
    // new list presized to that capacity.
    if (size < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<>(size);
    newList.addAll(list);
    return new LazyStringArrayList(newList);
  }

  @Override
  public List<?> asUnmodifiableList() {
    return Collections.unmodifiableList(list);
  }
}
