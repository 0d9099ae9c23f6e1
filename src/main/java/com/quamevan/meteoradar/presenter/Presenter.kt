/*
 * Drives the main radar screen from a list of map items. loadData sorts the items by mapdate,
 * shows the newest image, builds one tab per item and fills in the status line. Tab selection and
 * the play button then switch which image is shown. mapList is the shared state: each tab position
 * indexes into it, so it must stay in the order the tabs were built. state and startDbListener
 * pass straight through to the injected MeteoRadarDataProvider.
 */
package com.quamevan.meteoradar.presenter

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.quamevan.meteoradar.MainActivityKt.STATUS_TIME_OUTDATED
import com.quamevan.meteoradar.R
import com.quamevan.meteoradar.databinding.ActivityMainBinding
import com.quamevan.meteoradar.db.AppState
import com.quamevan.meteoradar.db.MapItem
import com.quamevan.meteoradar.db.MeteoRadarDataProvider
import com.quamevan.meteoradar.tools.ToolsKt.getTimeElapsedString
import com.quamevan.meteoradar.tools.ToolsKt.getTimeFormatted
import com.quamevan.meteoradar.tools.ToolsKt.getTimeNowFormatted
import com.quamevan.meteoradar.tools.ToolsKt.getTimeString
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class Presenter (private val context: Context, private val binding: ActivityMainBinding) : KoinComponent {

    /**
     * Newest map time in seconds, compared with the current time to choose the ok or outdated
     * status. It stays 0 until a non-empty list is loaded.
     */
    private var lastUpdated: Long = 0

    private val meteoRadarDataProvider: MeteoRadarDataProvider by inject()
    /**
     * Kept in ascending mapdate order, so the map at index i matches the tab at position i.
     */
    private val mapList = mutableListOf<MapItem>()

    /**
     * Connects tab selection to the image view and the play button to the frame animation. It runs
     * at the end of each non-empty load.
     */
    private fun enableProcessor()
    {
        // Drops the listener that an earlier load added.
        binding.tabMap.clearOnTabSelectedListeners()
        binding.tabMap.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    Timber.d("---> Tab selected at position ${tab.position}")
                    setMapAtPosition(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.buttonPlay.apply {
            setOnClickListener {
                // playMovie suspends on its delays, so it runs in a coroutine on the main thread,
                // where it is allowed to touch views.
                CoroutineScope(Dispatchers.Main).launch {
                    playMovie()
                }
            }
        }
    }



    /**
     * Animates the maps by selecting each tab in turn, which fires the tab listener and shows that
     * map's image. The play button and tabs are dimmed and disabled meanwhile, so a second run or
     * a manual pick cannot interleave. With 4 maps there are 3 pauses of 500 ms, about 1.5
     * seconds, because no pause follows the last frame.
     */
    private suspend fun playMovie() {
        val playButton = binding.buttonPlay
        val tabMap = binding.tabMap

        arrayOf(playButton, tabMap).forEach { view ->
            view.isEnabled = false
            view.alpha = 0.5f
        }

        // Snapshot, so the frame count stays fixed even if loadData replaces mapList mid-run.
        val mapListCopy = mapList.toList()

        // Step through all tabs, pausing between frames
        val timer = CoroutineScope(Dispatchers.Main).launch {
            for (i in 0..< mapListCopy.size)
            {
                val tab = tabMap.getTabAt(i)
                tabMap.selectTab(tab, true)
                if (i < mapListCopy.size - 1) delay(500)
            }
        }
        // Waits for the last frame before re-enabling the controls.
        timer.join()

        arrayOf(playButton, tabMap).forEach { view ->
            view.isEnabled = true
            view.alpha = 1.0f
        }
    }

    /**
     * Resets the screen to the empty-map look with the tabs and play button hidden. loadData calls
     * this first on every load.
     */
    fun clear() {
        binding.ivMap.alpha = 0.5f
        binding.ivMap.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.emptymap, null))

        binding.tabMap.isEnabled = false
        binding.tabMap.visibility = View.GONE
        binding.buttonPlay.visibility = View.GONE

        binding.tvUpdateTime.text = context.resources.getString(R.string.not_updated_yet)
        val status = context.resources.getString(R.string.status_unknown)
        binding.tvUpdateStatus.text = context.resources.getString(R.string.status, status)
    }

    /**
     * i must be a valid index into mapList. mapdate is held in seconds and multiplied by 1000 for
     * the formatters. A missing bitmap falls back to the empty-map drawable.
     */
    fun setMapAtPosition(i: Int) {
        val mapItem = mapList[i]

        binding.tvInfo.visibility = View.VISIBLE
        binding.tvInfo.text = getTimeFormatted(mapItem.mapdate * 1000) + " " + getTimeElapsedString(mapItem.mapdate * 1000)

        if (mapItem.bitmap != null)
            binding.ivMap.setImageBitmap(mapItem.bitmap)
        else
            binding.ivMap.setImageBitmap(ResourcesCompat.getDrawable(context.resources, R.drawable.emptymap, null)?.toBitmap())
    }

    private fun setProgressBarOff() {
        binding.ivMap.alpha = 1f
        binding.statusLayout.alpha = 1f
        binding.progressBar.visibility = View.GONE
    }

    private fun setStatusLineUpdated() {

        binding.tvUpdateTime.text = context.resources.getString(R.string.last_updated, getTimeNowFormatted())

        // Converted to seconds to match lastUpdated.
        val timeNow = System.currentTimeMillis() / 1000

        // Data older than 1200 seconds is reported as outdated
        val statusId =
            if (timeNow - lastUpdated <= STATUS_TIME_OUTDATED)
                R.string.status_ok else R.string.status_outdated

        val status = context.resources.getString(statusId)
        binding.tvUpdateStatus.text = context.resources.getString(R.string.status, status)
    }

    private fun setStatusLineUpdating() {
        binding.tvUpdateTime.text = ""
        val status = context.resources.getString(R.string.status_loading)
        binding.tvUpdateStatus.text = context.resources.getString(R.string.status, status)
    }

    /**
     * Adds one tab per map, labeled with its time, and selects the last tab so it agrees with the
     * newest image that loadData shows. The play button appears only when there are at least two
     * maps.
     */
    private fun setupTabs() {
        binding.tabMap.removeAllTabs()

        val mapListSorted = mapList.sortedBy {
            it.mapdate
        }

        for ((pos, it) in mapListSorted.withIndex()) {
            val tab = binding.tabMap.newTab()
            tab.setText(getTimeString(it.mapdate))
            binding.tabMap.addTab(tab, pos == mapList.size - 1)
        }
        binding.tabMap.visibility = if (mapList.size > 0) View.VISIBLE else View.GONE
        binding.buttonPlay.visibility = if (mapList.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Exposes the provider's state flow for the caller to collect.
     */
    val state: Flow<AppState> get() = meteoRadarDataProvider.state

    fun loadData(newList: List<MapItem>) {
        clear()

        mapList.apply {
            clear()
            addAll(newList.sortedBy { it.mapdate })
        }

        // An empty list leaves the screen cleared.
        if (mapList.isEmpty()) return setProgressBarOff()

        // The last item is the newest.
        lastUpdated = mapList[mapList.size - 1].mapdate

        // Shows the newest map first.
        setMapAtPosition(mapList.size - 1)
        setupTabs()
        setStatusLineUpdated()
        setProgressBarOff()
        enableProcessor()
    }

    fun setProgressBarOn() {
        binding.ivMap.alpha = 0.5f
        binding.tvInfo.text = context.resources.getString(R.string.status_loading)
        binding.statusLayout.alpha = 0.5f
        binding.tabMap.visibility = View.GONE
        binding.buttonPlay.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        setStatusLineUpdating()
    }

    suspend fun startDbListener() {
        meteoRadarDataProvider.startDbListener()
    }
}
