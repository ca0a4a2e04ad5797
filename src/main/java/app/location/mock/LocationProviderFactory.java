package app.location.mock;

import android.content.Context;
import android.location.LocationManager;

import kotlin.jvm.functions.Function0;

public final class LocationProviderFactory implements Function0 {
   public final int kind;
   public final MockLocationProviderManager owner;

   public LocationProviderFactory(MockLocationProviderManager owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Kind 0 yields the system LocationManager; any other kind yields a D6.b_2 client or null.
    */
   public final Object invoke() {
      Object result = null;
      MockLocationProviderManager owner = this.owner;
      switch (this.kind) {
         case 0:
            // Any failure here, including a failed cast, yields null instead of an exception.
            try {
               result = (LocationManager) owner.context.getSystemService("location");
            } catch (Exception ignored) {
            }
            return result;
         default:
            // Builds the client only when the availability check returns 0
            try {
               if (n6.e_2.d.c(owner.context, n6.f_2.a) == 0) {
                  Context context = owner.context;
                  int unusedValue = H6.e_2.a;
                  o6.a_2 options = o6.b_2.a;
                  o6.i_2 settings = o6.i_2.b;
                  com.android.volley.toolbox.a_2 api = D6.b_2.i;
                  result = new D6.b_2(context, api, options, settings);
               }
            } catch (Exception ignored) {
            }
            // This is null when the check returns non-zero or construction throws.
            return result;
      }
   }
}
