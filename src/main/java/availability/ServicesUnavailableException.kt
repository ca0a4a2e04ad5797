package availability

/** Play services' "not available" error. */
typealias ServicesUnavailableException = com.google.android.gms.common.GooglePlayServicesNotAvailableException
