/*
 * Message type with no fields. It registers its shared default instance at class load and answers
 * numbered dispatch calls, returning an AppMetadataBuilder numbered 2 for method 5.
 */
package app.codec;

public final class RuleMessage extends MessageBase<RuleMessage, AppMetadataBuilder> implements ImmutableMessageLite {
  private static final RuleMessage DEFAULT_INSTANCE = new RuleMessage();

  static {
    MessageBase.registerDefaultInstance(RuleMessage.class, DEFAULT_INSTANCE);
  }

  public static RuleMessage getDefaultInstance() {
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
        return new RuleMessage();
      case 5:
        // Number 2 sets this apart from FilterMessage's 3 and SettingsMessage's 0 for the same
        // builder type.
        return new AppMetadataBuilder(2);
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
