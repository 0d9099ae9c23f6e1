/*
 * Plain JUnit tests, run without Robolectric, of the tools functions: sign-in that answers null on
 * failure, fetching the newest document, and the elapsed-time and clock strings.
 */
package com.quamevan.meteoradar.tools

import com.google.firebase.auth.FirebaseAuth
import com.quamevan.meteoradar.MapFixtures
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ToolsTest {
    @Test
    fun logInWithEmailAnswersNullWhenSignInFails() = runBlocking {
        val auth = FirebaseAuth.getInstance()
        // An empty password makes the sign-in task fail, and the helper then answers null instead
        // of throwing.
        assertNotNull(logInWithEmail(auth, "client@meteoradar.example", "secret"))
        assertNull(logInWithEmail(auth, "client@meteoradar.example", ""))
    }

    @Test
    fun getDataFromFirestoreAnswersTheNewestDocumentOnly() = runBlocking {
        MapFixtures.clearDocuments()
        // Added out of order with the newest in the middle, so the answer cannot come from
        // insertion order.
        listOf(100L, 300L, 200L).forEach { MapFixtures.addDocument("test_$it.png") }

        assertEquals(listOf("test_300.png"), getDataFromFirestore()!!.map { it.data["mapname"] })
    }

    @Test
    fun timeHelpersTakeMillisecondsOrSeconds() {
        val now = System.currentTimeMillis()
        // The helper takes milliseconds. Under a minute gives seconds, and 90 s truncates to 1
        // min. A full hour still reads 60 mins; past it come whole hours with a plus.
        assertEquals("( -30 secs ) ", ToolsKt.getTimeElapsedString(now - 30_000))
        assertEquals("( -1 min ) ", ToolsKt.getTimeElapsedString(now - 90_000))
        assertEquals("( -60 mins ) ", ToolsKt.getTimeElapsedString(now - 3_600_000))
        assertEquals("( 1+ hour ) ", ToolsKt.getTimeElapsedString(now - 5_400_000))
        assertEquals("( 3+ hours ) ", ToolsKt.getTimeElapsedString(now - 10_800_000))
        // getTimeString takes seconds and gives the first five characters of what getTimeFormatted
        // gives for the same instant in milliseconds.
        assertEquals(ToolsKt.getTimeFormatted(1_700_000_000_000).take(5), ToolsKt.getTimeString(1_700_000_000))
    }
}
