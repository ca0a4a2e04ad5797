package app.premium

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import localserver.BillingServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paywall.PaywallError
import testing.awaitWithLooper

/** Premium through RevenueCat, whose server can't be reached here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumEntitlementTrackerTest {
    @Test fun aUserIsUnpaidUntilTheStoreGrantsPremium() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)
        val tracker = PremiumEntitlementTracker()
        tracker.premiumStatus = MutableStateFlow(false)
        tracker.expirationDate = MutableStateFlow(null)
        val billing = BillingServer.start()
        Purchases.proxyURL = URL(billing.url())
        Purchases.configure(PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY").build())
        Purchases.sharedInstance.updatedCustomerInfoListener = tracker

        assertFalse(awaitWithLooper { tracker.checkPremiumEntitlement() })
        assertFalse(tracker.premiumStatus.value)
        val state = awaitWithLooper { tracker.loadOfferings() }
        assertTrue(state.toString(), state is PaywallError)

        billing.grantPremium()
        Purchases.sharedInstance.invalidateCustomerInfoCache()
        assertTrue(awaitWithLooper { tracker.checkPremiumEntitlement() })
        assertTrue(tracker.premiumStatus.value)
        billing.stop()
    }
}
