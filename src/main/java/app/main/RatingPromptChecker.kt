/*
 * Runs per app open: it bumps the open counter, decides on the rating dialog and the paywall, then
 * stores the new count. The rating dialog needs at least five successful mock locations and ten
 * days since the saved date.
 */
package app.main

import app.util.LocalDateFormats
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

public class RatingPromptChecker(private val viewModel: MainViewModel) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        val pref_count =
            try {
                (viewModel.preferences.getIntPref("pref_count_open_app") ?: 0) + 1
            } catch (e: Exception) {
                1
            }
        val location_counter =
            viewModel.preferences.getLongPref("pref_successful_mock_location_counter") ?: 0L
        val lastDate = viewModel.preferences.getStringPref("pref_last_date_ask_rating")
        // With no saved or parseable date it assumes fifteen days ago, so the ten-day rule already
        // passes.
        val parsedDate =
            LocalDateFormats.parse(lastDate)
                ?: LocalDate.now().minusDays(15)

        val now = LocalDate.now()
        val lastDatePlus10 = parsedDate.plusDays(10)

        val isDateReaching10Days =
            now.isAfter(lastDatePlus10) ||
                now.isEqual(lastDatePlus10)

        when {
            location_counter >= 5 && isDateReaching10Days -> {
                viewModel.uiState.update { it.copy(isShowRatingDialog = true) }
            }
        }

        // Example: the 8th, 15th, 25th or 50th open, or a multiple of 100 such as 200, shows the
        // paywall to non-premium users; the 9th does not.
        when (pref_count) {
            8, 15, 25, 50 -> {
                if (!viewModel.billing.isPremium()) {
                    viewModel.uiState.update { it.copy(showPaywall = true) }
                }
            }

            else -> {
                when {
                    pref_count % 100 == 0 -> {
                        if (!viewModel.billing.isPremium()) {
                            viewModel.uiState.update { it.copy(showPaywall = true) }
                        }
                    }
                }
            }
        }

        // Saved even after a failed read, so counting restarts at 1.
        viewModel.preferences.setIntPref("pref_count_open_app", pref_count)
    }
}
