/*
 * Marker interface with no methods, implemented by ProviderConfigImpl.
 */
package app.codec;

public interface ProviderConfig {}
