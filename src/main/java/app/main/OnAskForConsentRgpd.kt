/*
 * Main event that carries an Activity to whoever handles it.
 */
package app.main

import android.app.Activity

data class OnAskForConsentRGPD(
    val activity: Activity,
) : MainEvent()
