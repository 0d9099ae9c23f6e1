/*
 * Base for lists that start mutable and can be frozen once. Subclasses call ensureIsMutable before
 * each change, so a frozen list throws UnsupportedOperationException.
 */
package app.codec;

import java.util.AbstractList;

public abstract class ModifiableListBase<E> extends AbstractList<E> implements ProtoList<E> {
  protected boolean isMutable = true;

  @Override
  public boolean isModifiable() {
    return isMutable;
  }

  @Override
  public void makeImmutable() {
    // Nothing here sets isMutable back to true, so freezing lasts for the life of the list.
    isMutable = false;
  }

  protected void ensureIsMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }
}
