package onboarding

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ads.interstitial.ConsentManager
import app.location.ui.MapUiHelpers
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.zalnorio.fakegps.R

/** The onboarding view model's events (their handling is EventDispatchFunction kind 3). */
interface StartupEvent

/** An event the onboarding's consent request is started from. */
typealias ConfigEntry = StartupEvent

/** The event that carries the activity the consent request runs on. */
typealias ConsentRequest = OnBoardingViewModel.Event.Init

typealias NextPage = app.onboarding.NextPage

/** The onboarding's state under the names its screen and the "next" action use. */
typealias OnBoardingState = StateHolder
typealias OnboardingPage = StateHolder

/** What the consent SDK says of the user's consent. */
data class ConsentState(val status: ConsentManager.ConsentStatus = ConsentManager.ConsentStatus.Unknown)

/**
 * The onboarding pager's state: its page count (3 when ads consent has its own page, else 2), the
 * page shown, and the consent state, known once the consent request has answered.
 */
data class StateHolder(
    val pageCount: Int = 2,
    val pageIndex: Int = 0,
    val status: ConsentState = ConsentState(),
    val isLoading: Boolean = true,
) {
    val targetPage: Int? get() = pageIndex
    val currentPage: Int get() = pageIndex
}

/** Closing the consent form: read the consent answer again, then finish the onboarding. */
class ConsentDismissListener(
    private val onDone: () -> Unit,
    private val onResult: (Any?) -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        onResult(app.onboarding.RefreshConsent)
        onDone()
    }
}

private val pageTitles = intArrayOf(R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3)
private val pageTexts = intArrayOf(R.string.onboarding_descr_1, R.string.onboarding_descr_2, R.string.onboarding_descr_3)

/** One onboarding page: its title and text; the privacy policy's title and link under them when consent is required. */
@Composable
fun ConsentPage(page: Int, onClick: () -> Unit, showLink: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(pageTitles[page]), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Text(stringResource(pageTexts[page]), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        if (showLink) MapUiHelpers.PrivacyPolicyText(onClick, currentComposer, 0)
    }
}

/** The footer button's word: "Finish" on the last page, else "Next". */
@Composable
fun ButtonLabel(currentPage: Int, pageCount: Int) {
    Text(stringResource(if (currentPage >= pageCount - 1) R.string.onboarding_finish else R.string.onboarding_next))
}

/** A holder of one value (support.UnitTypeCheck), under the name a merged action reads it by. */
typealias UnitTypeCheck = support.UnitTypeCheck
