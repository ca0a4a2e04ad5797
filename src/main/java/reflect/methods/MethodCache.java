/*
 * Static holder for a cached LookupMethods result, with EMPTY as an all-null sentinel.
 */
package reflect.methods;

public abstract class MethodCache {
   public static LookupMethods cached;
   public static final LookupMethods EMPTY = new LookupMethods(null, null, null);
}
