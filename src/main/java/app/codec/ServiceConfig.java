/*
 * Reports two boolean settings through isEnabled and isActive.
 */
package app.codec;

public interface ServiceConfig {
  boolean isEnabled();
  boolean isActive();
}
