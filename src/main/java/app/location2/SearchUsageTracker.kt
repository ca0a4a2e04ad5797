/*
 * Limits non-premium users to a daily number of free searches, using a date and a count stored in
 * preferences. isSearchAllowed only reads these values, while recordSearchUsage updates them, so a
 * caller checks before a search and records after it. Premium entitlement skips both the limit and
 * the counting. Every exception is reported; the check then allows the search, and the recording
 * is dropped.
 */
package app.location2

import app.location.LocationDataSource
import app.premium.PremiumEntitlementTracker
import app.reporting.ErrorReporter
import app.telemetry.ConfigFetcher
import app.ui.shared.AppUtils
import app.util.LocalDateFormats
import preferences.PreferencesRepository

class SearchUsageTracker(
    val trustTimeClient: LocationDataSource,
    val firebaseRemoteConfig: ConfigFetcher,
    val preferencesRepo: PreferencesRepository,
    val billingRepository: PremiumEntitlementTracker
) {
    /**
     * Checks whether a free search is left today.
     *
     * @return `true` if the user can proceed with the search (i.e., limit not
     * reached), `false` otherwise.
     */
    suspend fun isSearchAllowed(): Boolean {
        return try {
            if (billingRepository.checkPremiumEntitlement()) {
                return true
            }
            val currentSystemDate = AppUtils.today(trustTimeClient)
            val lastRecordedDateString = preferencesRepo.getStringPref("pref_search_usage_last_date")

            // A missing stored date yields null and counts as no usage yet.
            val lastRecordedDate = lastRecordedDateString?.let { LocalDateFormats.parseDate(it) }
            val currentSearchCount = preferencesRepo.getIntPref("pref_search_usage_count") ?: 0

            // A non-positive remote limit falls back to two free searches per day
            val limitReached =
                lastRecordedDate != null && !lastRecordedDate.isBefore(currentSystemDate) && lastRecordedDate.isEqual(
                    currentSystemDate
                ) && currentSearchCount >= firebaseRemoteConfig.maxFreeSearches.let { if (it > 0) it else 2 }
            // The count only matters when the stored date equals today. With a limit of 3, a
            // stored date of today and a count of 3, the search is refused; with yesterday's date
            // it is allowed whatever the count.
            return !limitReached
        } catch (e: Exception) {
            ErrorReporter.instance().report(e)
            // Any failure allows the search instead of blocking it.
            return true
        }
    }

    /**
     * Records a search usage, incrementing the count for the current day.
     */
    suspend fun recordSearchUsage() {
        try {
            if (billingRepository.checkPremiumEntitlement()) {
                return
            }
            val currentSystemDate = AppUtils.today(trustTimeClient)
            val lastRecordedDateString = preferencesRepo.getStringPref("pref_search_usage_last_date")

            val lastRecordedDate = lastRecordedDateString?.let { LocalDateFormats.parseDate(it) }
            val currentSearchCount = preferencesRepo.getIntPref("pref_search_usage_count") ?: 0

            // On the same day the count goes up by one, for example from 1 to 2.
            if (lastRecordedDate != null && lastRecordedDate.isEqual(currentSystemDate)) {
                preferencesRepo.setIntPref("pref_search_usage_count", currentSearchCount + 1)
                return
            }
            // A missing or different stored date starts a new day. If formatting today's date
            // fails, nothing is stored.
            val newDateString: String? = try {
                currentSystemDate.format(LocalDateFormats.formatter)
            } catch (e: Exception) {
                ErrorReporter.instance().report(e)
                null
            }
            if (newDateString == null) {
                return
            }
            // The date is written before the count is reset to 1.
            preferencesRepo.setStringPref("pref_search_usage_last_date", newDateString)
            preferencesRepo.setIntPref("pref_search_usage_count", 1)
        } catch (e: Exception) {
            ErrorReporter.instance().report(e)
        }
    }
}
