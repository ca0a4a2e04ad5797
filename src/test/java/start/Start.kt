package start

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import localserver.GeoServer
import network.HttpClientHolder
import testing.Program

/**
 * The README's start command (`mvn -B test -Dtest=start.Start`): launches the manifest's launcher
 * activity through the manifest's Application, lets it settle, prints the text on screen and
 * writes a PNG of the window to target/start.png. It is not part of the test suite. A first run
 * shows onboarding; with `-Donboarded=true` it starts as a later run, on the map screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Start : Program() {
    @Test fun start() {
        System.setProperty(HttpClientHolder.SERVER_PROPERTY, GeoServer.start().url())
        launch(onboarded = System.getProperty("onboarded") == "true").use { scenario ->
            settle(10)
            texts().forEach { println("screen: $it") }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File(System.getProperty("shot", "target/start.png")).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}
