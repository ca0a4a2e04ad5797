package app.ads.interstitial

import android.app.Activity
import app.ads.loader.InterstitialLoader
import app.error.ErrorReporter
import app.telemetry.ConfigFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import map.model.AdLoadState
import preferences.PreferencesRepository

/**
 * A helper class for managing interstitial ad presentations.
 *
 * This class handles:
 * - Tracking user actions and displaying interstitials at appropriate intervals
 * - Requesting interstitial ad loads as user actions are counted
 * - Showing interstitial ads when conditions are met
 * - Preventing excessive ad display by enforcing minimum time intervals
 * - Handling special cases like the first mock location flag
 */
class InterstitialAdManager(
    private val admobClient: AdsController,
    private val preferences: PreferencesRepository,
    private val remoteConfig: ConfigFetcher
) {
    private val mutex = Mutex()
    /**
     * Held in memory only, so a new instance starts again from 0.
     */
    private var lastShownTime = 0L
    private var firstMockLocation = true

    /**
     * Requests an interstitial ad load once at least one action has been counted.
     *
     * @param actionCount The current number of user actions
     * @return False if the ad client is not initialized yet, true otherwise
     */
    fun canLoadAd(actionCount: Int): Boolean {
        if (actionCount >= 1) {
            val result = admobClient.loadInterstitialAd()
            val errorMessage = result.exceptionOrNull()?.message
            // Only the exact "Not init" message yields false; any other load failure still returns
            // true.
            return errorMessage != "Not init"
        }
        // Counts of zero or below request no load and report true.
        return true
    }

    /**
     * Saves the current user action count to preferences.
     *
     * When the count approaches the maximum integer value, 2 is subtracted from it
     * to avoid potential overflow issues.
     *
     * @param count The action count to save
     */
    suspend fun saveActionCount(count: Int) {
        try {
            // Pull the count back if approaching max value to avoid overflow
            val adjustedCount = if (count >= Int.MAX_VALUE - 10) {
                // For example, Int.MAX_VALUE - 10 (2147483637) is stored as 2147483635, which
                // keeps the later +1 increments from wrapping.
                count - 2
            } else {
                count
            }
            preferences.setPreference("pref_interstitial_action_count", adjustedCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gets the current user action count from preferences.
     *
     * @return The current action count, or 0 if not found or an exception occurs
     */
    suspend fun getActionCount(): Int {
        return try {
            preferences.getPreference("pref_interstitial_action_count") ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Records the current time as the last time an interstitial was shown.
     *
     * Resets the action count to 0.
     */
    suspend fun recordShownTime() {
        saveActionCount(0)
        lastShownTime = System.currentTimeMillis()
    }

    /**
     * Requests an ad load for the current action count.
     *
     * If the ad client is not initialized yet, this function waits for 2 seconds
     * and then requests the load once more.
     */
    suspend fun checkActionLimit() {
        val actionCount = getActionCount()
        if (!canLoadAd(actionCount)) {
            // Retries once; the result of the second attempt is ignored.
            delay(2000L)
            canLoadAd(actionCount)
        }
    }

    /**
     * Loads the first mock location flag from preferences.
     *
     * While the flag is still set, it is read again from preferences on every call.
     * Once it has become false, it is no longer read and false is returned.
     * Ads will not be shown on the first mock location if this flag is true.
     *
     * @return The current value of the first mock location flag
     */
    suspend fun loadFirstMockLocationFlag(): Boolean {
        if (!this.firstMockLocation) {
            return false
        }
        // A false value is cached, so preferences are read only while the flag stays true.
        this.firstMockLocation =
            preferences.getBooleanPreference("pref_first_mock_location", true) as Boolean
        return this.firstMockLocation
    }

    /**
     * Shows an interstitial ad if conditions are met.
     *
     * This method will show an interstitial ad if:
     * - The minimum time interval since the last ad has passed
     * - At least 3 actions have been performed
     * - An interstitial ad is loaded and ready to be shown
     *
     * Exceptions are caught and reported but not propagated to prevent crashes.
     *
     * @param activity The activity to show the interstitial from
     */
    suspend fun showInterstitial(activity: Activity?) {
        try {
            // Locked outside the inner try so that the finally block unlocks only a mutex this
            // call actually acquired.
            this.mutex.lock()
            try {
                // Don't show an ad on the first mock location
                if (this.loadFirstMockLocationFlag()) {
                    // Returning here still runs the finally block, which releases the mutex.
                    return
                } else {
                    // The count is incremented and saved on every call, so it keeps growing while
                    // the interval has not yet passed.
                    val actionCount = this.getActionCount() + 1
                    this.canLoadAd(actionCount)
                    this.saveActionCount(actionCount)
                    val current_time = System.currentTimeMillis()
                    // The fetched value is taken as minutes, so 3 becomes 180000 ms.
                    val interval = this.remoteConfig.getMinFetchInterval() * 60 * 1000L
                    // With lastShownTime still 0, any positive interval has already elapsed, so
                    // the first eligible call can show.
                    if (this.lastShownTime + interval < current_time) {
                        if (actionCount >= 3) {
                            val purchaseState = admobClient.interstitialAdState.value
                            if ((purchaseState is AdLoadState.Loaded)) {
                                val interstitialloader = purchaseState.loader as InterstitialLoader?
                                if (interstitialloader != null && activity != null) {
                                    // Resets the count and stamps the time before showing, so both
                                    // are consumed even if show does nothing.
                                    recordShownTime()
                                    interstitialloader.show(activity)
                                }
                            }
                        }
                    }
                }
            } finally {
                this.mutex.unlock()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.instance().report(e);
        }
    }
}
