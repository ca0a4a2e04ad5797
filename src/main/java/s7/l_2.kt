package s7

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/** Play's AppUpdateOptions under the name R8 gave it: the options of an immediate update. */
object l_2 {
    @JvmStatic
    fun a(): Builder = Builder()

    class Builder {
        fun a(): AppUpdateOptions = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
    }
}
