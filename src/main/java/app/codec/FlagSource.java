package app.codec;

// Where a package's flags come from.
public final class FlagSource {
  public final String packageName;

  private FlagSource(String packageName) {
    this.packageName = packageName;
  }

  public static FlagSource forPackage(String packageName) {
    return new FlagSource(packageName);
  }
}
