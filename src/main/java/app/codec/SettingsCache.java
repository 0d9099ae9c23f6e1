package app.codec;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsCache {
  // Set when the observed settings change.
  public static final AtomicBoolean changed = new AtomicBoolean();
}
