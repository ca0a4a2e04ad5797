package com.google.android.gms.internal.measurement

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer

/** The app's unit sheet (an app class despite the package name, which it owes to R8). */
object UnitSheets {
    /** The settings sheet choosing the units: metric (false) or imperial (true); it is [w1_2.a]. */
    @JvmStatic
    fun UnitSheet(
        sheetState: SheetState, isImperialUnit: Boolean, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer,
        changed: Int
    ) = w1_2.a(sheetState, isImperialUnit, onSelect, onDismiss, composer, changed)
}
