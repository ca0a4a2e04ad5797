/*
 * Click handlers for settings actions, one per actionType, each run as a no-argument Kotlin
 * function. Most branches first hand an event object to onEvent. They then start a system action
 * through the context: pinning the home-screen widget, opening a web form in a browser, sharing a
 * store link, or opening this app's system details page. Type 3, set by the two-argument
 * constructor, only sends a privacy-form event, and only when an Activity is found for the
 * context. Failures to start an action are recorded through ErrorReporter, except in the
 * details-page branch, where they are dropped.
 */
package app.settings;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.permission.setup.PermissionSetup;
import app.reporting.ErrorReporter;

import com.zalnorio.fakegps.R;
import com.zalnorio.fakegps.features.widget.presentation.LocaShiftWidgetReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WidgetAndShareActions implements Function0 {
    /**
     * 0 pins the widget, 1 opens the form, 2 shares, 3 requests the privacy form, and any other
     * value opens the app details settings.
     */
    public final int actionType;
    public final Context context;
    public final Function1 onEvent;

    public WidgetAndShareActions(Function1 function1, Context context, int i) {
        this.actionType = i;
        this.onEvent = function1;
        this.context = context;
    }

    /**
     * Fixes actionType to 3, so an instance built this way only requests the privacy form.
     */
    public WidgetAndShareActions(Context context, Function1 function1) {
        this.actionType = 3;
        this.context = context;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionType;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        Function1 function1 = this.onEvent;
        switch (i) {
            case 0:
                OnLogEvent onLogEvent = new OnLogEvent("click_show_widget");
                // The event is sent before the pin attempt, so the click is logged even when
                // pinning is unsupported or fails.
                function1.invoke(onLogEvent);
                try {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    ComponentName componentName = new ComponentName(context, LocaShiftWidgetReceiver.class);
                    // When the launcher lacks pin support, nothing is shown and no error is
                    // recorded.
                    if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                        appWidgetManager.requestPinAppWidget(componentName, null, null);
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                }
                return unit;
            case 1:
                OnLogEvent onLogEvent2 = new OnLogEvent("click_show_forms");
                function1.invoke(onLogEvent2);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://docs.google.com/forms/d/e/FORM_ID/viewform"));
                try {
                    context.startActivity(intent);
                } catch (Exception e2) {
                    ErrorReporter.getInstance().recordException(e2);
                }
                return unit;
            case 2:
                OnLogEvent onLogEvent3 = new OnLogEvent("click_share_app");
                function1.invoke(onLogEvent3);
                try {
                    // The share text is the localized message followed by a store URL built from
                    // the running package name.
                    String str = context.getString(R.string.setting_share_msg) + "\nhttp://play.google.com/store/apps/details?id=" + context.getPackageName();
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.TEXT", str);
                    intent2.setType("text/plain");
                    // The chooser has a null title. Only ActivityNotFoundException is caught here,
                    // so other exceptions reach the caller.
                    context.startActivity(Intent.createChooser(intent2, null));
                } catch (ActivityNotFoundException e3) {
                    ErrorReporter.getInstance().recordException(e3);
                }
                return unit;
            case 3:
                // The privacy form needs an Activity. When none is returned for this context, the
                // click does nothing and sends no event.
                Activity activity = I6.i_2.C(context);
                if (activity != null) {
                    function1.invoke(new OnShowPrivacyForm(activity));
                }
                return unit;
            default:
                // PermissionSetup.INSTANCE is the event sent for this branch.
                PermissionSetup permissionSetup = PermissionSetup.INSTANCE;
                function1.invoke(permissionSetup);
                try {
                    // Opens the system details page for this package. A failure to start it is
                    // ignored and not reported.
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
                } catch (Exception unused) {
                }
                return unit;
        }
    }
}
