/*
 * Resumes geocodeAddress after suspension: invokeSuspend stores the delivered result, flags the
 * label and re-enters geocodeAddress with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.location2

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation wrapper for geocodeAddress coroutine */
class PlaceSearchContinuation(
  val service: LocationRepository,
  completion: ContinuationImpl,
) : ContinuationImpl(completion) {

  var latitude: Double = 0.0
  var longitude: Double = 0.0
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The low bits survive the OR, so label 1 becomes 0x80000001.
    this.label = this.label or (-2147483647 - 1)
    return service.geocodeAddress(0.0, 0.0, this)
  }
}
