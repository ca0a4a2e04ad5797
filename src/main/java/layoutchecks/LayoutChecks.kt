package layoutchecks

import androidx.compose.foundation.internal.throwIllegalArgumentException

object LayoutChecks {
    @JvmStatic
    fun throwIllegalArgument(message: String) = throwIllegalArgumentException(message)
}
