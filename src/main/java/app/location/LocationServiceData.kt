/*
 * Holds one serializable snapshot of a mocked position, its mock mode and an optional route id,
 * with equality, hashing and string form built from those three values.
 */
package app.location

import java.io.Serializable
import map.model.MockLocation
import map.model.MockType

class LocationServiceData(currentPosition: MockLocation, modeFlow: MockType, timestamp: Long? = null) :
  Serializable {
  val mockLocation = currentPosition
  val mockType = modeFlow
  // A route is known by its timestamp id.
  val idRoute = timestamp

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocationServiceData) return false
    return mockLocation == other.mockLocation && mockType == other.mockType && idRoute == other.idRoute
  }

  override fun hashCode(): Int {
    var result = mockLocation.hashCode()
    result = 31 * result + mockType.hashCode()
    // radiusCircle is always null and adds 0 to the hash
    result = 961 * result + (idRoute?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LocationServiceData(mockLocation=$mockLocation, mockType=$mockType, radiusCircle=null, idRoute=$idRoute)"
  }
}
