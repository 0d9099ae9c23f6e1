/*
 * Stamps a radar map bitmap with its age and time. The map is drawn at twice its size, then a
 * coloured frame, a 60 px bottom strip and a text line are added. The timestamp is the seconds
 * value between the last underscore of the file name and ".png". Its age selects green, yellow or
 * red, and it is printed as clock time, date and elapsed time. RadarResources comes from Koin,
 * lazily, on first use.
 */
package com.quamevan.meteoradar.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.quamevan.meteoradar.resorces.RadarResources;

import kotlin.Lazy;

import java.util.List;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import timber.log.Timber;

import static com.quamevan.meteoradar.tools.StampMakerKt.STATUS_WINDOW_HEIGHT;
import static com.quamevan.meteoradar.tools.StampMakerKt.ZOOM;

public final class StampMaker implements KoinComponent {
    /**
     * The injection runs at most once, under a lock, on the first getRadarResources call.
     */
    private final Lazy<RadarResources> radarResources = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectRadarResources(this, null, null));

    /**
     * Returns the age in seconds. For "map_1000.png" the last part is "1000", giving the current
     * epoch seconds minus 1000. A name with no underscore uses the whole name, and an empty suffix
     * gives 0. A future timestamp gives a negative age.
     */
    private final long getRadarMapAge(String fileName) {
        long toReturn;
        try {
            List<String> parts = StringsKt.split(fileName, new String[]{"_"}, false, 0);
            String stringSecs = StringsKt.removeSuffix((String) CollectionsKt.last(parts), ".png");
            boolean notEmpty = true;
            if (!(stringSecs.length() > 0)) {
                notEmpty = false;
            }
            if (notEmpty) {
                toReturn = (System.currentTimeMillis() / 1000) - Long.parseLong(stringSecs);
            } else {
                toReturn = 0;
            }
        } catch (Exception e) {
            Timber.d("---> Error filename to date conversion - return full age");
            // Current milliseconds are far above 3600, so an unparsable name always gets the red
            // frame.
            toReturn = System.currentTimeMillis();
        }
        return toReturn;
    }

    private final RadarResources getRadarResources() {
        return this.radarResources.getValue();
    }

    /**
     * Parses the name as getRadarMapAge does, then scales the seconds to milliseconds for both
     * formatters. Any failure, including an empty or non-numeric suffix, yields "Wrong timestamp".
     */
    private final String getTextWebStamp(String fileName) {
        List<String> parts = StringsKt.split(fileName, new String[]{"_"}, false, 0);
        String stringSecs = StringsKt.removeSuffix((String) CollectionsKt.last(parts), ".png");
        Timber.d("---> STAMP MACHINE - " + fileName + " -> " + stringSecs);

        try {
            return ToolsKt.getTimeFormatted(Long.parseLong(stringSecs) * 1000) + ' ' + ToolsKt.getTimeElapsedString(Long.parseLong(stringSecs) * 1000);
        } catch (Throwable unused) {
            return "Wrong timestamp";
        }
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Returns a new bitmap of twice the source width and height. The source bitmap is only read.
     */
    public final Bitmap putStamp(Bitmap sourceBitmap, String mapFileName) {
        Intrinsics.checkNotNullParameter(sourceBitmap, "sourceBitmap");
        Intrinsics.checkNotNullParameter(mapFileName, "filename");
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        // The source is scaled to fill the zoomed canvas.
        Bitmap destBitmap = Bitmap.createBitmap(width * ZOOM, height * ZOOM, Bitmap.Config.ARGB_8888);
        Canvas destCanvas = new Canvas(destBitmap);
        int destWidth = destBitmap.getWidth();
        int destHeight = destBitmap.getHeight();
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        destCanvas.drawBitmap(sourceBitmap, new Rect(0, 0, width - 1, height - 1), new Rect(0, 0, destWidth - 1, destHeight - 1), mPaint);
        long radarAge = getRadarMapAge(mapFileName);
        // An age of 0 to 1800 s is green and 1801 to 3600 s is yellow. Anything else, including
        // negative ages, is red; for example, 2000 s gives yellow.
        int colorStatusFrame = (0L <= radarAge && radarAge <= 1800L) ? getRadarResources().getColorStatusGreen() : (1801L <= radarAge && radarAge <= 3600L) ? getRadarResources().getColorStatusYellow() : getRadarResources().getColorStatusRed();
        Paint paintFrameStroke = new Paint();
        paintFrameStroke.setAntiAlias(true);
        paintFrameStroke.setStyle(Paint.Style.STROKE);
        paintFrameStroke.setStrokeWidth(1.0f);
        paintFrameStroke.setColor(colorStatusFrame);
        // A 1 px outline in the status colour around the whole zoomed image.
        destCanvas.drawRect(new Rect(0, 0, destWidth - 1, destHeight - 1), paintFrameStroke);

        // 60 px status strip along the bottom edge
        Paint paintFrameFill = new Paint();
        paintFrameFill.setAntiAlias(true);
        paintFrameFill.setStyle(Paint.Style.FILL_AND_STROKE);
        paintFrameFill.setStrokeWidth(1.0f);
        paintFrameFill.setColor(colorStatusFrame);
        // For a 200 px high source, the strip spans y 339 to 399.
        destCanvas.drawRect(new Rect(0, ((height * ZOOM) - STATUS_WINDOW_HEIGHT) - 1, destWidth - 1, destHeight - 1), paintFrameFill);

        Paint mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(getRadarResources().getColorStatusText());
        mTextPaint.setTextSize(30.0f);
        // The baseline sits 20 px above the bottom edge, at x 20, so the 30 px text lies inside
        // the 60 px strip.
        destCanvas.drawText(getTextWebStamp(mapFileName), 20.0f, (height * ZOOM) - 20.0f, mTextPaint);

        Intrinsics.checkNotNullExpressionValue(destBitmap, "destBitmap");
        return destBitmap;
    }
}
