package app.network

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import map.model.AddressFetchState
import map.model.RouteResults

/** Ends a place search whose request failed by throwing its error in the caller. */
class ResumeOnFailure(private val continuation: CancellableContinuation<*>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}

/** Ends a place lookup whose request failed with the failed state. */
class ResumeOnFailureWithCode(private val continuation: CancellableContinuation<AddressFetchState>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (continuation.isActive) continuation.resume(RouteResults)
    }
}
