/*
 * Saves today's date, formatted with the LocalDateFormats formatter, as the last time the rating
 * prompt was asked; RatingPromptChecker reads it back.
 */
package app.main

import app.report.ErrorReporter
import app.util.LocalDateFormats
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

public class RatingDateSaver(private val viewModel: MainViewModel) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        val now = LocalDate.now()
        val formatted =
            try {
                now.format(LocalDateFormats.formatter)
            } catch (e: Exception) {
                // A formatting failure is reported and leaves the stored date unchanged.
                ErrorReporter.get().report(e)
                null
            }

        formatted?.let {
            viewModel.preferences.setStringPref("pref_last_date_ask_rating", it)
        }
    }
}
