/*
 * Reads a boolean flag with default false from a factory scoped to a package source; the same
 * factory also registers a long flag defaulting to 0.
 */
package app.codec;

public final class UploadFileLockFlag implements FileLockConfig {
    public static final ConfigFlag<Boolean> FILE_LOCK_STATE_CHECK;

    static {
        FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
        FILE_LOCK_STATE_CHECK = factory.createBoolean("measurement.upload.file_lock_state_check", false);
        factory.createLong("measurement.id.upload.file_lock_state_check", 0L);
    }

    @Override
    public final boolean isFileLockStateCheckEnabled() {
        return FILE_LOCK_STATE_CHECK.read().booleanValue();
    }
}
