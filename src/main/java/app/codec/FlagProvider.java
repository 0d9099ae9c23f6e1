/*
 * Single-method interface reporting whether some flag is enabled.
 */
package app.codec;

public interface FlagProvider {
    boolean isEnabled();
}
