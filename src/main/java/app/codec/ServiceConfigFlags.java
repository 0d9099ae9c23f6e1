/*
 * Implements ServiceConfig with two boolean flags built once in a static block. Both answers come
 * from ConfigFlag.read, which returns the flag's default, so both are true.
 */
package app.codec;

public final class ServiceConfigFlags implements ServiceConfig {
  public static final ConfigFlag<Boolean> enabled;
  public static final ConfigFlag<Boolean> active;

  static {
    // One factory, so both flags share the same flag source.
    final FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
    enabled = factory.createBoolean("measurement.service.enabled", true);
    active = factory.createBoolean("measurement.service.active", true);
  }

  @Override
  public boolean isEnabled() {
    // read gives a Boolean, unboxed here to the primitive result.
    return enabled.read();
  }

  @Override
  public boolean isActive() {
    return active.read();
  }
}
