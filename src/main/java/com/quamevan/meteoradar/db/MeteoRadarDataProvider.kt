/*
 * Signs in to Firestore and listens for the newest radar map records, merging each snapshot into a
 * rolling set held in currentMapSet. After each merge it downloads the images still missing and
 * publishes the whole set through the state flow. startDbListener must run first, since
 * loadMapImages only works on whatever currentMapSet already holds.
 */
package com.quamevan.meteoradar.db

import android.content.Context
import android.graphics.BitmapFactory
import com.quamevan.meteoradar.R
import com.quamevan.meteoradar.db.MeteoRadarDataProviderKt.MAP_SET_SIZE
import com.quamevan.meteoradar.tools.logInWithEmail
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class MeteoRadarDataProvider : KoinComponent {

    /**
     * Replaced on every snapshot, never changed in place; items carry over between snapshots, so
     * their decoded bitmaps carry over too.
     */
    private var currentMapSet = emptyList<MapItem>()

    /**
     * Stays AppInit until startDbListener runs; a null snapshot sets it back to AppInit.
     */
    private val mutableState = MutableStateFlow<AppState>(AppState.AppInit.INSTANCE)
    val state: StateFlow<AppState> get() = mutableState

    private val firestore : FirebaseFirestore
    get() = FirebaseFirestore.getInstance()

    private val firestoreAuth : FirebaseAuth
    get() = FirebaseAuth.getInstance()

    /**
     * Fetches only items whose bitmap is null, all at once, waits for every one, then publishes
     * the full set. A failed item keeps a null bitmap and is tried again on the next call.
     */
    internal suspend fun loadMapImages() {

        Timber.d("---> START CHECK AND FETCH MAP IMAGES")

        // One client is shared by all jobs and closed only after every job has finished.
        val httpClient = HttpClient(Android)

        val jobs = mutableListOf<Deferred<Unit>>()

        currentMapSet.forEach { mapItem ->

            if (mapItem.bitmap == null) {

                Timber.d("---> ITEM ${mapItem.mapdate} - START FETCHING IMAGE")
                jobs.add (
                    CoroutineScope(Dispatchers.IO).async {

                        Timber.d("---> ITEM ${mapItem.mapdate} - START COROUTINE")

                        try {

                            val responseData: ByteArray = httpClient.get(
                                "https://images.example/maps/" + mapItem.mapname
                            )

                            Timber.d("---> ITEM ${mapItem.mapdate}" +
                                    " - ${responseData.size} BYTES FETCHED")

                            // decodeByteArray returns null for bytes it cannot decode, so that
                            // item stays unloaded.
                            mapItem.bitmap = BitmapFactory.decodeByteArray(
                                        responseData,
                                        0,
                                        responseData.size
                                    )

                            Timber.d("---> ITEM ${mapItem.mapdate} - COROUTINE FINISH")

                        } catch (ex : Exception){
                            mapItem.bitmap = null
                        }
                    }
                )
            }
            else {
                Timber.d("---> ITEM ${mapItem.mapdate} MAP ALREADY LOADED")
            }
        }

        Timber.d("---> WAITING FOR JOB FINISH")
        // With nothing to fetch, the list is empty and this returns at once, so the set is still
        // published.
        jobs.awaitAll()
        httpClient.close()
        mutableState.value = AppState.NewItemsArrived(currentMapSet)
        Timber.d("---> FETCHING DONE")
    }

    /**
     * If sign-in fails, no listener is registered and the state stays AppUpdate.
     */
    suspend fun startDbListener() {

        mutableState.value = AppState.AppUpdate.INSTANCE

        val context: Context = get()
        val authResult = logInWithEmail(
            firestoreAuth, context.getString(R.string.client_email), context.getString(R.string.client_password))

        if (authResult == null){
            Timber.d("---> ERROR: can't auth ")
        }
        else{
            Timber.d("---> DB AUTH SUCCESS ")

            // Fetch only as many records as are needed to refill the set of six maps
            val db = firestore.collection("maps/minsk/data")
                .orderBy("mapdate", Query.Direction.DESCENDING)
                .limit(MAP_SET_SIZE - currentMapSet.size + 1L)

            Timber.d("---> START DB FETCH")
            // The limit is fixed here, once. With MAP_SET_SIZE at 6, an empty set asks for 7
            // records and a full set asks for 1.
            db.addSnapshotListener { snapshot, exception ->

                if (snapshot == null) {
                    Timber.d("---> EMPTY SNAPSHOT ARRIVED - $exception")
                    // A null snapshot clears the set, and the screen with it.
                    currentMapSet = emptyList()
                    mutableState.value = AppState.AppInit.INSTANCE
                } else {

                    Timber.d("---> NEW SNAPSHOT ARRIVED - ${snapshot.size()} records")

                    // Records mapped from documents start with a null bitmap.
                    val newItems = snapshot.toObjects(MapItem::class.java)
                    // Current items come first, so for a repeated mapdate distinctBy keeps the one
                    // that already has its bitmap.
                    val itemsConjunction = currentMapSet + newItems

                    // Keep the six latest distinct maps in chronological order
                    currentMapSet = itemsConjunction.distinctBy {
                        // Example: a set of dates 1–6 plus new records 7 and 6 gives 1–7 after
                        // distinctBy and sorting, and takeLast keeps 2–7.
                        it.mapdate
                    }.sortedBy {
                        it.mapdate
                    }.takeLast(MAP_SET_SIZE)

                    logCurrentMapSet()

                    // The snapshot callback cannot suspend, so the download runs in a new IO
                    // scope.
                    CoroutineScope(Dispatchers.IO).launch {
                        loadMapImages()
                    }
                }
            }
        }
    }

    private fun logCurrentMapSet(){
        if (currentMapSet.isEmpty()){
            Timber.d("---> MAP SET EMPTY")
        }
        else {
            Timber.d("---> NEW MAP SET ARRIVED")
            currentMapSet.forEach {
                Timber.d("-----> mapdate = ${it.mapdate} " +
                        "map name = ${it.mapname} stamped as ${it.timestamp}")
            }
        }
    }
}
