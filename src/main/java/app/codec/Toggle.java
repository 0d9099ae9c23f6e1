/*
 * Exposes a single boolean check through isActive.
 */
package app.codec;

public interface Toggle {
  boolean isActive();
}
