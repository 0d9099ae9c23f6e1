/*
 * Generic marker interface with one type parameter and no methods.
 */
package app.codec;

public interface FieldDescriptor<T> {}
