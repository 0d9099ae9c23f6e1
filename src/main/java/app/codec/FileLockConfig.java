/*
 * Exposes one switch telling whether file lock state checks are enabled.
 */
package app.codec;

public interface FileLockConfig {
  boolean isFileLockStateCheckEnabled();
}
