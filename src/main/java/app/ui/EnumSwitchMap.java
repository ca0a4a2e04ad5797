/*
 * Builds at class load a table from JoystickSetting ordinal to a case number.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import map.model.JoystickSetting;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$map$model$JoystickSetting;

    // Both tables are indexed by ordinal; only the joystick table ends up in the field.
    static {
        // Sized by the enum's constant count. Ordinals 0, 1, 3, 2 map to 1, 2, 3, 4, so ordinal 2
        // gives 4 and ordinal 3 gives 3; unset slots stay 0.
        int[] settingMap = new int[JoystickSetting.values().length];
        // Each step catches NoSuchFieldError on its own, so one failure leaves only that slot at 0
        // and later slots are still filled.
        try {
            settingMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            JoystickSetting setting = JoystickSetting.Disable;
            settingMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            JoystickSetting setting = JoystickSetting.Disable;
            settingMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            JoystickSetting setting = JoystickSetting.Disable;
            settingMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        int[] eventMap = new int[Lifecycle.Event.values().length];
        try {
            eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$map$model$JoystickSetting = settingMap;
    }
}
