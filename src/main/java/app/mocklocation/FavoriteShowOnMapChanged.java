/*
 * Immutable event carrying the new show-on-map flag; two instances are equal exactly when their
 * flags match.
 */
package app.mocklocation;

public final class FavoriteShowOnMapChanged implements PreferenceUpdate {
   public final boolean isShowOnMap;

   public FavoriteShowOnMapChanged(boolean isShowOnMap) {
      this.isShowOnMap = isShowOnMap;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FavoriteShowOnMapChanged)) {
         return false;
      } else {
         FavoriteShowOnMapChanged that = (FavoriteShowOnMapChanged)other;
         return this.isShowOnMap == that.isShowOnMap;
      }
   }

   /**
    * Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals.
    */
   public final int hashCode() {
      return Boolean.hashCode(this.isShowOnMap);
   }

   /**
    * The label uses the name OnChangeFavoriteShowOnMap, so log searches need that text and not the
    * class name.
    */
   public final String toString() {
      return "OnChangeFavoriteShowOnMap(isShowOnMap=" + this.isShowOnMap + ")";
   }
}
