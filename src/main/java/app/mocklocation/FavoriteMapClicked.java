/*
 * Immutable event carrying a latitude and a longitude, compared by value.
 */
package app.mocklocation;

public final class FavoriteMapClicked implements PreferenceUpdate {
   public final double latitude;
   public final double longitude;

   public FavoriteMapClicked(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   /**
    * Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which keeps
    * equals consistent with hashCode.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FavoriteMapClicked)) {
         return false;
      } else {
         FavoriteMapClicked that = (FavoriteMapClicked)other;
         if (Double.compare(this.latitude, that.latitude) != 0) {
            return false;
         } else {
            return Double.compare(this.longitude, that.longitude) == 0;
         }
      }
   }

   /**
    * Combines the two hashes as 31 times the latitude hash plus the longitude hash, in int
    * arithmetic that may wrap.
    */
   public final int hashCode() {
      int result = Double.hashCode(this.latitude);
      return (result * 31 + Double.hashCode(this.longitude));
   }

   public final String toString() {
      return "OnClickFavorite(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
   }
}
