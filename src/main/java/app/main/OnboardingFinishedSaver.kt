/*
 * Marks onboarding as finished by saving true under the pref_is_finished_onboarding key.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

public class OnboardingFinishedSaver(private val viewModel: MainViewModel) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.preferences.setBooleanPref("pref_is_finished_onboarding", true)
    }
}
