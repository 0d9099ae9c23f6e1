/*
 * Marker interface with no methods. The message classes implement it.
 */
package app.codec;

public interface ImmutableMessageLite {}
