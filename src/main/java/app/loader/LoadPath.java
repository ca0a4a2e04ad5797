/*
 * Tries a fixed, ordered list of decode paths until one yields a resource, and turns total failure
 * into a single LoadException that carries every per-path error. A pooled list gathers those
 * errors for the length of one decodeFromPaths call and goes back to the pool whatever the
 * outcome.
 */
package app.loader;

import billing.TaskContinuation;
import codec.StreamOptions;
import fetch.DecodeCallback;
import pool.ObjectPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath {
   public final String failureMessage;
   public final List decodePaths;
   public final ObjectPool pool;

   /**
    * Rejects an empty path list and builds the failure text once from the three classes' simple
    * names; for example String, Bitmap and Drawable give "Failed
    * LoadPath{String->Bitmap->Drawable}".
    */
   public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, ObjectPool pool) {
      this.pool = pool;
      if (decodePaths.isEmpty()) {
         throw new IllegalArgumentException("Must not be empty.");
      } else {
         this.decodePaths = decodePaths;
         this.failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
      }
   }

   public final Resource decodeFromPaths(int width, int height, TaskContinuation rewinder, StreamOptions options, DecodeCallback decodeCallback) throws LoadException {
      ObjectPool pool = this.pool;
      List exceptions = (List)pool.acquire();

      try {
         Resource result = null;
         List paths = this.decodePaths;
         int count = paths.size();

         for(int index = 0; index < count; ++index) {
            DecodePath path = (DecodePath)paths.get(index);

            try {
               result = path.decode(width, height, rewinder, options, decodeCallback);
            } catch (LoadException e) {
               exceptions.add(e);
            }

            // The first non-null result ends the search, and exceptions from the paths tried
            // before it are then dropped.
            if (result != null) {
               break;
            }
         }

         if (result != null) {
            return result;
         } else {
            // Copied because the pooled list is released in the finally block below.
            ArrayList collected = new ArrayList(exceptions);
            String message = this.failureMessage;
            throw new LoadException(message, collected);
         }
      } finally {
         pool.release(exceptions);
      }
   }

   public final String toString() {
      return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + "}";
   }
}
