package adcallbacks

/** Stand-in for the Mobile Ads SDK's signal load listener (play-services-ads is not served here). */
interface AdListener
