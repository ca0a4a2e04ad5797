/*
 * A parameterless action whose behaviour depends on the constructor used. The first constructor's
 * action posts the mock state and, when flag is false, a paywall route. The second checks location
 * services on a context and posts either a reset result or a failure.
 */
package app.mocklocation;

import android.content.Context;

import app.gps.reset.GpsResetResult;
import app.gps.reset.GpsResetFailed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import navigation.RouteArgs;
import system.LocationServices;

public final class ConditionalAction implements Function0 {
   public final int index;
   /**
    * Holds a Function1 or a Context depending on the constructor, and invoke casts it according to
    * index, so the two must match.
    */
   public final Object payload;
   public final Function1 callback;
   public final boolean flag;

   public ConditionalAction(boolean flag, Function1 callback, Function1 payload) {
      this.index = 0;
      this.callback = callback;
      this.flag = flag;
      this.payload = payload;
   }

   public ConditionalAction(Context context, Function1 callback, boolean flag) {
      this.index = 1;
      this.payload = context;
      this.callback = callback;
      this.flag = flag;
   }

   @Override
   public Object invoke() {
      switch(this.index) {
         case 0:
            this.callback.invoke(ApplicationMockState.INSTANCE);
            if (!this.flag) {
               ((Function1)this.payload).invoke(RouteArgs.fill("paywall/{origin}", "origin", "After First Mock"));
            }

            return Unit.INSTANCE;
         default:
            if (LocationServices.isAvailable((Context)this.payload)) {
               this.callback.invoke(new GpsResetResult(this.flag));
            } else {
               this.callback.invoke(GpsResetFailed.INSTANCE);
            }

            return Unit.INSTANCE;
      }
   }
}
