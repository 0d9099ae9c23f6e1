/*
 * Message holding a config, settings, an enabled flag and an app id, each with a presence bit in
 * bitField: 1 for config, 2 for settings, 4 for enabled and 8 for appId. The has methods test
 * those bits while the getters return the stored values. The message getters fall back to their
 * type's default instance when the field is null. dispatch serves MessageBase requests by integer
 * code in the same way as the other messages.
 */
package app.codec;

public final class AppMetadata
    extends MessageBase<AppMetadata, MetadataBuilder>
    implements ImmutableMessageLite {
  private static final AppMetadata DEFAULT_INSTANCE;
  static {
    AppMetadata defaultInstance = new AppMetadata();
    DEFAULT_INSTANCE = defaultInstance;
    MessageBase.registerDefaultInstance(AppMetadata.class, defaultInstance);
  }
  public static AppMetadata getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private int bitField;
  private ConfigMessage config;
  private SettingsMessage settings;
  private boolean enabled;
  private String appId_ = "";
  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    switch (method) {
      case 1: {
        return (byte) 1;
      }
      case 3: {
        Object[] objects = new Object[] {
                "",
                "",
                "",
                "",
                "",
        };
        String info =
                "";
        return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return new AppMetadata();
      }
      case 5: {
        return new MetadataBuilder(null);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }
  /**
   * Returns the same object as getDefaultInstance.
   */
  public static AppMetadata getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  /**
   * Sets bit 8 so that hasAppId reports true, then stores the value as given.
   */
  public static void setAppId(AppMetadata message, String value) {
    message.bitField |= 8;
    message.appId_ = value;
  }
  public final boolean hasConfig() {
    return ((bitField & 1) != 0);
  }
  /**
   * An unset config is null, so the default ConfigMessage is returned instead; hasConfig is how a
   * caller tells the two cases apart.
   */
  public final ConfigMessage getConfig() {
    return config == null ? ConfigMessage.defaultInstance() : config;
  }
  public final boolean hasSettings() {
    return ((bitField & 2) != 0);
  }
  public final SettingsMessage getSettings() {
    // Same fallback as getConfig, using the default SettingsMessage.
    return settings == null ? SettingsMessage.defaultInstance() : settings;
  }
  public final boolean hasEnabled() {
    return ((bitField & 4) != 0);
  }
  public final boolean isEnabled() {
    return enabled;
  }
  public final boolean hasAppId() {
    return ((bitField & 8) != 0);
  }
  public final String getAppId() {
    return appId_;
  }
}
