/*
 * Tests when interstitials are shown, using a real AdsController whose premium tracker reports a
 * non-premium user, and a manager that shares its preferences and config. The first test puts a
 * loaded fake ad in the controller's state that only counts its show calls. It then drives
 * showInterstitial through the first-mock rule, the three-action count and the wait after an ad.
 * The second test grants consent and checks that a load with no ad server ends in AdLoad.
 */
package app.ads.interstitial

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ads.loader.InterstitialLoader
import app.premium.PremiumEntitlementTracker
import app.telemetry.ConfigFetcher
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import map.model.AdLoad
import map.model.AdLoadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import preferences.PreferencesRepository

/** When an interstitial is shown, and that no ad server answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialAdManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferencesRepository(context)
    private val config = ConfigFetcher()
    private val ads = AdsController(
        context, CoroutineScope(Dispatchers.Main), ConsentManager(context),
        PremiumEntitlementTracker().apply { premiumStatus = MutableStateFlow(false); expirationDate = MutableStateFlow(null) },
        config,
    )
    private val manager = InterstitialAdManager(ads, prefs, config)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Resets the remote defaults so the lowered interval does not carry over into the next test.
     */
    @After fun clearRemoteDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test fun anAdFollowsEveryThirdActionOnceTheIntervalHasPassedButNotTheFirstMock() {
        // Lowers min_fetch_interval to 1 so the third counted action can show an ad without the
        // test waiting.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("min_fetch_interval" to 1L))
        var shown = 0
        // A loaded state with an anonymous ad whose show only increments the counter, so no real
        // ad is requested.
        ads.interstitialAdState.value = AdLoadState.Loaded(InterstitialLoader(object : InterstitialAd() {
            override fun show(activity: Activity) {
                shown++
            }
        }))
        fun act() = runBlocking { manager.showInterstitial(activity) }

        // While the first-mock flag is still unset, an action is not counted; clearing the flag
        // lets the later actions count.
        act()
        assertEquals("no ad on the first mock", 0, runBlocking { manager.getActionCount() })
        runBlocking { prefs.setBooleanPref("pref_first_mock_location", false) }
        act()
        act()
        assertEquals(0, shown)
        // The third counted action shows the ad and resets the count to 0.
        act()
        assertEquals(1, shown)
        assertEquals(0, runBlocking { manager.getActionCount() })
        // Within the minute after an ad, three more actions show none.
        repeat(3) { act() }
        assertEquals(1, shown)
        assertEquals(3, runBlocking { manager.getActionCount() })
    }

    @Test fun withConsentAnInterstitialLoadEndsFailedWhenNoAdComes() {
        // Grants consent straight through the state flow, then drains the main looper so the
        // controller reacts before the load.
        ads.consentManager._canRequestAds.value = true
        ShadowLooper.idleMainLooper()
        // Starting the load succeeds; after the looper drains and no ad has come, the state is
        // AdLoad.
        assertEquals(Result.success(Unit), ads.loadInterstitialAd())
        ShadowLooper.idleMainLooper()
        assertEquals(AdLoad, ads.interstitialAdState.value)
    }
}
