/*
 * Content observer that, on any change, sets SettingsCache.changed when mode is 0 and otherwise
 * increments ConfigFlag.changeCounter.
 */
package app.codec;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver {
    public final int mode;

    @Override
    public final void onChange(boolean selfChange) {
        switch (mode) {
            case 0:
                SettingsCache.changed.set(true);
                break;
            default:
                ConfigFlag.changeCounter.incrementAndGet();
        }
    }

    public SettingsObserver(int in) {
        super(null);
        mode = in;
    }
}
