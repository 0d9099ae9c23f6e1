package crypto;

import java.util.HashMap;
import java.util.Map;

// Key templates by type URL; changed and read under the class lock.
public final class KeyRegistry {
  public static final Map<String, KeyTemplateEntry> keyTemplates = new HashMap<>();
}
