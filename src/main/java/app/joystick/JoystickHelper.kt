/*
 * Lays out the joystick tab as a single column: the pad, then the speed control, then a row
 * holding the overlay switch. The pad and the switch hold no state of their own and report only
 * through the onEvent they are given. What they show comes entirely from the setting, maxSpeed,
 * isPremium and useMiles that are passed in.
 */
package app.joystick

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.google.android.gms.internal.measurement.u1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mocklocation.EventAdapter
import app.location.MockLocation
import app.map.restartable
import app.ui.map.FloatParamsContent
import app.mocklocation.JoystickOverlaysToggled
import app.mocklocation.OnJoystickUpdate
import app.mocklocation.OnChangeJoystickMaxSpeed
import app.ui.favorites.BaseValueEncoder
import com.zalnorio.fakegps.R
import map.model.JoystickSetting
import map.model.MaxSpeed

/** The joystick tab's controls. */
object JoystickHelper {
    /**
     * The joystick pad, its highest speed (every speed but walking needs premium) and the switch
     * that shows the joystick over other apps while the app is in the background.
     */
    @Composable
    @JvmStatic
    fun JoystickSection(
        useMiles: Boolean, isPremium: Boolean, setting: JoystickSetting, maxSpeed: MaxSpeed, onEvent: (Any?) -> Unit,
        modifier: Modifier,
    ) {
        // fillMaxWidth is added after the caller's own modifiers, and the children are centred
        // horizontally.
        Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // At rest the pad sends no reading: the point stops.
            val onReading: (MockLocation?) -> Unit = { if (it == null) onEvent(OnJoystickUpdate(null)) else EventAdapter(onEvent, 7).invoke(it) }
            // FloatParamsContent and SpeedGauge receive the same 72f, 32f, maxSpeed.speed and
            // onReading, so keep both argument lists in step when changing either one.
            restartable(FloatParamsContent(72f, 32f, maxSpeed.speed, onReading, 0)) { BaseValueEncoder.SpeedGauge(72f, 32f, maxSpeed.speed, onReading) }
            // The label "Joystick Speed" goes to BaseValueEncoder.paywall together with onEvent,
            // and ::OnChangeJoystickMaxSpeed is passed as a reference to that event's constructor.
            u1_2.l(
                maxSpeed, isPremium, BaseValueEncoder.paywall(onEvent, "Joystick Speed"), useMiles, ::OnChangeJoystickMaxSpeed, onEvent,
                Modifier, currentComposer, 0,
            )
            // Puts the label on the left and the switch on the right, both centred vertically.
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(stringResource(R.string.map_joystick_overlay))
                // The switch shows on only for JoystickSetting.Enable and off for any other
                // setting. A tap sends the new checked value, and the switch moves only once the
                // setting passed in changes.
                Switch(setting == JoystickSetting.Enable, { onEvent(JoystickOverlaysToggled(it)) })
            }
        }
    }
}
