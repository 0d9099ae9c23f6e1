/*
 * Message type with no fields. It registers one shared default instance when the class loads and
 * answers the base class's numbered dispatch requests. Method 5 builds through a plain
 * MessageBuilder, which asks the default instance for a new instance through method 4.
 */
package app.codec;

public final class BatchRecord extends MessageBase<BatchRecord, MessageBuilder<BatchRecord, Object>> implements ImmutableMessageLite {
  private static final BatchRecord DEFAULT_INSTANCE = new BatchRecord();

  static {
    MessageBase.registerDefaultInstance(BatchRecord.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // arg1 and arg2 are ignored for every method number.
    switch (method) {
      case 1:
        // Every instance reports itself initialized.
        return (byte) 1;
      case 3:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new BatchRecord();
      case 5:
        return new MessageBuilder<BatchRecord, Object>(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
    }
    // Any other method number, 2 included, yields null.
    return null;
  }
}
