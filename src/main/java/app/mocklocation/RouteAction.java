/*
 * Maps an index fixed at construction to one navigation outcome, which is passed to a single
 * callback when the action is invoked. The outcomes are event singletons, events built with a null
 * argument, route strings such as "settings" or "route_main_destination", paywall routes built
 * from the paywall/{origin} template with an origin label, or null.
 */
package app.mocklocation;

import app.gps.reset.GpsResetCancelled;
import app.gps.reset.GpsResetRequested;
import app.route.RouteCompleted;
import app.route.RouteRecalculated;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import navigation.RouteArgs;
import paywall.PaywallScreen;

public final class RouteAction implements Function0 {
   /**
    * Selects the branch in invoke. Values 0 to 28 have their own cases, and every other value,
    * negatives included, takes the default branch.
    */
   public final int index;
   public final Function1 callback;

   public RouteAction(Function1 callback, int index) {
      this.index = index;
      this.callback = callback;
   }

   @Override
   public Object invoke() {
      switch(this.index) {
         // Cases 0, 2, 3 and 4 send events built with a null argument, and cases 2 and 4 send the
         // same kind of LocationRequest.
         case 0:
            this.callback.invoke(new OpenDetails(null));
            return Unit.INSTANCE;
         // The only case that makes two calls: DismissDialog goes out before JoystickEvent.
         case 1:
            this.callback.invoke(DismissDialog.INSTANCE);
            this.callback.invoke(JoystickEvent.INSTANCE);
            return Unit.INSTANCE;
         case 2:
            this.callback.invoke(new LocationRequest(null));
            return Unit.INSTANCE;
         case 3:
            this.callback.invoke(new MapReset(null));
            return Unit.INSTANCE;
         case 4:
            this.callback.invoke(new LocationRequest(null));
            return Unit.INSTANCE;
         case 5:
            this.callback.invoke(ClearSelection.INSTANCE);
            return Unit.INSTANCE;
         case 6:
            this.callback.invoke(JoystickEvent.INSTANCE);
            return Unit.INSTANCE;
         case 7:
            this.callback.invoke(JoystickSpeedEvent.INSTANCE);
            return Unit.INSTANCE;
         case 8:
            this.callback.invoke(RefreshState.INSTANCE);
            return Unit.INSTANCE;
         case 9:
            this.callback.invoke(FetchAddressEvent.INSTANCE);
            return Unit.INSTANCE;
         // Cases 10, 12 and 20 and the default send paywall routes whose origin labels are
         // Favorite, Maps, Fetch location and Route optimise.
         case 10:
            this.callback.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Favorite"));
            return Unit.INSTANCE;
         case 11:
            this.callback.invoke(ShowFavorites.INSTANCE);
            return Unit.INSTANCE;
         case 12:
            this.callback.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Maps"));
            return Unit.INSTANCE;
         case 13:
            this.callback.invoke(NavigateBack.INSTANCE);
            return Unit.INSTANCE;
         // Cases 14, 17 and 18 send plain route strings rather than event objects, so the callback
         // receives both kinds of value.
         case 14:
            this.callback.invoke("settings");
            return Unit.INSTANCE;
         case 15:
            this.callback.invoke(ConfirmSelection.INSTANCE);
            return Unit.INSTANCE;
         case 16:
            this.callback.invoke(ConfirmSelection.INSTANCE);
            return Unit.INSTANCE;
         case 17:
            this.callback.invoke("route_main_destination");
            return Unit.INSTANCE;
         case 18:
            this.callback.invoke("route_main_destination");
            return Unit.INSTANCE;
         case 19:
            this.callback.invoke(FetchLocation.INSTANCE);
            return Unit.INSTANCE;
         case 20:
            this.callback.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Fetch location"));
            return Unit.INSTANCE;
         // Cases 21 to 23 pass null itself to the callback.
         case 21:
            this.callback.invoke(null);
            return Unit.INSTANCE;
         case 22:
            this.callback.invoke(null);
            return Unit.INSTANCE;
         case 23:
            this.callback.invoke(null);
            return Unit.INSTANCE;
         // Sends the PaywallScreen object itself, unlike the template-built paywall routes
         // elsewhere in this switch.
         case 24:
            this.callback.invoke(PaywallScreen.INSTANCE);
            return Unit.INSTANCE;
         // Cases 25 to 28 send the GPS-reset and route singletons imported from other packages.
         case 25:
            this.callback.invoke(GpsResetRequested.INSTANCE);
            return Unit.INSTANCE;
         case 26:
            this.callback.invoke(GpsResetCancelled.INSTANCE);
            return Unit.INSTANCE;
         case 27:
            this.callback.invoke(RouteCompleted.INSTANCE);
            return Unit.INSTANCE;
         case 28:
            this.callback.invoke(RouteRecalculated.INSTANCE);
            return Unit.INSTANCE;
         default:
            this.callback.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Route optimise"));
            return Unit.INSTANCE;
      }
   }
}
