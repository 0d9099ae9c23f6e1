package com.quamevan.meteoradar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Starts the app as a user would see it (README: the start command). The host's part only: the map
 * server and Firestore stand-ins get the maps of stubs/maps, then the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class StartMeteoRadar {
    @Test
    fun start() {
        val maps = File("stubs/maps")
        MapFixtures.serve(maps)
        maps.list()!!.sorted().forEach(MapFixtures::addDocument)

        val activity = Robolectric.buildActivity(MeteoRadarActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabMap)
        MapFixtures.idleUntil { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE && tabs.tabCount > 0 }

        fun text(id: Int) = activity.findViewById<TextView>(id).text
        println(text(R.id.tvUpdateStatus))
        println(text(R.id.tvUpdateTime))
        println(text(R.id.tvInfo))
        println("Tabs: " + (0 until tabs.tabCount).joinToString(" ") { tabs.getTabAt(it)!!.text!! })

        val root = activity.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        val file = File("target/meteoradar-main.png")
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $file")
    }
}
