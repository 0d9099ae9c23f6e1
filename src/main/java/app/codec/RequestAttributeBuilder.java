/*
 * Builder for RequestAttribute that starts from a new instance obtained through the default
 * instance.
 */
package app.codec;

public final class RequestAttributeBuilder extends MessageBuilder<RequestAttribute, RequestAttributeBuilder> {
  public RequestAttributeBuilder() {
    super(RequestAttribute.getDefaultInstance());
  }
}
