/*
 * Renders PaywallScreen on its own with two offers, records every PaywallAction it emits, and
 * feeds each OnSelectedPackage back into the screen's state the way its host would. With nothing
 * picked, Subscribe is disabled. A click on the yearly card must emit exactly one selection, after
 * which Subscribe is enabled and its click emits a purchase of that same package.
 */
package paywall

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.registered

/** The paywall's offers: each package is a card; the picked one can be bought. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaywallOffersTest {
    private val compose = createComposeRule()

    /**
     * registered adds the compose rule's activity to the package manager first, since the manifest
     * does not declare it.
     */
    @get:Rule val rules: RuleChain = registered(compose)

    private fun offer(id: String, title: String, price: String) =
        Package(id, PackageType.CUSTOM, TestStoreProduct(id, title, title, "", Price(price, 1_000_000, "EUR"), null, null, null), "default")

    @Test fun pickingAnOfferSelectsItAndLetsItBeBought() {
        val monthly = offer("monthly", "Monthly", "€2.99")
        val yearly = offer("yearly", "Yearly", "€19.99")
        val state = mutableStateOf(PaywallScreenState(paywallState = PaywallOffers(listOf(monthly, yearly))))
        val events = mutableListOf<PaywallAction>()
        compose.setContent {
            MaterialTheme {
                // Copying the selection into the state makes the recomposed screen show it as
                // picked and enable Subscribe.
                PaywallScreen(0, state.value, { events += it; if (it is OnSelectedPackage) state.value = state.value.copy(selectedPackage = it.selectedPackage) }) {}
            }
        }
        compose.onNodeWithText("€2.99").assertExists()
        compose.onNodeWithText("Subscribe").assertIsNotEnabled()
        compose.onNodeWithText("Yearly").performClick()
        // single() also fails if the click emitted more than one action.
        assertEquals(OnSelectedPackage(yearly), events.single())
        compose.onNodeWithText("Subscribe").assertIsEnabled().performClick()
        // The purchase carries the package that was picked, not the first one listed.
        assertEquals(yearly, (events.last() as OnPurchasePackage).packageToPurchase)
    }
}
