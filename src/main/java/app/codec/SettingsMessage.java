/*
 * Message type with no fields. It registers its shared default instance at class load and answers
 * numbered dispatch calls, returning an AppMetadataBuilder numbered 0 for method 5.
 */
package app.codec;

public final class SettingsMessage extends MessageBase<SettingsMessage, AppMetadataBuilder> implements ImmutableMessageLite {
  private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

  static {
    MessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
  }

  public static SettingsMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // arg1 and arg2 are ignored. Unknown numbers give null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new SettingsMessage();
      case 5:
        // Number 0, compared with 2 for RuleMessage and 3 for FilterMessage on the same builder
        // type.
        return new AppMetadataBuilder(0);
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
