/*
 * Creates ConfigFlag objects that all share the flag source given at construction. Each call makes
 * a new flag, so the same name passed twice gives two separate flags.
 */
package app.codec;

public final class FlagFactory {
  public final FlagSource source;

  public FlagFactory(FlagSource source) {
    this.source = source;
  }

  /**
   * The long default is boxed into a Long inside the flag.
   */
  public ConfigFlag<Long> createLong(String name, long defaultValue) {
    return new ConfigFlag<>(source, name, defaultValue);
  }

  public ConfigFlag<Boolean> createBoolean(String name, boolean defaultValue) {
    return new ConfigFlag<>(source, name, defaultValue);
  }
}
