/*
 * Keeps a home-screen radar widget updated: on a system update or its own "AUTO_UPDATE" broadcast
 * it signs in to Firebase, reads the newest map name from Firestore, downloads that map image and
 * pushes it into each widget's RemoteViews. Each widget id is updated in its own IO coroutine, but
 * a one-permit semaphore in the companion runs the update bodies one at a time, so the cached
 * bitmap and map name are changed by one update at a time. The alarm is started when the widget is
 * enabled and stopped once no widget ids remain. A 30-second guard coroutine restores the refresh
 * button and hides the progress bar.
 */
package com.quamevan.meteoradar.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.quamevan.meteoradar.MeteoRadarActivity
import com.quamevan.meteoradar.R
import com.quamevan.meteoradar.tools.StampMaker
import com.quamevan.meteoradar.tools.getDataFromFirestore
import com.quamevan.meteoradar.tools.logInWithEmail
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.HttpClient
import io.ktor.client.features.HttpTimeout
import io.ktor.client.request.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class MeteoRadarWidget : AppWidgetProvider(), CoroutineScope, KoinComponent {

    /**
     * Each access builds a new SupervisorJob, so every coroutine launched from it has its own
     * parent, and a failure in one widget's update does not cancel the others.
     */
    private val ioContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    /**
     * Like ioContext, this builds a fresh job on every access, here on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    override fun onDisabled(context: Context) {
        Timber.d("---> widget onDisabled")

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(
            ComponentName(context.packageName, MeteoRadarWidget::class.java.name)
        )
        // The alarm is stopped only when no instance of this provider is left on the home screen.
        if (appWidgetIds.isEmpty()) {
            AppWidgetAlarm(context.applicationContext).stopAlarm()
            Timber.d("---> widget onDisabled - Alarm stopped")
        }
    }

    override fun onEnabled(context: Context) {
        Timber.d("---> widget onEnabled")

        // Started here and stopped in onDisabled.
        AppWidgetAlarm(context.applicationContext).startAlarm()
        Timber.d("---> widget onEnabled --> Alarm service started")

        Timber.d("---> widget onEnabled --> Setting onClick intent for activity")

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisAppWidgetComponentName: ComponentName = ComponentName(
            context.packageName,
            MeteoRadarWidget::class.java.name
        )
        val widgetIds = appWidgetManager.getAppWidgetIds(thisAppWidgetComponentName)
        // Pushes the bare layout to every existing id, with no click handlers; the handlers and
        // the map are set later by updateAppWidgetBody.
        val updateViews = RemoteViews(context.packageName, R.layout.meteo_radar_widget)
        for (widgetId in widgetIds) {
            appWidgetManager.updateAppWidget(widgetId, updateViews)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The super call runs first so that the standard widget actions still reach onUpdate,
        // onEnabled and onDisabled before the custom action is checked.
        super.onReceive(context, intent)
        Timber.d("---> onReceive...")
        //начать обновление
        intent ?: return
        context ?: return

        // The refresh button's PendingIntent sends this same action, so one tap refreshes every
        // instance, not only the tapped one.
        if (intent.action == "AUTO_UPDATE") {
            Timber.d("---> onReceive -> start updateAppWidget")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context.packageName,
                    MeteoRadarWidget::class.java.name
                )
            )
            for (widgetId in appWidgetIds) {
                // Each id gets its own coroutine, and updateLock makes their bodies run one after
                // another.
                CoroutineScope(ioContext).launch {
                    updateAppWidget(context, appWidgetManager, widgetId)
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
                CoroutineScope(ioContext).launch {
                    updateAppWidget(context, appWidgetManager, widgetId)
                }
        }
    }

    companion object {
        /**
         * Holds the last decoded map or the empty-map fallback. It is shared by all widget ids and
         * kept between updates.
         */
        var currentBitMap : Bitmap? = null
        /**
         * Compared with the Firestore map name so that a map that has not changed is not
         * downloaded again.
         */
        var currentMapName : String = ""
        /**
         * One permit and none taken at the start, so the semaphore acts as a mutex around
         * updateAppWidgetBody.
         */
        private val updateLock = Semaphore(1, 0)

        suspend fun updateAppWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            try {
                Timber.d("---> knok to LOCK")
                updateLock.acquire()
                Timber.d("---> call update body")
                updateAppWidgetBody(context, appWidgetManager, appWidgetId)
            } finally {
                Timber.d("---> set update UNLOCK")
                updateLock.release()
            }
        }

        suspend fun updateAppWidgetBody(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            Timber.d("---> fun updateAppWidget (sync) starts for id = $appWidgetId")

            // NEW_TASK is needed to start an activity from a non-activity context. Together with
            // CLEAR_TASK, any existing task is cleared, so the activity opens fresh.
            val intent = Intent(context, MeteoRadarActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

            Timber.d("---> after pending intent...")

            // The guard and the main path change this same views object, and each sends the whole
            // object again.
            val views = RemoteViews(context.packageName, R.layout.meteo_radar_widget).apply {
                setOnClickPendingIntent(R.id.parentWidgetLayout, pendingIntent)
                setOnClickPendingIntent(R.id.refreshButton, getPendingSelfIntent(context, "AUTO_UPDATE"))
            }

            Timber.d("---> Start progressbar hide guard...")
            // The guard is launched before any network work and in its own scope, so it fires even
            // when the update returns early below.
            var guardJob = CoroutineScope(Dispatchers.IO).launch{
                delay(30000L) //через 30 сек гарантированно убрать прогрессбар!
                withContext(Dispatchers.Main) {
                    views.apply {
                        setViewVisibility(R.id.refreshButton, View.VISIBLE)
                        setViewVisibility(R.id.mainRadarProgressBar, View.GONE)
                    }
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
                Timber.d("---> Hide progressbar by guard")
            }

            val auth = FirebaseAuth.getInstance()
            val user = logInWithEmail(
                auth,
                context.getString(R.string.widget_client_email),
                context.getString(R.string.widget_client_password)
            )

            // None of the early returns change the views, so the widget keeps its current image,
            // and the guard's later push still runs.
            if (user == null) {
                Timber.d("---> Firebase auth failed. Exit update")
                return
            }

            Timber.d("---> Firebase auth passed...")

            var documents = getDataFromFirestore() ?: run {
                Timber.d("---> Firebase update return null value")
                return
            }

            Timber.d("---> Got data from firestore...")

            // The last document in the returned list is taken as the current map; an empty list
            // ends the update.
            var doc = documents.lastOrNull() ?: run {
                Timber.d("---> Firebase update return no doc")
                return
            }

            //если путь к уже считанной карте не изменился
            if (doc.data["mapname"] == currentMapName) {
                // Here, too, the guard still fires later and sends the views again.
                Timber.d("---> Map data steel the same - fininsh w/o update")
                return
            }

            Timber.d("---> Got map name from db...")

            Timber.d("---> New data arrived - start map fetch")

            // currentCoroutineContext() keeps the caller's context, here the IO dispatcher, so
            // this block does not switch threads.
            withContext(currentCoroutineContext()) {
                views.apply {
                    setViewVisibility(R.id.refreshButton, View.GONE)
                    setViewVisibility(R.id.mainRadarProgressBar, View.VISIBLE)
                }
                appWidgetManager.updateAppWidget(appWidgetId, views)
                Timber.d("---> Show progress")
            }

            // If the download fails, the old name is restored. Example: the current name is "m1"
            // and the new one is "m2"; the download fails, the name goes back to "m1", the bitmap
            // stays m1's, and the next update sees "m2" as new and tries again.
            val prevMap = currentMapName
            currentMapName = doc.data["mapname"].toString()
            Timber.d("---> Download map - $currentMapName")

            try {
                // A client is made for each download and closed by use once the bytes arrive.
                val httpClient = HttpClient() {
                   install(HttpTimeout) {
                       requestTimeoutMillis = 20000L //wait 20 secs for map fetching
                   }
                }
                Timber.d("---> start map download")
                val mapBytes = httpClient.use {
                    it.get<ByteArray>("https://maps.example/maps/$currentMapName")
                }
                Timber.d("---> map ready - ${mapBytes.size} bytes")
                // Bytes that are no image take the failure path below.
                currentBitMap =
                    BitmapFactory.decodeByteArray(mapBytes, 0, mapBytes.size) ?: error("not an image")
                currentMapName = doc.data["mapname"].toString()
            } catch (ex: Exception) {
                Timber.d("---> error download map - https://maps.example/maps/$currentMapName")
                currentMapName = prevMap
                // The empty-map drawable is used only when no map has ever loaded; otherwise the
                // previous map stays on screen.
                if (currentBitMap == null) {
                    currentBitMap = context.resources.getDrawable(
                        R.drawable.emptymap, // empty map
                        null
                    ).toBitmap()
                }
            }

            withContext(currentCoroutineContext()) {
                Timber.d("---> send map to widget")
                // The cached bitmap is passed through StampMaker with the current map name, which
                // after a failure is the restored previous name.
                currentBitMap?.let {
                    views.setBitmap(
                        R.id.mainRadarImageView,
                        "setImageBitmap",
                        StampMaker().putStamp(it, currentMapName)
                    )
                }
                Timber.d("---> Hide progress")
                views.apply {
                    setViewVisibility(R.id.refreshButton, View.VISIBLE)
                    setViewVisibility(R.id.mainRadarProgressBar, View.GONE)
                }
                appWidgetManager.updateAppWidget(appWidgetId, views)

            }

            // Joining the guard keeps this call, and so the lock, held until the guard's 30-second
            // delay ends, after the full update path.
            guardJob.join()

        }

        /**
         * Targets this provider with the given action. Request code 0 and no extras give every
         * widget one shared PendingIntent.
         */
        private fun getPendingSelfIntent(context: Context, action: String?): PendingIntent {
            val intent = Intent(context, MeteoRadarWidget::class.java)
            intent.action = action
            return PendingIntent.getBroadcast(context, 0, intent, 0)
        }
    }
}
