/*
 * A no-argument callback that passes one fixed value, chosen by the index given at construction,
 * to the stored Function1 and returns Unit. The values are of mixed types: shared event
 * singletons, new consent events built with null, route names, a paywall route, and Boolean flags.
 * So the receiving function must accept whatever type its index sends.
 */
package app.route;

import app.settings.ConsentAcceptEvent;
import app.settings.ConsentDismissEvent;
import app.settings.ConsentEvent;
import app.settings.ConsentFormEvent;
import app.settings.ConsentRetryEvent;
import app.settings.ConsentUpdateEvent;

import app.permission.setup.SetupAction;

import navigation.RouteArguments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationCallbacks implements Function0 {
    public final int index;
    public final Function1 callback;

    public NavigationCallbacks(Function1 function1, int i2) {
        this.index = i2;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Function1 function1 = this.callback;
                // Index 0 sends the shared AddressRecord instance instead of a new object.
                AddressRecord addressRecord = AddressRecord.INSTANCE;
                function1.invoke(addressRecord);
                return Unit.INSTANCE;
            case 1:
                // Indexes 1 and 2 send plain route-name strings instead of event objects.
                this.callback.invoke("route_classic_destination");
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("route_polyline_destination");
                return Unit.INSTANCE;
            case 3:
                // Indexes 3 to 5 build a fresh event with a null argument on every call, so each
                // call gets a distinct object.
                this.callback.invoke(new ConsentFormEvent(null));
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(new ConsentEvent(null));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(new ConsentUpdateEvent(null));
                return Unit.INSTANCE;
            case 6:
                // Asks RouteArguments to replace the origin argument of the paywall route pattern
                // with Settings before sending it.
                this.callback.invoke(RouteArguments.replaceArgument("paywall/{origin}", "origin", "Settings"));
                return Unit.INSTANCE;
            // The settings screen's theme row is 7 and its unit row 8: 7 opens the theme sheet
            // (ConsentRetryEvent), 8 the unit sheet (ConsentDismissEvent).
            case 8:
                Function1 function12 = this.callback;
                ConsentDismissEvent consentDismissEvent = ConsentDismissEvent.INSTANCE;
                function12.invoke(consentDismissEvent);
                return Unit.INSTANCE;
            case 7:
                Function1 function13 = this.callback;
                ConsentRetryEvent consentRetryEvent = ConsentRetryEvent.INSTANCE;
                function13.invoke(consentRetryEvent);
                return Unit.INSTANCE;
            case 9:
                Function1 function14 = this.callback;
                // Index 9 sends the shared ConsentAcceptEvent instance.
                ConsentAcceptEvent consentAcceptEvent = ConsentAcceptEvent.INSTANCE;
                function14.invoke(consentAcceptEvent);
                return Unit.INSTANCE;
            case 10:
                // Indexes 10 and 11 send plain strings, like 1 and 2.
                this.callback.invoke("reset_gps");
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke("privacy_policy");
                return Unit.INSTANCE;
            case 12:
                Function1 function15 = this.callback;
                // Indexes 12 to 15 send Booleans in pairs: 12 and 14 send false, and 13 and 15
                // send true.
                Boolean bool = Boolean.FALSE;
                function15.invoke(bool);
                return Unit.INSTANCE;
            case 13:
                Function1 function16 = this.callback;
                Boolean bool2 = Boolean.TRUE;
                function16.invoke(bool2);
                return Unit.INSTANCE;
            case 14:
                Function1 function17 = this.callback;
                Boolean bool3 = Boolean.FALSE;
                function17.invoke(bool3);
                return Unit.INSTANCE;
            case 15:
                Function1 function18 = this.callback;
                Boolean bool4 = Boolean.TRUE;
                function18.invoke(bool4);
                return Unit.INSTANCE;
            case 16:
                Function1 function19 = this.callback;
                // Index 16 sends the shared SetupAction instance.
                SetupAction setupAction = SetupAction.INSTANCE;
                function19.invoke(setupAction);
                return Unit.INSTANCE;
            default:
                // Any index not listed above, for example 17, sends false, the same as 12 and 14.
                Function1 function110 = this.callback;
                Boolean bool5 = Boolean.FALSE;
                function110.invoke(bool5);
                return Unit.INSTANCE;
        }
    }
}
