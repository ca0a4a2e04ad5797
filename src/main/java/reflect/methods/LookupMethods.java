/*
 * Holds three reflected Method handles as an immutable triple; any of them may be null, as
 * MethodCache.EMPTY shows.
 */
package reflect.methods;

import java.lang.reflect.Method;

public final class LookupMethods {
   public final Method primary;
   public final Method secondary;
   public final Method tertiary;

   public LookupMethods(Method primary, Method secondary, Method tertiary) {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }
}
