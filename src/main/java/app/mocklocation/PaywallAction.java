/*
 * Chooses by index a pair of calls that route to the paywall with an origin label and emit a
 * matching event. Index 0 sends LocationRequest(null) to the first callback and the Favorite
 * paywall route to the second. Indexes 1 to 3 send the route first and then the Joystick, Joystick
 * Speed or Limit Fetch Address event. Any other index sends the Limit Fetch Address route and
 * RouteCompleted.
 */
package app.mocklocation;

import app.route.RouteCompleted;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import navigation.RouteArgs;

public final class PaywallAction implements Function0 {
   public final int index;
   public final Function1 onNavigate;
   public final Function1 onNavigateWithRoute;

   public PaywallAction(Function1 onNavigate, Function1 onNavigateWithRoute, int index) {
      this.index = index;
      this.onNavigate = onNavigate;
      this.onNavigateWithRoute = onNavigateWithRoute;
   }

   @Override
   public Object invoke() {
      // Each branch calls the two callbacks in a fixed order, the first and then the second.
      switch(this.index) {
         case 0:
            this.onNavigate.invoke(new LocationRequest(null));
            this.onNavigateWithRoute.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Favorite"));
            return Unit.INSTANCE;
         case 1:
            this.onNavigate.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Joystick"));
            this.onNavigateWithRoute.invoke(JoystickEvent.INSTANCE);
            return Unit.INSTANCE;
         case 2:
            this.onNavigate.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Joystick Speed"));
            this.onNavigateWithRoute.invoke(JoystickSpeedEvent.INSTANCE);
            return Unit.INSTANCE;
         case 3:
            this.onNavigate.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Limit Fetch Address"));
            this.onNavigateWithRoute.invoke(FetchAddressEvent.INSTANCE);
            return Unit.INSTANCE;
         default:
            this.onNavigate.invoke(RouteArgs.fill("paywall/{origin}", "origin", "Limit Fetch Address"));
            this.onNavigateWithRoute.invoke(RouteCompleted.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
