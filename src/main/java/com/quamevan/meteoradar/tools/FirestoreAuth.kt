/*
 * Signs a user in to Firebase with email and password inside a coroutine, logging each stage
 * through Timber and turning any thrown exception into a null result.
 */
package com.quamevan.meteoradar.tools

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import timber.log.Timber

suspend fun logInWithEmail(
    auth: FirebaseAuth,
    email: String,
    password: String
): AuthResult? {
    logMessage("---> logInWithEmail started...")
    try {
        val data = auth.signInWithEmailAndPassword(email, password).await()
        logMessage("---> auth OK")
        return data
    } catch (ex: Exception) {
        logMessage("---> auth FAILED ex = $ex")
        return null
    }
}

fun logMessage(message: String) = Timber.d(message)
