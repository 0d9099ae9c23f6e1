/*
 * Runs SettingsObserver under Robolectric. Built with 0 and called with false, it sets
 * SettingsCache.changed and leaves ConfigFlag.changeCounter alone. Built with 1 and called with
 * true, it adds one to the counter and leaves the flag false.
 */
package app.codec;

import static org.junit.Assert.*;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: the app's own one starts Koin, which may start only once per sandbox.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SettingsObserverTest {
  @Test
  public void modesMoveTheirMarkers() {
    // Both markers are static and shared, so the flag is reset and the counter read first.
    SettingsCache.changed.set(false);
    int count = ConfigFlag.changeCounter.get();
    new SettingsObserver(0).onChange(false);
    assertTrue(SettingsCache.changed.get());
    assertEquals(count, ConfigFlag.changeCounter.get());
    SettingsCache.changed.set(false);
    new SettingsObserver(1).onChange(true);
    assertFalse(SettingsCache.changed.get());
    assertEquals(count + 1, ConfigFlag.changeCounter.get());
  }
}
