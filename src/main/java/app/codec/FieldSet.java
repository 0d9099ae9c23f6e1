/*
 * Abstract contract for setting a field, testing a message shape for message-set wire format, and
 * finding extension values.
 */
package app.codec;

public abstract class FieldSet<T extends FieldDescriptor<T>> {
  public abstract void setField(Object descriptor);
  public abstract boolean isMessageSetWireFormat(MessageShape descriptor);
  public abstract FieldValues<T> findExtension(Object containingTypeDefaultInstance);
}
