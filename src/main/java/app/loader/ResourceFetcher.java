/*
 * Searches the disk cache for a resource that was already transformed and starts loading the first
 * hit. For each cache key and each resource class the model can become, it builds a full cache key
 * from size, signature, transformation and options and looks it up. On a hit, the model loaders
 * for the cached file try in turn until one has a load path and starts fetching. The indices and
 * loader list persist between startNext calls, so each call resumes where the previous one
 * stopped.
 */
package app.loader;

import codec.CacheKey;
import codec.Transformation;
import collection.CacheMap;
import fetch.DataCallback;
import loaders.LoadData;
import loaders.ModelLoader;
import loaders.ModelLoaderRegistry;
import lookup.ClassLookup;
import registry.ComponentRegistry;
import transcode.TranscoderRegistry;
import util.ClassTripleKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceFetcher implements DataFetcher, DataCallback {
   public final LoadHelper helper;
   public final SessionItem callback;
   public int sourceIndex;
   public int pathIndex;
   public CacheKey currentKey;
   public PlaceItem originalKey;
   public List modelLoaders;
   public int modelLoaderIndex;
   public volatile LoadData loadData;
   public File cacheFile;

   public ResourceFetcher(LoadHelper helper, SessionItem callback) {
      // Starts at -1 so that the first increment in startNext lands on 0.
      this.sourceIndex = -1;
      this.helper = helper;
      this.callback = callback;
   }

   public final boolean startNext() {
      ArrayList cacheKeys = this.helper.getCacheKeys();
      if (!cacheKeys.isEmpty()) {
         LoadHelper helper = this.helper;
         ComponentRegistry registry = helper.context.registry;
         Class modelClass = helper.model.getClass();
         Class resourceClass = helper.resourceClass;
         Class transcodeClass = helper.transcodeClass;
         ClassLookup classCache = (ClassLookup)registry.resourceClassCache;
         // Borrows a reusable key from the cache's AtomicReference instead of allocating one per
         // call. Because getAndSet leaves null behind, two threads never fill the same key object
         // at once, and a thread that finds none creates its own.
         ClassTripleKey lookupKey = (ClassTripleKey)((AtomicReference)classCache.keyRef).getAndSet((Object)null);
         if (lookupKey == null) {
            lookupKey = new ClassTripleKey(modelClass, resourceClass, transcodeClass);
         } else {
            lookupKey.first = modelClass;
            lookupKey.second = resourceClass;
            lookupKey.third = transcodeClass;
         }

         List resourceClasses;
         synchronized((CacheMap)classCache.entries) {
            resourceClasses = (List)((CacheMap)classCache.entries).get(lookupKey);
         }

         ((AtomicReference)classCache.keyRef).set(lookupKey);
         boolean started;
         // A cached list, even an empty one, skips this rebuild.
         if (resourceClasses == null) {
            // Collect the resource classes that the model can be decoded to and then transcoded from.
            ArrayList candidates = new ArrayList();
            resourceClasses = candidates;
            ModelLoaderRegistry loaderRegistry = (ModelLoaderRegistry)registry.modelLoaderRegistry;
            ArrayList dataClasses;
            synchronized(loaderRegistry) {
               dataClasses = loaderRegistry.factory.getDataClasses(modelClass);
            }

            int dataCount = dataClasses.size();
            int dataIndex = 0;
            while(dataIndex < dataCount) {
               Class dataClass = (Class)dataClasses.get(dataIndex);
               ++dataIndex;
               ArrayList decodedClasses = ((ClassLookup)registry.decoderRegistry).getResourceClasses(dataClass, resourceClass);
               int decodedCount = decodedClasses.size();
               int decodedIndex = 0;
               while(decodedIndex < decodedCount) {
                  Class decodedClass = (Class)decodedClasses.get(decodedIndex);
                  ++decodedIndex;
                  // A decoded class counts only if at least one transcoder leads from it to the
                  // requested transcode class, and contains keeps each class once even when
                  // several data classes decode to it.
                  if (!((TranscoderRegistry)registry.transcoderRegistry).getTranscodeClasses(decodedClass, transcodeClass).isEmpty() && !candidates.contains(decodedClass)) {
                     candidates.add(decodedClass);
                  }
               }
            }

            started = false;
            ClassLookup resultCache = (ClassLookup)registry.resourceClassCache;
            // Cached under a new key because the borrowed lookup key has already been handed back
            // for reuse.
            List cachedClasses = Collections.unmodifiableList(resourceClasses);
            synchronized((CacheMap)resultCache.entries) {
               ((CacheMap)resultCache.entries).put(new ClassTripleKey(modelClass, resourceClass, transcodeClass), cachedClasses);
            }
         } else {
            started = false;
         }

         if (!resourceClasses.isEmpty()) {
            while(true) {
               List loaders = this.modelLoaders;
               // While loaders from the last cache hit remain, they are tried before the search
               // moves to the next combination.
               if (loaders != null && this.modelLoaderIndex < loaders.size()) {
                  this.loadData = null;

                  // A loader counts only if it builds load data and a LoadPath exists for its
                  // fetcher's data class. If none qualifies, false is returned with the index past
                  // the end, so the next call moves on to the next combination.
                  while(!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                     ModelLoader loader = (ModelLoader)this.modelLoaders.get(this.modelLoaderIndex++);
                     File file = this.cacheFile;
                     LoadHelper current = this.helper;
                     this.loadData = loader.buildLoadData(file, current.width, current.height, current.options);
                     if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                     }
                  }

                  return started;
               }

               // Advances row by row, with resource classes changing fastest. With 2 cache keys
               // and 3 classes the pairs run (0,0), (0,1), (0,2), (1,0), (1,1), (1,2); the step
               // after that makes pathIndex 2 and returns false.
               ++this.sourceIndex;
               if (this.sourceIndex >= resourceClasses.size()) {
                  ++this.pathIndex;
                  if (this.pathIndex >= cacheKeys.size()) {
                     return false;
                  }

                  this.sourceIndex = 0;
               }

               CacheKey sourceKey = (CacheKey)cacheKeys.get(this.pathIndex);
               Class resourceType = (Class)resourceClasses.get(this.sourceIndex);
               Transformation transformation = this.helper.getTransformation(resourceType);
               LoadHelper current = this.helper;
               this.originalKey = new PlaceItem(current.context.arrayPool, sourceKey, current.signature, current.width, current.height, transformation, resourceType, current.options);
               // On a miss the loader list stays as it was, null or already used up, so the loop
               // advances again.
               File file = current.diskCacheProvider.getDiskCache().get(this.originalKey);
               this.cacheFile = file;
               if (file != null) {
                  this.currentKey = sourceKey;
                  this.modelLoaders = this.helper.context.registry.getModelLoaders(file);
                  this.modelLoaderIndex = 0;
               }

               started = false;
            }
         }

         // Reached only when no resource class fits, which is an error unless the requested result
         // is a File.
         if (!File.class.equals(this.helper.transcodeClass)) {
            throw new IllegalStateException("Failed to find any load path from " + String.valueOf(this.helper.model.getClass()) + " to " + this.helper.transcodeClass);
         }
      }

      return false;
   }

   /**
    * Reads the load data of the loader that started fetching, so it relies on startNext having
    * returned true.
    */
   public final void onLoadFailed(Exception exception) {
      this.callback.onFetchFailed(this.originalKey, exception, this.loadData.fetcher, 4);
   }

   /**
    * loadData is volatile, so a cancel from another thread sees the fetcher assigned most
    * recently.
    */
   public final void cancel() {
      LoadData data = this.loadData;
      if (data != null) {
         data.fetcher.cancel();
      }

   }

   /**
    * Passes both the source cache key and the full disk-cache key of the hit.
    */
   public final void onDataReady(Object data) {
      this.callback.onFetchReady(this.currentKey, data, this.loadData.fetcher, 4, this.originalKey);
   }
}
