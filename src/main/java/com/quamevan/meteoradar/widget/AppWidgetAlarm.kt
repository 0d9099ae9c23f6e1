package com.quamevan.meteoradar.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * Repeats the "AUTO_UPDATE" broadcast to MeteoRadarWidget every fifteen minutes.
 */
class AppWidgetAlarm(private val context: Context) {

    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // The same request code and intent give the same PendingIntent, so stopAlarm cancels this one.
    private val pendingIntent: PendingIntent
        get() = PendingIntent.getBroadcast(
            context, 0, Intent(context, MeteoRadarWidget::class.java).setAction("AUTO_UPDATE"), 0
        )

    fun startAlarm() {
        alarmManager.setRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
            AlarmManager.INTERVAL_FIFTEEN_MINUTES,
            pendingIntent
        )
    }

    fun stopAlarm() {
        alarmManager.cancel(pendingIntent)
    }
}
