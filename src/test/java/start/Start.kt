package start

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import preferences.dataStore
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import localserver.GeoServer
import network.HttpClientHolder
import java.util.concurrent.TimeUnit

/**
 * The README's start command (`mvn -B test -Dtest=start.Start`): launches the manifest's launcher
 * activity through the manifest's Application, lets it settle, prints the text on screen and
 * writes a PNG of the window to target/start.png. It is not part of the test suite. A first run
 * shows onboarding; with `-Donboarded=true` it starts as a later run, on the map screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Start {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, GeoServer.start().url())
        if (System.getProperty("onboarded") == "true") runBlocking {
            ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it[booleanPreferencesKey("pref_is_finished_onboarding")] = true }
        }
        val main = Class.forName("com.zalnorio.fakegps.features.main.presentation.MainActivity").asSubclass(Activity::class.java)
        ActivityScenario.launch(main).use { scenario ->
            repeat(10) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); compose.waitForIdle() }
            compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { root ->
                fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("screen: $it") }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("screen: [$it]") }
                    node.children.forEach(::walk)
                }
                walk(root)
            }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File(System.getProperty("shot", "target/start.png")).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}
