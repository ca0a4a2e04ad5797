/*
 * Resumes reverseGeocodeAddress after suspension: invokeSuspend records the delivered result,
 * flags the label and calls reverseGeocodeAddress again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.location2

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation wrapper for reverseGeocodeAddress coroutine */
class PlaceLookupContinuation(
  val service: LocationRepository,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {

  var latitude: Double = 0.0
  var longitude: Double = 0.0
  var cachedService: LocationRepository? = null
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // OR with Int.MIN_VALUE sets only the sign bit, e.g. label 2 becomes 0x80000002.
    this.label = this.label or (-2147483647 - 1)
    return service.reverseGeocodeAddress(0.0, 0.0, this)
  }
}
