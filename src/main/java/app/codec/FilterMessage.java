/*
 * Message type with no fields. It registers its shared default instance at class load and answers
 * numbered dispatch calls, handing out an AppMetadataBuilder for method 5.
 */
package app.codec;

public final class FilterMessage extends MessageBase<FilterMessage, AppMetadataBuilder> implements ImmutableMessageLite {
  private static final FilterMessage DEFAULT_INSTANCE = new FilterMessage();

  static {
    MessageBase.registerDefaultInstance(FilterMessage.class, DEFAULT_INSTANCE);
  }

  public static FilterMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // arg1 and arg2 are ignored. Unknown numbers, 2 among them, return null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new FilterMessage();
      case 5:
        // The builder gets the number 3. RuleMessage passes 2 and SettingsMessage 0 to the same
        // builder type.
        return new AppMetadataBuilder(3);
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
