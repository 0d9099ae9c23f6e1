/*
 * Reads a long configuration flag with default 100, created once in the static block;
 * getMaxBundles reads it again on every call.
 */
package app.codec;

public final class MaxBundlesFlag implements MaxBundlesSource {
  public static final ConfigFlag<Long> maxBundles;

  static {
    ConfigFlag<Long> flag =
        new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"))
            .createLong("measurement.max_bundles_per_iteration", 100L);
    maxBundles = flag;
  }

  @Override
  public long getMaxBundles() {
    return maxBundles.read();
  }
}
