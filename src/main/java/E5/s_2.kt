package E5

import com.google.android.gms.tasks.OnFailureListener
import reporting.ErrorReporter

/** A task's failure listener that R8 merged: the failure goes to the crash reporter. */
class s_2(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) = ErrorReporter.getInstance().recordException(e)
}
