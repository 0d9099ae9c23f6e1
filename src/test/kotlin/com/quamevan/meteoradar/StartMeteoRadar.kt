/*
 * Prints what the main screen and then a home-screen widget show: status, update time, info, tab
 * labels, the widget's map name, bitmap size and button states. Both pictures are saved as PNG
 * files under target. All paths are relative to the working directory, so stubs/maps and target
 * must be reachable from where the test runs.
 */
package com.quamevan.meteoradar

import android.graphics.Bitmap
import android.appwidget.AppWidgetManager
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.quamevan.meteoradar.widget.MeteoRadarWidget
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the app as a user would see it (README: the start command). The host's part only: the map
 * server and Firestore stand-ins get the maps of stubs/maps, then the main screen opens, then a
 * home-screen widget is added.
 */
@RunWith(RobolectricTestRunner::class)
class StartMeteoRadar {
    @Test
    fun start() {
        val maps = File("stubs/maps")
        MapFixtures.serve(maps)
        // The documents are the folder's file names, added in sorted order.
        maps.list()!!.sorted().forEach(MapFixtures::addDocument)

        // setup() takes the activity through create, start, resume and visible in one call.
        val activity = Robolectric.buildActivity(MeteoRadarActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabMap)
        MapFixtures.idleUntil { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE && tabs.tabCount > 0 }

        fun text(id: Int) = activity.findViewById<TextView>(id).text
        println(text(R.id.tvUpdateStatus))
        println(text(R.id.tvUpdateTime))
        println(text(R.id.tvInfo))
        println("Tabs: " + (0 until tabs.tabCount).joinToString(" ") { tabs.getTabAt(it)!!.text!! })

        val root = activity.window.decorView
        // createBitmap throws if the decor view has zero width or height, so the window must have
        // been laid out by this point.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        save(screen, "target/meteoradar-main.png")

        // One widget instance: adding it runs its update.
        val widgets = shadowOf(AppWidgetManager.getInstance(activity))
        // Each update builds a new view tree, so the lambdas below fetch the current tree on every
        // call instead of holding on to a view.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val id = widgets.createWidget(MeteoRadarWidget::class.java, R.layout.meteo_radar_widget)
        val widget = { widgets.getViewFor(id) }
        val image = { (widget().findViewById<ImageView>(R.id.mainRadarImageView).drawable as BitmapDrawable).bitmap }
        // Reports only once a map name has been recorded and the shown bitmap is wider than 200
        // pixels.
        MapFixtures.idleUntil { MeteoRadarWidget.currentMapName.isNotEmpty() && image().width > 200 }
        fun shown(id: Int) = if (widget().findViewById<View>(id).visibility == View.VISIBLE) "shown" else "hidden"
        println("Widget: ${MeteoRadarWidget.currentMapName}, stamped ${image().width}x${image().height}, " +
            "progress ${shown(R.id.mainRadarProgressBar)}, refresh ${shown(R.id.refreshButton)}")
        save(image(), "target/meteoradar-widget.png")
    }

    private fun save(bitmap: Bitmap, path: String) {
        // PNG is lossless, so the quality of 100 is ignored. The target folder must already exist,
        // or the stream cannot be opened.
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $path")
    }
}
