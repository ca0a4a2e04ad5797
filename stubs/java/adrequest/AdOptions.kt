package adrequest

/** Stand-in for the Mobile Ads SDK's signal request options (play-services-ads is not served here). */
class AdOptions(@JvmField val request: Any?)
