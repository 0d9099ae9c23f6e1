package com.quamevan.meteoradar.tools;

/**
 * The zoom of a stamped map and the height of its status strip, used by StampMaker.putStamp.
 */
public final class StampMakerKt {
    public static final int STATUS_WINDOW_HEIGHT = 60;
    public static final int ZOOM = 2;
}
