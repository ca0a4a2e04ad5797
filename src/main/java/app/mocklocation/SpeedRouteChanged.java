/*
 * Immutable event carrying the chosen route speed in km/h, compared by value.
 */
package app.mocklocation;

public final class SpeedRouteChanged implements PreferenceUpdate {
   public final double speedInKmPerHour;

   public SpeedRouteChanged(double speedInKmPerHour) {
      this.speedInKmPerHour = speedInKmPerHour;
   }

   /**
    * Double.compare makes NaN equal to itself and separates 0.0 from -0.0, which matches
    * Double.hashCode.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpeedRouteChanged)) {
         return false;
      } else {
         SpeedRouteChanged that = (SpeedRouteChanged)other;
         return Double.compare(this.speedInKmPerHour, that.speedInKmPerHour) == 0;
      }
   }

   /**
    * Equal speeds give equal hashes because both methods work from the same bit-level view of the
    * double.
    */
   public final int hashCode() {
      return Double.hashCode(this.speedInKmPerHour);
   }

   public final String toString() {
      return "OnChangeSpeedRoute(speedInKmPerHours=" + this.speedInKmPerHour + ")";
   }
}
