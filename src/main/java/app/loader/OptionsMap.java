/*
 * Stores option values under string keys and accepts only boxed primitives, strings, their object
 * arrays and null. Primitive arrays are turned into boxed arrays on the way in. putAll sends each
 * entry of another map through putValue, so bulk inserts follow the same type rules and
 * conversion.
 */
package app.loader;

import app.work.ArrayBoxing;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class OptionsMap {
   public final HashMap values;

   /**
    * Both variants start with an empty map, so the variant number does not change what gets
    * stored.
    */
   public OptionsMap(int variant) {
      switch (variant) {
         case 1:
            this.values = new HashMap();
            return;
         default:
            this.values = new HashMap();
            new HashMap();
            return;
      }
   }

   /**
    * A null value is stored as an explicit null entry and does not remove the key; a later put
    * with the same key replaces the earlier value, as in HashMap.
    */
   public void putValue(Object value, String key) {
      HashMap values = this.values;
      if (value == null) {
         values.put(key, (Object)null);
      } else {
         Class type = value.getClass();
         // Compares exact classes, not instanceof. Boolean, Byte, Integer, Long, Float, Double,
         // String and their object arrays are stored unchanged, and any other class, such as Short
         // or Character, falls through to the array conversion below.
         if (type != Boolean.class && type != Byte.class && type != Integer.class && type != Long.class && type != Float.class && type != Double.class && type != String.class && type != Boolean[].class && type != Byte[].class && type != Integer[].class && type != Long[].class && type != Float[].class && type != Double[].class && type != String[].class) {
            // Primitive arrays are stored as their boxed counterparts.
            int index = 0;
            if (type == boolean[].class) {
               boolean[] source = (boolean[])value;
               ArrayBoxing boxing = ArrayBoxing.INSTANCE;
               Boolean[] boxed = new Boolean[source.length];

               // Copies element by element, so a boolean[] of {true, false} is stored as a new
               // Boolean[] of {TRUE, FALSE}, and later changes to the source array do not reach
               // the map.
               for(int i = 0; i < source.length; ++i) {
                  boxed[i] = source[i];
               }

               values.put(key, boxed);
            } else if (type == byte[].class) {
               byte[] source = (byte[])value;
               ArrayBoxing boxing = ArrayBoxing.INSTANCE;
               Byte[] boxed = new Byte[source.length];

               for(int i = 0; i < source.length; ++i) {
                  boxed[i] = source[i];
               }

               values.put(key, boxed);
            } else if (type == int[].class) {
               int[] source = (int[])value;
               ArrayBoxing boxing = ArrayBoxing.INSTANCE;
               Integer[] boxed = new Integer[source.length];

               for(int i = 0; i < source.length; ++i) {
                  boxed[i] = source[i];
               }

               values.put(key, boxed);
            } else if (type == long[].class) {
               long[] source = (long[])value;
               ArrayBoxing boxing = ArrayBoxing.INSTANCE;
               Long[] boxed = new Long[source.length];

               for(int i = 0; i < source.length; ++i) {
                  boxed[i] = source[i];
               }

               values.put(key, boxed);
            } else if (type == float[].class) {
               float[] source = (float[])value;
               ArrayBoxing boxing = ArrayBoxing.INSTANCE;
               Float[] boxed = new Float[source.length];

               for(int i = 0; i < source.length; ++i) {
                  boxed[i] = source[i];
               }

               values.put(key, boxed);
            } else {
               // Anything that is neither an accepted type nor one of the six primitive array
               // types is rejected with the key named in the message; a short[] or a List, for
               // example, ends here.
               if (type != double[].class) {
                  throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
               }

               double[] source = (double[])value;
               ArrayBoxing boxing = ArrayBoxing.INSTANCE;
               Double[] boxed = new Double[source.length];

               while(index < source.length) {
                  boxed[index] = source[index];
                  ++index;
               }

               values.put(key, boxed);
            }
         } else {
            values.put(key, value);
         }

      }
   }

   /**
    * Goes through the source map in its iteration order. Keys must be strings or the cast throws,
    * and a value that fails the type check throws while the entries already copied stay in place.
    */
   public void putAll(HashMap entries) {
      Iterator iterator = entries.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         this.putValue(value, key);
      }

   }
}
