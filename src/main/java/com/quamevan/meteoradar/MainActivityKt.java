package com.quamevan.meteoradar;

public final class MainActivityKt {
    /**
     * Cutoff in seconds for treating the status time as outdated.
     */
    public static final long STATUS_TIME_OUTDATED = 1200L;
}
