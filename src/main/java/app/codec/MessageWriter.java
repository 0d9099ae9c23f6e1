/*
 * Marker interface with no methods and no state.
 */
package app.codec;

public interface MessageWriter {}
