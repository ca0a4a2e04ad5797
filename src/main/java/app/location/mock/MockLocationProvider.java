package app.location.mock;

import android.location.LocationManager;
import android.os.Build;

import app.transition.FloatBits;

public final class MockLocationProvider {
   public final LocationManager locationManager;
   public final String providerName;
   public int powerRequirement;
   public int accuracy;
   public int mockState;

   public MockLocationProvider(LocationManager locationManager, String providerName) {
      this.providerName = providerName;
      this.locationManager = locationManager;
      // These values feed addTestProvider below API 31. From API 30 they become power 1 and
      // accuracy 2.
      this.accuracy = 5;
      if (Build.VERSION.SDK_INT >= 30) {
         this.powerRequirement = 1;
         this.accuracy = 2;
      }

   }

   public final void shutdown() throws Exception {
      LocationManager manager = this.locationManager;
      String name = this.providerName;

      try {
         // The provider is disabled before it is removed. A SecurityException means this app may
         // not mock locations.
         manager.setTestProviderEnabled(name, false);
         manager.removeTestProvider(name);
      } catch (IllegalStateException e) {
         throw new Exception("Location is incomplete");
      } catch (SecurityException e) {
         throw new Exception(FloatBits.concat("shutdown -> Not allowed to perform MOCK_LOCATION, provider name -> ", name));
      }
   }

   public final void enable() throws Exception {
      String name;
      try {
         name = this.providerName;
         LocationManager manager = this.locationManager;
         // From API 31 the stored power and accuracy are ignored, and 3 and 1 are passed instead.
         if (Build.VERSION.SDK_INT >= 31) {
            manager.addTestProvider(name, false, false, false, false, true, true, true, 3, 1);
         } else {
            manager.addTestProvider(name, false, false, false, false, true, true, true, this.powerRequirement, this.accuracy);
         }

         // Enabling happens only after addTestProvider succeeded.
         manager.setTestProviderEnabled(name, true);
      } catch (IllegalArgumentException e) {
         throw new Exception("Not a test provider");
      } catch (SecurityException e) {
         throw new Exception(e.getMessage());
      }
   }
}
