/*
 * List that can be frozen, backed by a private java.util.List, with one shared frozen empty
 * instance. Mutators check mutability before touching the backing list, and getUnmodifiableView
 * produces a separate mutable list.
 */
package app.codec;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoArrayList<E> extends ModifiableListBase<E> implements RandomAccess {
  /**
   * Shared by every RequestMessage list field as its starting value.
   */
  public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(new ArrayList<>(0));

  static {
    // Frozen at class load, so an add on EMPTY throws. Owners must swap in a copy before changing
    // it.
    EMPTY.makeImmutable();
  }

  private final List<E> list;

  /**
   * Private, so new instances come only from EMPTY or getUnmodifiableView.
   */
  private ProtoArrayList(List<E> list) {
    this.list = list;
  }

  @Override
  public E get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public void add(int index, E element) {
    ensureIsMutable();
    list.add(index, element);
    // modCount lets AbstractList's iterators notice a structural change made during iteration.
    modCount++;
  }

  @Override
  public E set(int index, E element) {
    ensureIsMutable();
    // A replacement keeps the size, so modCount is left alone.
    return list.set(index, element);
  }

  @Override
  public E remove(int index) {
    ensureIsMutable();
    modCount++;
    return list.remove(index);
  }

  @Override
  public ProtoList<E> getUnmodifiableView(int capacity) {
    // The result is a new, mutable list with the same elements. The capacity only sizes it: for
    // example, mutableCopyOf on a 3-element list asks for 6.
    List<E> copy = new ArrayList<>(capacity);
    copy.addAll(list);
    return new ProtoArrayList<>(copy);
  }
}
