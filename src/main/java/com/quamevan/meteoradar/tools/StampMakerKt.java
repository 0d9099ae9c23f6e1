package com.quamevan.meteoradar.tools;

/**
 * Mirrors the literals in StampMaker.putStamp, which does not read these fields.
 */
public final class StampMakerKt {
    public static final int STATUS_WINDOW_HEIGHT = 60;
    public static final int ZOOM = 2;
}
