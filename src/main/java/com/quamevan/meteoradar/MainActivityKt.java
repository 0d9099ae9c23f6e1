package com.quamevan.meteoradar;

public final class MainActivityKt {
    /**
     * Cutoff for treating the status time as outdated; units come from callers.
     */
    public static final long STATUS_TIME_OUTDATED = 1200L;
}
