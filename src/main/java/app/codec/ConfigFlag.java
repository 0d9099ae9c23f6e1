package app.codec;

import java.util.concurrent.atomic.AtomicInteger;

// No Context or value reaches the flags, so a flag reads as its declared default.
public final class ConfigFlag<T> {
  // Counts changes of the flag settings.
  public static final AtomicInteger changeCounter = new AtomicInteger();

  public final FlagSource source;
  public final String name;
  public final T defaultValue;

  public ConfigFlag(FlagSource source, String name, T defaultValue) {
    this.source = source;
    this.name = name;
    this.defaultValue = defaultValue;
  }

  public T read() {
    return defaultValue;
  }
}
