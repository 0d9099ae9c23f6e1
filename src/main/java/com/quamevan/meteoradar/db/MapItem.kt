/*
 * One radar map record; the defaults allow construction with no arguments, and bitmap is filled in
 * later.
 */
package com.quamevan.meteoradar.db

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class MapItem(
    val mapdate : Long = 0L,
    val mapname : String = "",
    val timestamp : Long = 0L,
    var bitmap: Bitmap? = null)
