package platform

import android.content.Context
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalContext

/** Compose's Android composition locals under the names R8 gave them (Kotlin cannot name the library's file class). */
object AndroidCompositionLocals_androidKt {
    /** LocalContext. */
    @JvmField
    val b: CompositionLocal<Context> = LocalContext
}
