/*
 * Immutable event carrying the joystick-overlay checkbox state, equal to another instance exactly
 * when the states match.
 */
package app.mocklocation;

import com.google.android.gms.internal.ads.Lr;

public final class JoystickOverlaysToggled implements PreferenceUpdate {
   public final boolean isChecked;

   public JoystickOverlaysToggled(boolean isChecked) {
      this.isChecked = isChecked;
   }

   public final boolean equals(Object other) {
      // The same instance is equal at once; otherwise the other object must be of this class and
      // hold the same isChecked value.
      if (this != other) {
         if (other instanceof JoystickOverlaysToggled) {
            JoystickOverlaysToggled that = (JoystickOverlaysToggled)other;
            if (this.isChecked == that.isChecked) {
               return true;
            }
         }

         return false;
      }
      return true;
   }

   public final int hashCode() {
      return Boolean.hashCode(this.isChecked);
   }

   public final String toString() {
      return Lr.n(new StringBuilder("OnCheckJoystickOverlays(isChecked="), this.isChecked, ")");
   }
}
