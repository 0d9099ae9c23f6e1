/*
 * Message type with no fields. It registers its shared default instance at class load and answers
 * numbered dispatch calls. RequestAttributeBuilder, for method 5, calls back into method 4 to get
 * a new instance.
 */
package app.codec;

public final class RequestAttribute extends MessageBase<RequestAttribute, RequestAttributeBuilder> implements ImmutableMessageLite {
  private static final RequestAttribute DEFAULT_INSTANCE = new RequestAttribute();

  static {
    MessageBase.registerDefaultInstance(RequestAttribute.class, DEFAULT_INSTANCE);
  }

  /**
   * Used by RequestAttributeBuilder as the source of its starting instance.
   */
  public static RequestAttribute getDefaultInstance() {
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
        return new RequestAttribute();
      case 5:
        // The builder asks the default instance for a new instance through method 4.
        return new RequestAttributeBuilder();
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
