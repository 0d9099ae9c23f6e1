/*
 * Marker interface with no methods, implemented by ConfigFlagsV2Impl.
 */
package app.codec;

public interface ConfigFlagsV2 {}
