/*
 * Exposes four boolean flag checks and one long value.
 */
package app.codec;

public interface FeatureFlags {
  boolean isEnabled();
  boolean isDisabled();

  long getLong();

  boolean isActive();
  boolean isReady();
}
