/*
 * Empty value type held in KeyRegistry's template map.
 */
package crypto;

public final class KeyTemplateEntry {}
