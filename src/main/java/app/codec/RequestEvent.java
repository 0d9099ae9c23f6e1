/*
 * Message type with no fields. It registers its shared default instance at class load and answers
 * numbered dispatch calls, with a plain MessageBuilder as its builder.
 */
package app.codec;

public final class RequestEvent extends MessageBase<RequestEvent, MessageBuilder<RequestEvent, Object>> implements ImmutableMessageLite {
  private static final RequestEvent DEFAULT_INSTANCE = new RequestEvent();

  static {
    MessageBase.registerDefaultInstance(RequestEvent.class, DEFAULT_INSTANCE);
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
        return new RequestEvent();
      case 5:
        return new MessageBuilder<RequestEvent, Object>(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
