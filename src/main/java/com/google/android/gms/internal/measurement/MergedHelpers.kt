package com.google.android.gms.internal.measurement

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import app.task.call
import com.google.common.base.Preconditions
import com.zalnorio.fakegps.R
import dialogs.DialogSupport
import map.model.AppTheme

/** App helpers that R8 merged into a play-services class name. */
object MergedHelpers {
    /** The settings sheet choosing the theme: light, dark or the system's. */
    @JvmStatic
    fun ThemeSheet(
        theme: AppTheme, sheetState: SheetState, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer,
        changed: Int
    ) = composer.call {
        DialogSupport.OptionsSheet(
            sheetState, onDismiss, R.string.setting_theme,
            listOf(
                R.string.setting_theme_light to AppTheme.LIGHT, R.string.setting_theme_dark to AppTheme.DARK,
                R.string.setting_theme_default to AppTheme.SYSTEM,
            ),
            theme, onSelect,
        )
    }

    /** Guava's `checkState` with one message argument. */
    @JvmStatic
    fun checkState(expression: Boolean, template: String, arg: Any?) = Preconditions.checkState(expression, template, arg)
}
