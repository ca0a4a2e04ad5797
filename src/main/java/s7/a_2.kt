package s7

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

/** Play's AppUpdateInfo under the name R8 gave it. */
typealias a_2 = AppUpdateInfo

/** The update's availability (2: available, 3: an update in progress). */
val AppUpdateInfo.a: Int get() = updateAvailability()

/** The update as an immediate one, when Play allows that; else null. */
val AppUpdateInfo.b: AppUpdateInfo? get() = takeIf { it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) }

/** AppUpdateManager.getAppUpdateInfo(). */
fun AppUpdateManager.a(): Task<AppUpdateInfo> = appUpdateInfo
