/*
 * Stamps one 100-pixel blue map under five names and checks each result. The stamped image must be
 * twice the width, keep the map at (100, 50), have its frame pixel at (190, 142) in the colour for
 * the name's age, and contain white somewhere in the 40 rows from y 150.
 */
package com.quamevan.meteoradar.tools

import android.graphics.Bitmap
import android.graphics.Color
import com.quamevan.meteoradar.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StampMakerTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun putStampDoublesTheMapAndColoursItsFrameAndStripByAge() {
        val context = RuntimeEnvironment.getApplication()
        val green = context.getColor(R.color.colorStatusGreen)
        val yellow = context.getColor(R.color.colorStatusYellow)
        val red = context.getColor(R.color.colorStatusRed)
        val now = System.currentTimeMillis() / 1000
        val map = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

        // Ages of 1700, 1900 and 3700 s give green, yellow and red. A time 600 s ahead and a name
        // with no number both give red.
        for ((name, color) in listOf(
            "minsk_${now - 1700}.png" to green, "minsk_${now - 1900}.png" to yellow, "minsk_${now - 3700}.png" to red,
            "minsk_${now + 600}.png" to red, "minsk_noon.png" to red
        )) {
            val stamped = StampMaker().putStamp(map, name)
            assertEquals(200, stamped.width)
            assertEquals(Color.BLUE, stamped.getPixel(100, 50))
            assertEquals(name, color, stamped.getPixel(190, 142))
            // Reads rows 150 to 189 across the full width, so the stamped image must be at least
            // 190 pixels high.
            val strip = IntArray(200 * 40).also { stamped.getPixels(it, 0, 200, 0, 150, 200, 40) }
            assertTrue(name, Color.WHITE in strip)
        }
    }
}
