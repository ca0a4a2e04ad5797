package app.ui.panel

import android.app.AppOpsManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import com.zalnorio.fakegps.features.service_mock.presentation.LocationService
import com.zalnorio.fakegps.features.service_mock.presentation.ShadowTestProviders
import com.zalnorio.fakegps.features.widget.presentation.LocaShiftWidgetReceiver
import di.AppComponentImpl
import java.time.Duration
import kotlinx.coroutines.runBlocking
import map.model.MockLocation
import map.model.MockType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Program
import testing.awaitWithLooper
import testing.awaitTrue
import testing.reported

/** The home-screen widget as a launcher hosts it: placed, rendered by its receiver's session, tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTestProviders::class])
class OverlayWidgetTest : Program() {
    private val graph = app.generatedComponent() as AppComponentImpl
    private val prefs = graph.preferencesRepository.get()
    private val tracker = graph.premiumTracker.get()
    private val controller = graph.mockLocationController.get()
    private val widgets = AppWidgetManager.getInstance(app)
    private val widgetId = 7

    @Before
    fun setUp() {
        // As on a device: the process is named after the package, and its start initializes
        // WorkManager (the manifest's initializer; Glance's sessions are its work).
        app.applicationInfo.processName = app.packageName
        WorkManager.initialize(app, Configuration.Builder().build())
        grantLocation()
        setMockLocationApp(true)
        runBlocking { prefs.saveLastMockLocation(MockLocation("Eiffel Tower", 48.8584, 2.2945)) }
    }

    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelAllWork()
        // The next test's application initializes its own WorkManager.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        runBlocking { controller.stop() }
    }

    private fun setMockLocationApp(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED,
    )

    /** RevenueCat (its server's stand-in) has told the app this user is unpaid; the test's own call makes them premium. */
    private fun grantPremium() {
        awaitWithLooper { tracker.checkPremiumEntitlement() }
        tracker.premiumStatus.value = true
    }

    /** Places the widget as a launcher does: binds an id to the receiver and sends it the update. */
    private fun place() {
        val provider = ComponentName(app, LocaShiftWidgetReceiver::class.java)
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        shadowOf(widgets).bindAppWidgetId(widgetId, provider)
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /** The widget's views as the host applied its RemoteViews, once they show [expected]. */
    private fun awaitWidget(vararg expected: String): View {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // The session's frames and the main-thread work wait on the clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = runCatching { shadowOf(widgets).getViewFor(widgetId) }.getOrNull()
            if (view != null && texts(view).containsAll(expected.toList())) return view
            check(System.currentTimeMillis() < end) { "the widget shows ${texts(view)}, not ${expected.toList()}" }
            Thread.sleep(20)
        }
    }

    /** Taps the widget's first clickable view and returns the service intent it sent. */
    private fun tapForService(view: View): Intent {
        clickable(view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedService
    }

    @Test
    fun aPlacedWidgetShowsTheGatesThenTheMockMode() {
        place()
        awaitWidget(app.getString(com.zalnorio.fakegps.R.string.widget_go_premium))
        grantPremium()
        awaitWidget("Fake GPS", "Single point")
    }

    @Test
    fun withoutTheMockLocationAppThePermissionBannerShows() {
        setMockLocationApp(false)
        grantPremium()
        place()
        awaitWidget(app.getString(com.zalnorio.fakegps.R.string.widget_no_permission))
    }

    @Test
    fun playStartsTheServiceAtTheLastLocationAndStopEndsIt() {
        grantPremium()
        place()
        val start = tapForService(awaitWidget("Single point"))
        assertEquals("ACTION_START", start.action)
        val service = Robolectric.buildService(LocationService::class.java, start).create().startCommand(0, 1)
        awaitTrue(between = {}) { reported(app) != null }
        assertEquals(48.8584, reported(app)!!.latitude, 1e-9)
        assertEquals(MockType.SinglePoint, controller.mockTypeState.value)

        // The running mock turns the button into stop.
        val end2 = System.currentTimeMillis() + 20_000
        var stop: Intent
        do {
            check(System.currentTimeMillis() < end2)
            stop = tapForService(awaitWidget("Single point"))
        } while (stop.action != "ACTION_STOP")
        service.withIntent(stop).startCommand(0, 2)
        awaitTrue(between = {}) { shadowOf(service.get()).isStoppedBySelf }
        assertEquals(MockType.None, controller.mockTypeState.value)
    }

    @Test
    fun thePremiumBannerOpensTheAppAtThePaywall() {
        place()
        clickable(awaitWidget(app.getString(com.zalnorio.fakegps.R.string.widget_go_premium)))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("paywall/{Widget}", opened.getStringExtra("destination_widget"))
        launch(opened).use {
            await("the paywall") { shows(app.getString(com.zalnorio.fakegps.R.string.paywall_descr)) }
        }
    }

    @Test
    fun theAppsStartRefreshesAPlacedWidget() {
        grantPremium()
        place()
        awaitWidget("Single point")
        // The widget's session ends and its views stay; meanwhile the subscription has lapsed.
        WorkManager.getInstance(app).cancelAllWork()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The app's start finds the user unpaid (RevenueCat's answer) and refreshes the widget.
        launch().use { awaitWidget(app.getString(com.zalnorio.fakegps.R.string.widget_go_premium)) }
    }
}
