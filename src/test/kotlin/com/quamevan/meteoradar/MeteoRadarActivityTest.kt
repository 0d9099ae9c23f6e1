package com.quamevan.meteoradar

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeteoRadarActivityTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun mainScreenOpensWithItsViewsBoundAndClearSetsTheStatusLine() {
        val activity = Robolectric.buildActivity(MeteoRadarActivity::class.java).setup().get()
        assertNotNull(GlobalContext.getOrNull())

        activity.presenter.clear()

        assertEquals("Status: unknown", activity.findViewById<TextView>(R.id.tvUpdateStatus).text.toString())
        assertEquals("Not updated yet", activity.findViewById<TextView>(R.id.tvUpdateTime).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonPlay).visibility)
    }
}
