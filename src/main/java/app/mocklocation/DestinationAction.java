/*
 * Wraps a saved destination into one of two events for a callback: index 0 sends MapReset and any
 * other index sends LocationRequest, both with the same destination.
 */
package app.mocklocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import map.model.FavoriteModel;

public final class DestinationAction implements Function0 {
   public final int index;
   public final Function1 callback;
   public final FavoriteModel destination;

   public DestinationAction(Function1 callback, FavoriteModel destination, int index) {
      this.index = index;
      this.callback = callback;
      this.destination = destination;
   }

   @Override
   public Object invoke() {
      switch(this.index) {
         case 0:
            this.callback.invoke(new MapReset(this.destination));
            return Unit.INSTANCE;
         // Covers every index other than 0, negative ones included.
         default:
            this.callback.invoke(new LocationRequest(this.destination));
            return Unit.INSTANCE;
      }
   }
}
