/*
 * Exposes two switches: whether the feature is enabled and whether it is always on.
 */
package app.codec;

public interface SessionFlagProvider {
  boolean isEnabled();

  boolean isAlwaysOn();
}
