/*
 * Supplies a single long value through getMaxBundles.
 */
package app.codec;

public interface MaxBundlesSource {
  long getMaxBundles();
}
