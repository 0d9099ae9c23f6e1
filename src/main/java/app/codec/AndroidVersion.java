/*
 * Reports whether the running device's SDK level, Build.VERSION.SDK_INT, is 24 or higher.
 */
package app.codec;

import android.os.Build;

public final class AndroidVersion {
  private static final int NOUGAT = 24;

  public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= NOUGAT;
  }
}
