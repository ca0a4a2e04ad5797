/*
 * Holds two static g0.c_2 values that are built once when the class loads. One wraps the
 * settings-title content and the other wraps the return-label content, each with its own fixed
 * integer.
 */
package app.settings;

public abstract class ComposeLambdaCache {
    public static final g0.c_2 returnLabelLambda;
    public static final g0.c_2 settingsTitleLambda;

    static {
        SettingsScreenContent settingsScreenContent = SettingsScreenContent.settingsContent;
        settingsTitleLambda = new g0.c_2(367337854, settingsScreenContent, false);
        SettingsScreenContent settingsScreenContent2 = SettingsScreenContent.returnContent;
        returnLabelLambda = new g0.c_2(-1088252643, settingsScreenContent2, false);
    }
}
