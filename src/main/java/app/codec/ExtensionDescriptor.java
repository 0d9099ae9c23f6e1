/*
 * Generic marker interface with two type parameters and no methods.
 */
package app.codec;

public interface ExtensionDescriptor<A, B> {}
