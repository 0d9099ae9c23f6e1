/*
 * Empty implementation of ConfigFlagsV2 that adds no behavior or state.
 */
package app.codec;

public final class ConfigFlagsV2Impl implements ConfigFlagsV2 {}
