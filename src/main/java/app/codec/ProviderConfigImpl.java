/*
 * Empty implementation of ProviderConfig that adds no behavior.
 */
package app.codec;

public final class ProviderConfigImpl implements ProviderConfig {}
