/*
 * Resets the token optimise allowance to 20 on a monthly cycle anchored on the latest purchase
 * date. When the saved refresh instant is absent or over a month old, it saves the newest monthly
 * anniversary of the purchase that is not after today and sets the allowance.
 */
package app.main

import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

public class TokenOptimiseRefreshTask(private val viewModel: MainViewModel) {
    public suspend operator fun invoke(instantLatestPurchase: Instant?) {
        if (instantLatestPurchase == null) return

        run pref_token_optimise@{
            val prefRepo = viewModel.preferences

            // If reading or parsing the saved instant throws, it counts as absent, which makes the
            // refresh due.
            val lastInstant = try {
                // Obtener la fecha.
                val instant =
                    prefRepo.getStringPref(
                        "pref_last_instant_refresh_token_optimise_route"
                    )
                val localDateTime = Instant.parse(instant)
                localDateTime
            } catch (e: Exception) {
                null
            }


            val currentInstant = Instant.now()
            var isOldDate: Boolean = true

            if (lastInstant != null) {
                val instLocalDate = lastInstant.atOffset(ZoneOffset.UTC).toLocalDate()
                val currentLocalDate = currentInstant.atOffset(ZoneOffset.UTC).toLocalDate()

                println("instant -> $lastInstant")
                println("date -> $instLocalDate")

                // Due only when the saved date plus one month is strictly before today in UTC;
                // exactly one month later is not yet due.
                isOldDate = instLocalDate.plus(1, ChronoUnit.MONTHS).isBefore(currentLocalDate)
            }

            if (isOldDate) {

                val currentInstant = Instant.now().atOffset(ZoneOffset.UTC).toLocalDate()
                val latestInstant = instantLatestPurchase.atOffset(ZoneOffset.UTC).toLocalDate()

                // Example: a purchase two months and ten days ago fails the second check at months
                // 0 and 1 and matches at month 2, saving that anniversary at UTC midnight. A
                // purchase fourteen or more months ago, or one after today, matches no month and
                // saves nothing.
                for (month in 0..13) {
                    when {
                        latestInstant.plus(month.toLong(), ChronoUnit.MONTHS) > currentInstant -> {
                            continue
                        }

                        latestInstant.plus((month + 1).toLong(), ChronoUnit.MONTHS) > currentInstant -> {
                            val newInstant = latestInstant
                                .plus(month.toLong(), ChronoUnit.MONTHS)
                                .atStartOfDay()
                                .toInstant(ZoneOffset.UTC)
                            prefRepo.setStringPref(
                                "pref_last_instant_refresh_token_optimise_route",
                                newInstant.toString()
                            )
                            prefRepo.setIntPref("pref_token_optimise", 20)
                            return@pref_token_optimise
                        }

                        else -> {
                            continue
                        }
                    }
                }
            }
        }
    }
}
