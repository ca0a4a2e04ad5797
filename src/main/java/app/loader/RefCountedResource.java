/*
 * Wraps another Resource so that its release can be held back while it is locked, and puts this
 * wrapper into a shared static pool once the wrapped resource is released. recycle and unlock are
 * synchronized on the instance, so a recycle request and an unlock cannot interleave.
 */
package app.loader;

import factory.ResourceFactory;
import pool.ObjectPool;
import pooling.PoolFactory;
import pooling.Poolable;
import pooling.StateVerifier;

public final class RefCountedResource implements Resource, Poolable {
   public static final ObjectPool resourcePool = PoolFactory.create(20, new ResourceFactory(10));
   public boolean isLocked;
   public boolean isRecycled;
   public Resource wrapped;
   public final StateVerifier stateVerifier = new StateVerifier();

   public final Class getResourceClass() {
      return this.wrapped.getResourceClass();
   }

   public final Object get() {
      return this.wrapped.get();
   }

   public final int getSize() {
      return this.wrapped.getSize();
   }

   /**
    * Records the request first and, when locked, leaves the actual release to unlock. Afterwards
    * wrapped is null, so the getters above must not be called.
    */
   public final synchronized void recycle() {
      this.stateVerifier.check();
      this.isRecycled = true;
      if (!this.isLocked) {
         this.wrapped.recycle();
         this.wrapped = null;
         resourcePool.release(this);
      }

   }

   public final StateVerifier getStateVerifier() {
      return this.stateVerifier;
   }

   public final synchronized void unlock() {
      this.stateVerifier.check();
      if (this.isLocked) {
         this.isLocked = false;
         // A recycle requested while locked is carried out now.
         if (this.isRecycled) {
            // Calls recycle while still holding the monitor, which works because Java monitors are
            // reentrant.
            this.recycle();
         }

      } else {
         throw new IllegalStateException("Already unlocked");
      }
   }
}
