/*
 * Reads four colour resources once, in the constructor, and keeps them as packed int colours for
 * the stamp drawing. The getters return these cached values and never read the resources again.
 */
package com.quamevan.meteoradar.resorces;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;

import com.quamevan.meteoradar.R;

public final class RadarResources {
    private final int colorStatusGreen;
    private final int colorStatusRed;
    private final int colorStatusText;
    private final int colorStatusYellow;

    public RadarResources(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Resources resources = context.getResources();

        // The null theme argument resolves the colour without any theme attributes.
        this.colorStatusGreen = resources.getColor(R.color.colorStatusGreen, null);
        this.colorStatusYellow = context.getResources().getColor(R.color.colorStatusYellow, null);
        this.colorStatusRed = context.getResources().getColor(R.color.colorStatusRed, null);
        // The text colour is the white colour resource, not a separate status entry.
        this.colorStatusText = context.getResources().getColor(R.color.white, null);
    }

    public final int getColorStatusGreen() { return this.colorStatusGreen; }

    public final int getColorStatusRed() { return this.colorStatusRed; }

    public final int getColorStatusText() { return this.colorStatusText; }

    public final int getColorStatusYellow() { return this.colorStatusYellow; }
}
