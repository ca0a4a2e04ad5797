/*
 * Draws the onboarding flow as a horizontal pager of consent pages, with a footer of page dots and
 * a next button. The view model's state drives it: pageCount sizes the pager, targetPage starts an
 * animated scroll, and the consent status decides whether pages show the privacy link. Events go
 * back through onEvent, an Init on entry and then one per button tap.
 */
package onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ads.interstitial.ConsentManager
import app.main.DeferredActionFunction
import kotlinx.coroutines.launch
import app.map.restartable
import app.ui.map.StringLabelContent

@Composable
fun OnBoardingScreen(
    status: ConsentState,
    isLoading: Boolean,
    uiState: StateHolder,
    onEvent: (OnBoardingViewModel.Event) -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onFinishedOnBoarding: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on Unit, so Init is sent once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onEvent(OnBoardingViewModel.Event.Init(context))
    }
    // An empty handler consumes back presses, so back cannot leave the onboarding.
    BackHandler { }
    // The privacy link shows only after loading ends with a Required status, so it stays hidden
    // while the consent request is still running.
    val isConsentRequired =
        status.status == ConsentManager.ConsentStatus.Required && !isLoading
    val coroutineScope = rememberCoroutineScope()
    // The pager reads this lambda again, so a pageCount change in state, such as 2 becoming 3 once
    // consent is known, resizes it.
    val pagerState = rememberPagerState { uiState.pageCount }
    // Scrolls the pager whenever the state asks for another page
    LaunchedEffect(uiState.targetPage) {
        val targetPage = uiState.targetPage ?: return@LaunchedEffect
        // Launching in the remembered scope keeps the animation running even if a new targetPage
        // restarts this effect.
        coroutineScope.launch {
            pagerState.animateScrollToPage(targetPage)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            ConsentPage(
                page = page,
                onClick = onNavigateToPrivacyPolicy,
                showLink = isConsentRequired
            )
        }
        // The footer acts on the page the pager shows, which a swipe may have changed.
        val onNextClick = {
                if (pagerState.currentPage == pagerState.pageCount - 1) {
                    // On the last page, for example currentPage 2 of pageCount 3, the state copy
                    // records that page as pageIndex before the deferred action is built and
                    // invoked with the finish callback.
                    DeferredActionFunction(uiState.copy(pageIndex = pagerState.currentPage), context, onFinishedOnBoarding, onEvent, 1)()
                } else {
                    onEvent(NextPage)
                }
            }
        // The footer restarts through StringLabelContent (u1_2.d, its other name).
        restartable(StringLabelContent(pagerState.pageCount, pagerState.currentPage, onNextClick, Modifier, 0)) {
        OnBoardingFooter(
            pageCount = pagerState.pageCount,
            currentPage = pagerState.currentPage,
            onNextClick = onNextClick
        )
        }
    }
}

/**
 * Lays out the page dots at the start and the next button at the end of a full-width row; the
 * button's label depends on the current page and the page count.
 */
@Composable
fun OnBoardingFooter(
    pageCount: Int,
    currentPage: Int,
    onNextClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PageIndicators(
            pageCount = pageCount,
            currentPage = currentPage,
            indicatorColor = MaterialTheme.colorScheme.onBackground
        )
        Button(
            onClick = onNextClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.tertiary,
                contentColor = MaterialTheme.colorScheme.onTertiary
            )
        ) {
            ButtonLabel(currentPage, pageCount)
        }
    }
}

/**
 * Draws one 10dp dot per page, the current one in full indicatorColor and the rest at 30% alpha;
 * with pageCount 3 and currentPage 1, dots 0 and 2 are faded.
 */
@Composable
fun PageIndicators(
    pageCount: Int,
    currentPage: Int,
    indicatorColor: Color
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(pageCount) { index ->
            val color = if (currentPage == index) indicatorColor
            else indicatorColor.copy(alpha = 0.3f)
            // Padding comes before clip and background, so the 3dp gap stays transparent around
            // each circle.
            Box(
                modifier = Modifier
                    .padding(3.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(10.dp)
            )
        }
    }
}
