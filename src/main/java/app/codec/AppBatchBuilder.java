/*
 * Builder for AppBatch messages that starts from a fresh instance made from the AppBatch default
 * instance.
 */
package app.codec;

public final class AppBatchBuilder extends MessageBuilder<AppBatch, AppBatchBuilder> {
  /**
   * The marker argument is ignored.
   */
  public AppBatchBuilder(Object marker) {
    super(AppBatch.getDefaultInstance());
  }
}
