/*
 * Builder for AppMetadata messages. The marker argument is ignored.
 */
package app.codec;

public final class MetadataBuilder extends MessageBuilder<AppMetadata, MetadataBuilder> {
  public MetadataBuilder(Object marker) {
    super(AppMetadata.getDefaultInstance());
  }
}
