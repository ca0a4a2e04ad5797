/*
 * Checks SearchUsageTracker's free daily allowance through real preferences, a LocationDataSource
 * used as the clock for AppUtils.today, and a premium tracker bound to a BillingServer started for
 * each test. The tests write the stored count and last date directly to set up the day, then read
 * the count back.
 */
package app.location2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.location.LocationDataSource
import app.telemetry.ConfigFetcher
import app.ui.shared.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import localserver.BillingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PreferencesRepository
import testing.awaitWithLooper
import testing.premiumTracker

/** The daily quota of free searches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchUsageTrackerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferencesRepository(context)
    /**
     * Passed to the tracker and to AppUtils.today, whose date the tests write as the last search's
     * day.
     */
    private val clock = LocationDataSource(context, CoroutineScope(Dispatchers.IO))
    private lateinit var billing: BillingServer
    private lateinit var tracker: SearchUsageTracker

    @Before fun setUp() {
        billing = BillingServer.start()
        tracker = SearchUsageTracker(
            clock, ConfigFetcher(), prefs, premiumTracker(context, billing),
        )
    }

    @After fun stopBilling() = billing.stop()

    private fun allowed() = awaitWithLooper { tracker.isSearchAllowed() }

    private fun search() = awaitWithLooper { tracker.recordSearchUsage() }

    /**
     * The stored count, under the key the tracker keeps it in.
     */
    private fun count() = awaitWithLooper { prefs.getIntPref("pref_search_usage_count") }

    @Test fun aFreeUserGetsTwoSearchesADay() {
        assertTrue(allowed())
        search()
        assertTrue(allowed())
        search()
        // Two searches recorded today: a third is refused.
        assertFalse(allowed())

        // A count from another day no longer blocks, and today's count starts again.
        awaitWithLooper { prefs.setStringPref("pref_search_usage_last_date", AppUtils.today(clock).minusDays(1).toString()) }
        assertTrue(allowed())
        // Yesterday's count of 2 is dropped: after one search today it reads 1.
        search()
        assertEquals(1, count())
    }

    @Test fun premiumIsNeverBlockedNorCounted() {
        billing.grantPremium()
        val today = AppUtils.today(clock).toString()
        awaitWithLooper {
            prefs.setStringPref("pref_search_usage_last_date", today)
            prefs.setIntPref("pref_search_usage_count", 5)
        }
        assertTrue(allowed())
        search()
        // With five searches already counted today, a premium user is still allowed, and recording
        // adds nothing.
        assertEquals(5, count())
    }
}
