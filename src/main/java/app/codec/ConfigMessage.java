/*
 * Message type with no fields. It registers its shared default instance at class load and serves
 * the base class's numbered dispatch calls, including a new ConfigBuilder for method 5.
 */
package app.codec;

public final class ConfigMessage extends MessageBase<ConfigMessage, ConfigBuilder> implements ImmutableMessageLite {
  private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

  static {
    MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  public static ConfigMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // arg1 and arg2 are ignored. Numbers other than 1 and 3 to 6 give null.
    switch (method) {
      case 1:
        // Every instance reports itself initialized.
        return (byte) 1;
      case 3:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new ConfigMessage();
      case 5:
        return new ConfigBuilder();
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
