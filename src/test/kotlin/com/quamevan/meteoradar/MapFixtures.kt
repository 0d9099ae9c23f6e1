package com.quamevan.meteoradar

import android.graphics.Bitmap
import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import example.maps.MapServer
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The host's part, shared by the start run and the tests: the map server stand-in and the
 * documents of the Firestore stand-in.
 */
object MapFixtures {
    val testMaps = File("target/test-maps").apply { mkdirs() }

    private val server by lazy { MapServer.start(testMaps) }

    fun serve(folder: File) = MapServer.start(folder)

    /** Writes a one-colour map named for its epoch seconds, served by the tests' map server. */
    fun writeMap(seconds: Long, color: Int): String {
        server
        val name = "test_$seconds.png"
        val map = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        File(testMaps, name).outputStream().use { map.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return name
    }

    /** A map name that the tests' map server doesn't hold, even where another test or run wrote it. */
    fun missingMap(seconds: Long) = "test_$seconds.png".also { File(testMaps, it).delete() }

    fun addDocument(mapname: String) {
        val seconds = mapname.substringAfterLast('_').removeSuffix(".png").toLong()
        FirebaseFirestore.getInstance().collection("maps/minsk/data")
            .add(mapOf("mapdate" to seconds, "timestamp" to seconds, "mapname" to mapname))
    }

    /** Forgets the documents and listeners an earlier test left in the Firestore stand-in. */
    fun clearDocuments() {
        val field = FirebaseFirestore::class.java.getDeclaredField("collections")
        field.isAccessible = true
        (field.get(FirebaseFirestore.getInstance()) as MutableMap<*, *>).clear()
    }

    fun idleUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
