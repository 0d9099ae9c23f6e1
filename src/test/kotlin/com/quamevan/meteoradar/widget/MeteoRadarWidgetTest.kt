/*
 * Robolectric tests of the home-screen widget, run through the shadow AppWidgetManager and
 * AlarmManager. The first test calls onEnabled and onDisabled directly and reads the scheduled
 * alarms. The second creates a widget and then triggers updates through the refresh button,
 * through onReceive with AUTO_UPDATE and through updateAppWidget on an IO coroutine. It checks the
 * stamped bitmap and the companion's currentBitMap and currentMapName after each update.
 */
package com.quamevan.meteoradar.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.quamevan.meteoradar.MapFixtures
import com.quamevan.meteoradar.MapFixtures.addDocument
import com.quamevan.meteoradar.MapFixtures.idleUntil
import com.quamevan.meteoradar.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeteoRadarWidgetTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    private val widgets = shadowOf(manager)
    private val component = ComponentName(context, MeteoRadarWidget::class.java)
    /**
     * A getter, so each read lists the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun enableSchedulesTheAlarmAndDisableCancelsItOnlyOnceNoWidgetIsLeft() {
        val widget = MeteoRadarWidget()
        widget.onEnabled(context)
        // single() fails unless onEnabled scheduled exactly one alarm.
        val alarm = alarms.single()
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarm.interval)
        assertEquals("AUTO_UPDATE", shadowOf(alarm.operation).savedIntent.action)
        assertEquals(component, shadowOf(alarm.operation).savedIntent.component)
        // With no widget bound, onDisabled cancels the alarm.
        widget.onDisabled(context)
        assertTrue(alarms.isEmpty())

        // With two widgets bound, onEnabled also fills both with the widget layout, and onDisabled
        // then leaves the one alarm in place.
        widgets.bindAppWidgetId(1, component)
        widgets.bindAppWidgetId(2, component)
        widget.onEnabled(context)
        assertEquals(listOf(R.id.parentWidgetLayout, R.id.parentWidgetLayout), listOf(1, 2).map { widgets.getViewFor(it).id })
        widget.onDisabled(context)
        assertEquals(1, alarms.size)
    }

    /** Each full update holds the lock for its 30 s progress guard, so this takes about a minute. */
    @Test
    fun updateStampsTheNewestMapAndKeepsItWhenTheNameRepeatsOrTheDownloadFails() {
        MapFixtures.clearDocuments()
        // The companion's bitmap and name outlast a test, so they are reset to make the first
        // update see no previous map.
        MeteoRadarWidget.currentBitMap = null
        MeteoRadarWidget.currentMapName = ""
        val now = System.currentTimeMillis() / 1000
        // The only document names a map with no image.
        addDocument(MapFixtures.missingMap(now - 60))

        // The update sets the widget's views on its own thread: each update gets a new view tree,
        // so that this thread never reads one that is half updated.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)

        // onUpdate, with no image on the server and none before: emptymap
        val id = widgets.createWidget(MeteoRadarWidget::class.java, R.layout.meteo_radar_widget)
        val view = { widgets.getViewFor(id) }
        val image = { (view().findViewById<ImageView>(R.id.mainRadarImageView).drawable as BitmapDrawable).bitmap }
        val empty = (context.getDrawable(R.drawable.emptymap) as BitmapDrawable).bitmap
        // The emptymap bitmap, once stamped, is twice its own width.
        idleUntil { image().width == 2 * empty.width }
        // The right half starts at x = empty.width and shows the emptymap's own colour.
        assertEquals(empty.getPixel(0, 0), image().getPixel(empty.width, empty.height / 2))
        // Nothing was downloaded, so no name was recorded.
        assertEquals("", MeteoRadarWidget.currentMapName)

        // the refresh button's "AUTO_UPDATE": the newest map, downloaded and stamped
        val map = MapFixtures.writeMap(now - 30, Color.BLUE)
        addDocument(map)
        view().findViewById<View>(R.id.refreshButton).performClick()
        // Allows more than the 30 s guard that the refresh has to sit through.
        idleUntil(45_000) { image().width == 200 }
        assertEquals(200, image().width)
        assertEquals(Color.BLUE, image().getPixel(100, 50))
        // The map is thirty seconds old, so the frame pixel is green, as in the stamp test.
        assertEquals(context.getColor(R.color.colorStatusGreen), image().getPixel(190, 142))
        assertEquals(View.GONE, view().findViewById<View>(R.id.mainRadarProgressBar).visibility)
        assertEquals(View.VISIBLE, view().findViewById<View>(R.id.refreshButton).visibility)
        assertEquals(map, MeteoRadarWidget.currentMapName)

        // the same name again downloads nothing
        val downloaded = MeteoRadarWidget.currentBitMap
        // A red image for the same time, with no new document. The newest name is unchanged, and
        // only a fresh download would bring the red in.
        MapFixtures.writeMap(now - 30, Color.RED)
        update(id)
        // The same bitmap object means no download took place.
        assertSame(downloaded, MeteoRadarWidget.currentBitMap)

        // a failed download keeps the previous map and name
        addDocument(MapFixtures.missingMap(now - 10))
        val stamped = image()
        MeteoRadarWidget().onReceive(context, Intent("AUTO_UPDATE"))
        // Waits for a new image object of the full stamped width, so the checks below see this
        // update's result.
        idleUntil { image() !== stamped && image().width == 200 }
        assertEquals(Color.BLUE, image().getPixel(100, 50))
        assertEquals(map, MeteoRadarWidget.currentMapName)
    }

    private fun update(id: Int) {
        // Runs the update off the main thread and waits up to 45 s, since each update holds the
        // lock through its guard.
        val run = CoroutineScope(Dispatchers.IO).launch { MeteoRadarWidget.updateAppWidget(context, manager, id) }
        idleUntil(45_000) { run.isCompleted }
    }
}
