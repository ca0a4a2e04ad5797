package map.model

/** The state of a geocoding, place or route request. */
sealed interface AddressFetchState

/** The request runs. */
object LoadingStatus : AddressFetchState {
    val Loading get() = LoadingStatus
}

/** The request succeeded with [data]: a MockLocation, an AddressModel, a route response or a flag. */
data class PlaceResult(val data: Any?) : AddressFetchState {
    val value get() = data
    val result get() = data
}

/** The request failed or found nothing. */
object RouteResults : AddressFetchState {
    val Empty get() = RouteResults
}
