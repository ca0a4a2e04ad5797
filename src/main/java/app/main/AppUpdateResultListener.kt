/*
 * Acts as a callback that takes an update info object and, when that object meets the condition
 * chosen by updateType, asks MainActivity's appUpdateManager to start an update flow for a result
 * through updateLauncher.
 */
package app.main

import com.zalnorio.fakegps.features.main.presentation.MainActivity
import s7.a
import s7.b

    class AppUpdateResultListener(
        val activity: MainActivity,
        val updateLauncher: f.c_2,
        val updateType: Int
    ) : (s7.a_2) -> Unit {
        override fun invoke(info: s7.a_2) {
            // Type 0 starts the flow only when info.a is 3. Any other updateType needs info.a
            // equal to 2 and a non-null info.b. An info that matches neither case is ignored
            // without any callback.
            when (updateType) {
                0 -> {
                    if (info.a == 3) {
                        // Fails fast when the update manager was never initialized.
                        activity.appUpdateManager
                        activity.appUpdateManager.startUpdateFlowForResult(
                            info,
                            updateLauncher,
                            s7.l_2.a().a()
                        )
                    }
                }

                else -> {
                    if (info.a == 2) {
                        s7.l_2.a().a()
                        if (info.b != null) {
                            // Fails fast when the update manager was never initialized.
                            activity.appUpdateManager
                            activity.appUpdateManager.startUpdateFlowForResult(
                                info,
                                updateLauncher,
                                s7.l_2.a().a()
                            )
                        }
                    }
                }
            }
        }
    }
