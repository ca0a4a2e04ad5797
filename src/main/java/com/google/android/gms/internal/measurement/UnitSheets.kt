package com.google.android.gms.internal.measurement

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import app.task.call
import com.zalnorio.fakegps.R
import dialogs.DialogSupport

/** The app's unit sheet (an app class despite the package name, which it owes to R8). */
object UnitSheets {
    /** The settings sheet choosing the units: metric (false) or imperial (true). */
    @JvmStatic
    fun UnitSheet(
        sheetState: SheetState, isImperialUnit: Boolean, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer,
        changed: Int
    ) = composer.call {
        DialogSupport.OptionsSheet(
            sheetState, onDismiss, R.string.setting_unit,
            listOf(R.string.setting_unit_metric to false, R.string.setting_unit_imperial to true), isImperialUnit, onSelect,
        )
    }
}
