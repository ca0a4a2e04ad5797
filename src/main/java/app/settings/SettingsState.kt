/*
 * Holds the settings screen's state: three dialog flags, whether privacy options are required, and
 * the chosen theme. The extra copy overload renames the three flags and leaves the theme and
 * privacy fields unchanged.
 */
package app.settings

import map.model.AppTheme

/**
 * Every field has a default, so SettingsState() means no dialogs open, no privacy options and the
 * SYSTEM theme.
 */
data class SettingsState(
    val isShowThemeDialog: Boolean = false,
    val isShowMapTypeDialog: Boolean = false,
    val isShowUnitDialog: Boolean = false,
    val isPrivacyOptionsRequired: Boolean = false,
    val userTheme: AppTheme = AppTheme.SYSTEM,
) {
    /** The sheet flags under the names the settings events give them. */
    fun copy(
        isThemeDialogVisible: Boolean = isShowThemeDialog,
        isMapTypeDialogVisible: Boolean = isShowMapTypeDialog,
        isUnitDialogVisible: Boolean = isShowUnitDialog,
    ) = copy(
        isShowThemeDialog = isThemeDialogVisible, isShowMapTypeDialog = isMapTypeDialogVisible,
        isShowUnitDialog = isUnitDialogVisible,
    )
}
