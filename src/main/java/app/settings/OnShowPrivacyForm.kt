/*
 * A privacy event that carries an Activity with the request.
 */
package app.settings

import android.app.Activity

data class OnShowPrivacyForm(
    val activity: Activity,
): PrivacyEvent
