/*
 * Robolectric tests of the radar screen. Each test puts map documents in place through
 * MapFixtures, or hands maps to the presenter directly, and opens MeteoRadarActivity with open().
 * It then waits with idleUntil for the screen to settle and checks the status and time texts, the
 * tab labels, the play button and the top-left pixel of the shown bitmap. The documents are
 * cleared before each test and Koin's global context is stopped after it, so no test sees the
 * previous one's maps or object graph.
 */
package com.quamevan.meteoradar

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.quamevan.meteoradar.MapFixtures.addDocument
import com.quamevan.meteoradar.MapFixtures.idleUntil
import com.quamevan.meteoradar.MapFixtures.writeMap
import com.quamevan.meteoradar.db.AppState
import com.quamevan.meteoradar.db.MapItem
import com.quamevan.meteoradar.db.MeteoRadarDataProvider
import com.quamevan.meteoradar.resorces.RadarResources
import com.quamevan.meteoradar.tools.ToolsKt.getTimeFormatted
import com.quamevan.meteoradar.tools.ToolsKt.getTimeString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeteoRadarActivityTest {
    /**
     * Epoch seconds. Map times are built from it as now minus whole minutes, and the date helpers
     * are given those times multiplied by 1000.
     */
    private val now = System.currentTimeMillis() / 1000
    /**
     * One distinct colour per map index, so the first pixel of the displayed bitmap tells which
     * map the screen shows.
     */
    private val colors = intArrayOf(Color.BLACK, Color.BLUE, Color.CYAN, Color.GRAY, Color.GREEN, Color.MAGENTA, Color.RED)

    @Before
    fun clearDocuments() = MapFixtures.clearDocuments()

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Every status text in the order it was set, so open() can detect the loading status even
     * after a later status has replaced it.
     */
    private val statuses = mutableListOf<String>()
    private lateinit var controller: ActivityController<MeteoRadarActivity>

    /**
     * Opens the screen and waits until it shows the loading status. The state flow would skip that
     * status once the maps had arrived, so the provider's listener waits on the maps' collection.
     */
    private fun open() = synchronized(FirebaseFirestore.getInstance().collection("maps/minsk/data")) {
        // Only create() runs here, so the listener below is attached before start() and resume()
        // can set any status.
        controller = Robolectric.buildActivity(MeteoRadarActivity::class.java).create()
        controller.get().findViewById<TextView>(R.id.tvUpdateStatus).doAfterTextChanged { statuses += it.toString() }
        controller.start().resume().visible().get().also { idleUntil { "Status: loading…" in statuses } }
    }
    private fun MeteoRadarActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MeteoRadarActivity.view(id: Int) = findViewById<View>(id)
    private fun MeteoRadarActivity.tabs() = findViewById<TabLayout>(R.id.tabMap)
    private fun MeteoRadarActivity.mapColor() =
        (findViewById<ImageView>(R.id.ivMap).drawable as BitmapDrawable).bitmap.getPixel(0, 0)

    /** After the loading status that open() waits for: the progress gone and the maps shown. */
    private fun MeteoRadarActivity.awaitMaps() = apply {
        idleUntil { view(R.id.progressBar).visibility == View.GONE && tabs().tabCount > 0 }
    }

    /** Seven minutes of maps and a second copy of the newest; the fourth has no image on the server. */
    private fun openWithMaps(): Pair<MeteoRadarActivity, List<Long>> {
        // Oldest first: now-420, now-360 … now-60 seconds, so times[6] is the newest.
        val times = (7 downTo 1).map { now - 60L * it }
        // Index 3 (now-240) gets a name with no image. Every other map is written in colors[i], so
        // the newest is colors[6].
        val names = times.mapIndexed { i, t -> if (i == 3) MapFixtures.missingMap(t) else writeMap(t, colors[i]) }
        (names + names.last()).forEach(::addDocument)
        // The times are returned with the screen so that tests can compute the expected tab labels
        // and info text.
        return open().awaitMaps() to times
    }

    @Test
    fun koinGraphHandsOutOneProviderAndTheResourceColours() {
        val koin = GlobalContext.get()
        // Getting the same instance twice shows that the graph hands out one shared provider.
        assertSame(koin.get<MeteoRadarDataProvider>(), koin.get<MeteoRadarDataProvider>())
        val resources = koin.get<RadarResources>()
        assertSame(resources, koin.get<RadarResources>())
        val context = RuntimeEnvironment.getApplication()
        // Each colour must equal the resource value resolved through the application.
        assertEquals(context.getColor(R.color.colorStatusGreen), resources.colorStatusGreen)
        assertEquals(context.getColor(R.color.colorStatusYellow), resources.colorStatusYellow)
        assertEquals(context.getColor(R.color.colorStatusRed), resources.colorStatusRed)
        assertEquals(context.getColor(R.color.white), resources.colorStatusText)
    }

    @Test
    fun noMapsLeaveTheScreenClearedAndMapsInAnyOrderShowByDate() {
        val activity = open()
        // Waits on the progress bar alone: with no documents no tab appears, so awaitMaps() would
        // never return.
        idleUntil { activity.view(R.id.progressBar).visibility == View.GONE }

        assertEquals("Status: unknown", activity.text(R.id.tvUpdateStatus))
        assertEquals("Not updated yet", activity.text(R.id.tvUpdateTime))
        assertEquals(View.GONE, activity.view(R.id.buttonPlay).visibility)

        // The MapItem gets the map's time as both its first and third argument, and a one-pixel
        // bitmap of the given colour.
        fun map(age: Long, color: Int) = (now - age).let { MapItem(it, "", it, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }) }
        // Ages 60, 7200 and 3600 s are handed over out of order. Sorted by time, the tabs are 7200
        // (colors[1]), 3600 (colors[2]) and 60 (colors[6]), so the newest is shown and the status
        // is OK.
        activity.presenter.loadData(listOf(map(60, colors[6]), map(7200, colors[1]), map(3600, colors[2])))
        assertEquals("Status: OK", activity.text(R.id.tvUpdateStatus))
        assertEquals(colors[6], activity.mapColor())
        activity.tabs().getTabAt(0)!!.select()
        assertEquals(colors[1], activity.mapColor())
        assertTrue(activity.text(R.id.tvInfo).startsWith(getTimeFormatted((now - 7200) * 1000)))
    }

    @Test
    fun aDestroyedScreenTakesNoMoreMaps() {
        addDocument(writeMap(now - 120, colors[0]))
        val activity = open().awaitMaps()
        controller.pause().stop().destroy()

        addDocument(writeMap(now - 60, colors[1]))
        val state = GlobalContext.get().get<MeteoRadarDataProvider>().state
        // The provider itself still takes the second map, so a single tab below comes from the
        // destroyed screen, not from a missing update.
        idleUntil { (state.value as? AppState.NewItemsArrived)?.items?.size == 2 }
        // About half a second of main-looper turns gives any delivery queued for the screen time
        // to run.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(1, activity.tabs().tabCount)
    }

    @Test
    fun backArrowFinishesTheActivity() {
        val activity = open()
        activity.view(R.id.backArrow).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun freshMapsShowTheNewestOfTheSixNewestDistinctWithTabsPlayAndStatusOk() {
        val (activity, times) = openWithMaps()

        val tabs = activity.tabs()
        // Eight documents carry seven times. The repeat of the newest adds no tab and the oldest
        // drops out, leaving times[1]..times[6], including the image-less times[3]; tab 5 is
        // therefore the newest.
        assertEquals(times.drop(1).map { getTimeString(it) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(5, tabs.selectedTabPosition)
        assertEquals(colors[6], activity.mapColor())
        assertTrue(activity.text(R.id.tvInfo).startsWith(getTimeFormatted(times[6] * 1000)))
        assertTrue(activity.text(R.id.tvUpdateTime).startsWith("Last updated: "))
        assertEquals("Status: OK", activity.text(R.id.tvUpdateStatus))
        assertEquals(View.VISIBLE, activity.view(R.id.buttonPlay).visibility)
    }

    @Test
    fun oneOldMapIsOutdatedWithoutPlay() {
        // Two hours old, so the status is outdated, and a single map gives nothing to play.
        addDocument(writeMap(now - 7200, colors[0]))
        val activity = open().awaitMaps()

        assertEquals("Status: outdated", activity.text(R.id.tvUpdateStatus))
        assertEquals(1, activity.tabs().tabCount)
        assertEquals(colors[0], activity.mapColor())
        assertEquals(View.GONE, activity.view(R.id.buttonPlay).visibility)
    }

    @Test
    fun playStepsThroughEveryFrameThenTabsShowTheirMapOrEmptymap() {
        val (activity, times) = openWithMaps()
        val tabs = activity.tabs()
        val play = activity.view(R.id.buttonPlay)
        val selected = mutableListOf<Int>()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) { selected += tab.position }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        play.performClick()
        // One looper pass is enough for playback to disable both the button and the tabs.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(play.isEnabled || tabs.isEnabled)
        // Three seconds of looper time let playback select every tab from 0 to 5 and then
        // re-enable the controls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals((0..5).toList(), selected)
        assertTrue(play.isEnabled && tabs.isEnabled)

        tabs.getTabAt(0)!!.select()
        assertEquals(colors[1], activity.mapColor())
        assertTrue(activity.text(R.id.tvInfo).startsWith(getTimeFormatted(times[1] * 1000)))
        tabs.getTabAt(2)!!.select()
        // Tab 2 holds times[3], which has no image, so the emptymap drawable is shown in its
        // place.
        assertEquals((activity.getDrawable(R.drawable.emptymap) as BitmapDrawable).bitmap.getPixel(0, 0), activity.mapColor())
    }
}
