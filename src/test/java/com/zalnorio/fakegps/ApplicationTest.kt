/*
 * Checks the Application's generated graph directly, without launching an activity. One test waits
 * until the app's start has written pref_is_premium, then sets the tracker's premium status and
 * waits for the stored value to follow. The other builds the reset view model through
 * ServiceFactory and toggles its dialog flag with two events.
 */
package com.zalnorio.fakegps

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceFactory
import app.gps.reset.FakeGpsResetViewModel
import app.reset.HideResetDialog
import app.reset.ShowResetDialog
import di.AppComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import preferences.dataStore
import testing.awaitTrue

/** The Application's graph and start routine, as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val graph = app.generatedComponent() as AppComponentImpl

    /** Waits while the main looper runs what is due (its clock stays). */
    private fun awaitLooper(condition: () -> Boolean) = awaitTrue(between = { ShadowLooper.idleMainLooper() }, condition = condition)

    /**
     * The result is null while the key is absent, which separates "not yet written" from false.
     */
    private fun storedPremium(): Boolean? = runBlocking { app.dataStore.data.first()[booleanPreferencesKey("pref_is_premium")] }

    @Test
    fun premiumStatusIsKeptInThePreferences() {
        // The flip below is only made once the start routine has stored a first value.
        awaitLooper { storedPremium() != null }
        graph.premiumTracker.get().premiumStatus.value = true
        awaitLooper { storedPremium() == true }
    }

    @Test
    fun resetScreenEventsReachTheirViewModel() {
        // The cast fails with ClassCastException if the factory yields another view model.
        val viewModel = ServiceFactory(graph, 4, 1).get() as FakeGpsResetViewModel
        viewModel.onEvent(ShowResetDialog)
        assertTrue(viewModel.mutableState.value.isShowDialogEnableGps)
        viewModel.onEvent(HideResetDialog)
        assertFalse(viewModel.mutableState.value.isShowDialogEnableGps)
    }
}
