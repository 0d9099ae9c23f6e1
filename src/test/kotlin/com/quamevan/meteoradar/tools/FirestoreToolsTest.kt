package com.quamevan.meteoradar.tools

import com.google.firebase.auth.FirebaseAuth
import com.quamevan.meteoradar.MapFixtures
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class FirestoreToolsTest {
    @Test
    fun logInWithEmailAnswersNullWhenSignInFails() = runBlocking {
        val auth = FirebaseAuth.getInstance()
        assertNotNull(logInWithEmail(auth, "client@meteoradar.example", "secret"))
        assertNull(logInWithEmail(auth, "client@meteoradar.example", ""))
    }

    @Test
    fun getDataFromFirestoreAnswersTheNewestDocumentOnly() = runBlocking {
        MapFixtures.clearDocuments()
        listOf(100L, 300L, 200L).forEach { MapFixtures.addDocument("test_$it.png") }

        assertEquals(listOf("test_300.png"), getDataFromFirestore()!!.map { it.data["mapname"] })
    }
}
