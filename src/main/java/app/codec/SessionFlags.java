/*
 * Creates boolean session flags, each defaulting to true, once in the static block. isEnabled
 * reads the reset-and-enable flag on every call, while isAlwaysOn is constant true.
 */
package app.codec;

public final class SessionFlags implements SessionFlagProvider {

  public static final ConfigFlag<Boolean> checkOnReset;

  static {
    final FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
    checkOnReset = factory.createBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
    factory.createBoolean("measurement.client.sessions.check_on_startup", true);
    factory.createBoolean("measurement.client.sessions.start_session_before_view_screen", true);
  }

  @Override
  public boolean isEnabled() {
    return checkOnReset.read();
  }

  @Override
  public boolean isAlwaysOn() {
    return true;
  }
}
