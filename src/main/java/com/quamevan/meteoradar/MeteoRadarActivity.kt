/*
 * Hosts the radar screen: onCreate inflates the layout, wires the back arrow to finish, creates a
 * Presenter, starts its database listener on an IO scope and then collects the presenter's state
 * flow. Each state is handled on the main thread, where updating turns the progress bar on, new
 * items are loaded and init clears the view. The job field ties that collector to the activity's
 * life.
 */
package com.quamevan.meteoradar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import b2.b_2
import b2.g_2
import com.quamevan.meteoradar.databinding.ActivityMainBinding
import com.quamevan.meteoradar.db.AppState
import com.quamevan.meteoradar.presenter.Presenter
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeteoRadarActivity : AppCompatActivity(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {
    private lateinit var binding: ActivityMainBinding
    private val job = Job()
    /**
     * Shares job with coroutineContext, so the IO collector is cancelled along with main-thread
     * coroutines.
     */
    private val ioContext
        get() = job + Dispatchers.IO

    /**
     * Overrides the delegated scope's context, so launch here uses job rather than the
     * SupervisorJob, and cancelling job in onDestroy stops what was launched.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    lateinit var presenter: Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("---> Main activity started")

        val helper = b_2(this)
        g_2(helper.a, false, helper.d, null, b2.a_2(helper)).execute()

        binding.backArrow.setOnClickListener { finish() }
        // Must be assigned before startDbListener and setupDbObserver use it, since reading an
        // unset lateinit property throws.
        presenter = Presenter(this, binding)

        // This scope is not tied to job, so onDestroy does not cancel the listener.
        CoroutineScope(Dispatchers.IO).launch {
            presenter.startDbListener()
        }

        setupDbObserver()
    }

    override fun onDestroy() {
        // Stops the state collector, so that no update reaches this activity's views.
        job.cancel()
        super.onDestroy()
    }

    /**
     * Setup observation of Db states : Init, updating, update arrived
     */
    private fun setupDbObserver() {
        launch(ioContext) {
            presenter.state.collect {
                when (it) {
                    is AppState.AppUpdate -> {
                        Timber.d("---> STATE => UPDATING")
                        // The collector runs on IO, so view updates switch to the main thread.
                        withContext(Dispatchers.Main) {
                            presenter.setProgressBarOn()
                        }
                    }
                    is AppState.NewItemsArrived -> {
                        Timber.d("---> STATE => UPDATE ARRIVED")
                        withContext(Dispatchers.Main) {
                            presenter.loadData(it.items)
                        }
                    }
                    is AppState.AppInit -> {
                        Timber.d("---> STATE => INIT")
                        withContext(Dispatchers.Main) {
                            presenter.clear()
                        }
                    }
                }
            }
        }
    }
}
