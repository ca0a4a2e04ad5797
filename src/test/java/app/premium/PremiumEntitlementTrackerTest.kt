/*
 * Checks premium status against a local billing server through RevenueCat's SDK. The tracker first
 * reports unpaid and offerings load as a PaywallError. After the server grants premium and the
 * cached customer info is dropped, the tracker reports paid.
 */
package app.premium

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import localserver.BillingServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paywall.PaywallError
import testing.awaitWithLooper
import testing.premiumTracker

/** Premium through RevenueCat's real SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumEntitlementTrackerTest {
    @Test fun aUserIsUnpaidUntilTheStoreGrantsPremium() {
        val billing = BillingServer.start()
        val tracker = premiumTracker(ApplicationProvider.getApplicationContext(), billing)

        assertFalse(awaitWithLooper { tracker.checkPremiumEntitlement() })
        assertFalse(tracker.premiumStatus.value)
        // No offering can be had, so the paywall shows the store's error.
        val state = awaitWithLooper { tracker.loadOfferings() }
        assertTrue(state.toString(), state is PaywallError)

        billing.grantPremium()
        // Dropping the cached customer info makes the next check ask the billing server again
        // instead of answering from the earlier unpaid state.
        Purchases.sharedInstance.invalidateCustomerInfoCache()
        assertTrue(awaitWithLooper { tracker.checkPremiumEntitlement() })
        assertTrue(tracker.premiumStatus.value)
        billing.stop()
    }
}
