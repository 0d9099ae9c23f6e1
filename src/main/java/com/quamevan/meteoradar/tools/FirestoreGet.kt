/*
 * Suspends until Firestore returns the newest document of one collection, giving null instead of
 * throwing when the query fails.
 */
package com.quamevan.meteoradar.tools

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await

suspend fun getDataFromFirestore(): QuerySnapshot? {

    logMessage("---> Firestore collection -- try to get")
    return try {
        // Descending mapdate order with limit 1 keeps only the latest entry; an empty collection
        // yields an empty snapshot, not null.
        FirebaseFirestore.getInstance()
            .collection("maps/minsk/data")
            .orderBy("mapdate", Query.Direction.DESCENDING)
            .limit(1)
            .get()
            .await()
            .also {
                logMessage("---> Firestore collection -- succeed -- return")
            }
    } catch (ex: Exception) {
        logMessage("---> Firestore collection get -- exception -- return null")
        null
    }
}
