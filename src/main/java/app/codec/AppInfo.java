/*
 * Message with a name and a timestamp. Its only behavior is dispatch, which by integer code
 * returns the byte 1, schema info built from DEFAULT_INSTANCE, a new AppInfo, a new AppInfoBuilder
 * or the registered default instance.
 */
package app.codec;

public final class AppInfo
    extends MessageBase<AppInfo, AppInfoBuilder> implements ImmutableMessageLite {
  private static final AppInfo DEFAULT_INSTANCE;
  static {
    AppInfo defaultInstance = new AppInfo();
    DEFAULT_INSTANCE = defaultInstance;
    MessageBase.registerDefaultInstance(AppInfo.class, defaultInstance);
  }

  public static AppInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Codes other than 1, 3, 4, 5 and 6 fall through to null.
   */
  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    switch (method) {
      case 1: {
        return (byte) 1;
      }
      case 3: {
        Object[] objects = new Object[] {
            "",
            "",
            "",
        };
        String info =
            "";

        return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return new AppInfo();
      }
      case 5: {
        return new AppInfoBuilder(null);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }
  private int bitField;
  private String name = "";
  @SuppressWarnings("unused")
  private long timestamp;
}
