package app.codec;

public final class Platform {
  // Android's runtime names itself Dalvik.
  public static boolean isAndroid() {
    return "Dalvik".equals(System.getProperty("java.vm.name"));
  }
}
