/*
 * Runs as a suspend callback whose only work is calling b on a new OverlayWidget with
 * MainActivity's application context.
 */
package app.main

import app.ui.panel.OverlayWidget
import com.zalnorio.fakegps.features.main.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope
import m2.b

    class SdkInitCoroutine(
        val activity: MainActivity,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            OverlayWidget().b(activity.applicationContext)
        }
    }
