package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import bridenia.BrideNiaMainState
import bridenia.BrideNiaScreen

/** An R8-merged holder of the app's composables (not Google's measurement code). */
object C1_2 {
    /** The itinerary home at route_main_destination. */
    @Composable
    @JvmStatic
    fun p(state: BrideNiaMainState, onNavigate: (String) -> Unit, onEvent: (Any?) -> Unit, onBack: () -> Unit) =
        BrideNiaScreen(state, onNavigate, onEvent, onBack)
}
