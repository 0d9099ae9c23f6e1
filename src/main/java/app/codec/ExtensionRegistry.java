/*
 * Maps IdentityKey pairs to extension descriptors. getGlobalInstance lazily publishes the shared
 * EMPTY registry, and the no-argument constructor gives a fresh HashMap.
 */
package app.codec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
  public static volatile ExtensionRegistry globalInstance;
  public static volatile ExtensionRegistry globalLiteInstance;
  public static final ExtensionRegistry EMPTY =
          new ExtensionRegistry(
                  true);
  public final Map<IdentityKey, ExtensionDescriptor<?, ?>> extensionsByKey;

  /**
   * Double-checked locking: the volatile field is read outside the lock and again inside it, so
   * every concurrent first caller ends up with EMPTY.
   */
  public static ExtensionRegistry getGlobalInstance() {
    ExtensionRegistry tmp = globalInstance;
    if (tmp == null) {
      synchronized (ExtensionRegistry.class) {
        tmp = globalInstance;
        if (tmp == null) {
          globalInstance = EMPTY;
          tmp = EMPTY;
        }
      }
    }
    return tmp;
  }

  public ExtensionRegistry() {
    extensionsByKey = new HashMap<IdentityKey, ExtensionDescriptor<?, ?>>();
  }

  /**
   * The flag is not read; this form always uses Collections.emptyMap, which throws
   * UnsupportedOperationException on put.
   */
  public ExtensionRegistry(boolean empty) {
    extensionsByKey = Collections.emptyMap();
  }
}
