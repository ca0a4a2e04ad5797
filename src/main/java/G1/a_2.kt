package G1

import android.annotation.SuppressLint
import android.os.ext.SdkExtensions

/** androidx.core's BuildCompat.Api30Impl under the name R8 gave it. */
object a_2 {
    /** The version of the given SDK extension (API 30 and above). */
    @JvmStatic
    @SuppressLint("NewApi")
    fun b(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
