/*
 * Contract for a loaded value: its class, the value itself, its size and its release.
 */
package app.loader;

public interface Resource {
   Class getResourceClass();

   Object get();

   int getSize();

   void recycle();
}
