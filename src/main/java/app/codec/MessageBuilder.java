package app.codec;

// build() hands out the instance and marks it built; the next change copies it first.
public class MessageBuilder<M extends MessageBase<M, ?>, B> {
  protected M instance;
  protected boolean isBuilt;

  @SuppressWarnings("unchecked")
  public MessageBuilder(MessageBase<?, ?> defaultInstance) {
    instance = (M) defaultInstance.dispatch(4, null, null);
  }

  protected final void copyOnWriteInternal() {
    instance = instance.copy();
  }

  public final M build() {
    if (!isBuilt) {
      instance.makeImmutable();
      isBuilt = true;
    }
    return instance;
  }
}
