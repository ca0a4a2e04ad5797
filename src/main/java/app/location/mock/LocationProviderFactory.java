package app.location.mock;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function0;

public final class LocationProviderFactory implements Function0 {
   public final int kind;
   public final MockLocationProviderManager owner;

   public LocationProviderFactory(MockLocationProviderManager owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Kind 0 yields the system LocationManager; any other kind yields a fused location client or null.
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
               if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(owner.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                  Context context = owner.context;
                  result = LocationServices.getFusedLocationProviderClient(context);
               }
            } catch (Exception ignored) {
            }
            // This is null when the check returns non-zero or construction throws.
            return result;
      }
   }
}
