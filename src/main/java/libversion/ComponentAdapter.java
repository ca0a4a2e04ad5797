/*
 * A single class implements many unrelated callback, factory and builder interfaces, and picks its
 * behaviour from an integer type tag that its constructor sets. One shared value field holds
 * whatever object that behaviour works on. Each constructor fixes the tag and either builds or
 * stores the value, and each interface method then casts value to the type it expects. Calling a
 * method on an instance built for another tag therefore throws ClassCastException. Only apply,
 * createFetcher, toString and create branch on the tag at run time; the other methods rely on the
 * caller pairing them with the right constructor.
 */
package libversion;

import converter.Converter;

import provider.AppContextProvider;
import provider.BoundProvider;
import provider.InstanceProvider;
import provider.ProviderBinding;
import provider.ProviderChecks;
import provider.ProviderRegistry;

import location.LocationCallbackHolder;
import location.LocationClient;
import location.LocationService;
import location.ParcelWriter;
import location.StatusCallback;

import auth.TaskResults;
import auth.TokenRequest;
import auth.TokenResponse;

import crypto.CipherFactory;
import crypto.ProviderLoader;

import node.FocusNode;
import node.ModifierNodes;
import node.NodeTreeSet;

import compat.ContentInfoHelper;

import measurement.AnalyticsService;
import measurement.EventListener;
import measurement.Logger;
import measurement.LoggerHolder;

import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsControllerHelper;

import adapter.AssetFetcherFactory;
import adapter.AssetLoader;
import app.adapter.Lifecycle;
import app.adapter.ResourceFactory;
import app.adapter.ResponseHandler;
import app.adapter.SignalSource;
import app.adapter.TypeRegistry;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;

import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.m_2;
import com.google.gson.w_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import javax.crypto.NoSuchPaddingException;

import feature.Feature;

import http.CharsetReader;
import http.ContentType;
import http.HttpBody;

import gmsclient.CancelToken;
import gmsclient.CancelTokenProxy;
import gmsclient.Preconditions;
import gmsclient.RemoteClient;

import graphics.Outline;
import graphics.Path;
import graphics.PathOutline;
import graphics.Shape;

import bytes.ByteSource;

import factory.SetFactory;
import apioptions.ApiOptions;
import appcontext.CachingContext;
import metrics.FrameMetricsListener;
import metrics.FrameMetricsState;
import common.DeferredCall;
import common.LegacyViewHelper;
import web.compat.internal.TypeTaggedHolder;
import jsonstream.JsonTokenReader;
import callback.ReadCallback;
import app.threads.DelegatingExecutorService;
import pipeline.CacheParams;
import pipeline.PipelineConfig;
import scheduling.TaskScheduler;
import listener.LocationListener;
import density.Density;
import density.LayoutDirection;
import fetcher.AssetPathFetcher;
import fetcher.ResourceRequest;
import fetcher.UriFetcher;
import checks.InlineChecks;
import binder.BaseProxy;

public class ComponentAdapter implements Converter, InstanceProvider, l_2, j, OnTokenCanceledListener, Continuation, ProviderLoader, Shape, SetFactory, EventListener, ContentInfoBuilder, SignalSource, AssetFetcherFactory, Lifecycle {
   /**
    * Shared across threads; volatile makes a write visible to other threads that read it without
    * locking.
    */
   public volatile static ComponentAdapter instance;
   /**
    * Tag chosen at construction; it decides which branch the switching methods take and which cast
    * the other methods can succeed with.
    */
   public final int type;
   /**
    * The single payload each method casts; its runtime class depends on type, e.g. tag 14 holds
    * ApiOptions, 22 a CachingContext and 7 a Gson type adapter.
    */
   public final Object value;

   /**
    * General constructor: the caller supplies tag and payload together and must keep them
    * consistent, since nothing checks the pair.
    */
   public ComponentAdapter(Object value, int type) {
      this.type = type;
      this.value = value;
   }

   /**
    * Tag 14: a null options object is rejected by Preconditions before anything is stored.
    */
   public ComponentAdapter(ApiOptions apiKey) {
      super();
      this.type = 14;

      Preconditions.checkNotNull(apiKey);
      this.value = apiKey;
   }

   /**
    * Tag 22: the context is wrapped in a CachingContext with its flag false rather than kept raw.
    */
   public ComponentAdapter(Context context) {
      this.type = 22;
      CachingContext cachingContext = new CachingContext(context, false);
      this.value = cachingContext;
   }

   /**
    * Tag 7: only the adapter is kept, and apply's default branch uses it to read response bodies.
    */
   public ComponentAdapter(com.google.gson.j gson, w_2 adapter) {
      this.type = 7;

      this.value = adapter;
   }

   /**
    * Builds a fresh payload from the tag alone: 2 gives the FrameMetricsState used by
    * unregisterFrameMetrics, 15 the depth-ordered NodeTreeSet used by addNode and removeNode, and
    * any other tag an empty HashSet.
    */
   public ComponentAdapter(int type) {
      this.type = type;
      switch (type) {
         case 2 -> this.value = new FrameMetricsState(0);
         case 15 -> this.value = new NodeTreeSet(ModifierNodes.depthComparator);
         default -> this.value = new HashSet<>();
      }
   }

   /**
    * Tag 24: the helper depends on API level, an InsetsControllerHelper on SDK 30 or above and a
    * LegacyViewHelper below, both built with the same second argument.
    */
   public ComponentAdapter(View view) {
      this.type = 24;
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsControllerHelper imm = new InsetsControllerHelper(view, 28);
         imm.view = view;
         this.value = imm;
      } else {
         this.value = new LegacyViewHelper(view, 28);
      }
   }

   /**
    * Tag 23: value is a platform ContentInfo.Builder, which setExtras, setLinkUri, setFlags and
    * build all cast to.
    */
   public ComponentAdapter(ClipData clip, int source) {
      this.type = 23;
      this.value = ContentInfoHelper.createBuilder(clip, source);
   }

   @Override
   public Object apply(Object apply) {
      // Tag 3 delegates to a wrapped Converter and wraps its possibly null result in an Optional;
      // every other tag parses the HTTP body as JSON.
      switch (this.type) {
         case 3 -> {
            HttpBody response = (HttpBody) apply;
            return Optional.ofNullable(((Converter) this.value).apply(response));
         }
         default -> {
            HttpBody response = (HttpBody) apply;
            // The reader is created once and cached on the body, so a later call reuses it instead
            // of reopening the source.
            if (response.reader == null) {
               ByteSource src = response.source();
               ContentType mt = response.contentType();
               // UTF-8 stays in use unless the content type names a charset that Charset.forName
               // accepts; e.g. ISO-8859-1 is honoured, while an unknown or malformed name throws
               // an IllegalArgumentException subclass and keeps UTF-8.
               Charset responseBodyCharset = StandardCharsets.UTF_8;
               if (mt != null) {
                  try {
                     String mtCharset = mt.charset;
                     if (mtCharset != null) {
                        responseBodyCharset = Charset.forName(mtCharset);
                     }
                  } catch (IllegalArgumentException iae) {
                     // ignored; fallback to UTF_8
                  }
               }
               response.reader = new CharsetReader(src, responseBodyCharset);
            }

            JsonTokenReader jr = new JsonTokenReader(response.reader);
            jr.strictness = 2;
            Object result;
            try {
               // After the adapter reads one value, trailing content after a valid document raises
               // m_2 instead of being silently dropped.
               result = ((w_2) this.value).b(jr);
               // 10 marks the end of the document
               if (jr.peekToken() != 10) {
                  throw new m_2("JSON document was not fully consumed.", 15);
               }
            } finally {
               // Closing in finally releases the body whether parsing succeeds, fails, or the
               // trailing-content check throws.
               response.close();
            }

            return result;
         }
      }
   }

   @Override
   public void accept(Object meth, Object listener) {
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource)listener;
      RemoteClient client = (LocationClient) meth;
      Feature[] neatFeatures = client.getAvailableFeatures();
      Location location = (Location) this.value;
      // A null feature list skips the search and goes straight to the code-13 call.
      if (neatFeatures != null) {
         Feature misshapenFeature = null;
         for (Feature neatFeature : neatFeatures) {
            if ("set_mock_location_with_callback".equals(neatFeature.name)) {
               misshapenFeature = neatFeature;
               break;
            }
         }

         if (misshapenFeature != null && misshapenFeature.getVersion() >= 1L) {
            BaseProxy service = (LocationService) client.getService();
            StatusCallback goodResponse = new StatusCallback(null, taskCompletionSource);
            Parcel parcel = service.obtainData();
            ParcelWriter.writeParcelable(parcel, location);
            parcel.writeStrongBinder(goodResponse);
            service.call(parcel, 85);
            return;
         }
      }

      BaseProxy service = (LocationService) client.getService();
      Parcel parcel = service.obtainData();
      ParcelWriter.writeParcelable(parcel, location);
      service.call(parcel, 13);
      taskCompletionSource.setResult(null);
   }

   @Override
   public void setExtras(Bundle extras) {
      ContentInfoHelper.setExtras((ContentInfo.Builder) this.value, extras);
   }

   @Override
   public ContentInfoWrapper build() {
      return new ContentInfoWrapper(new TypeTaggedHolder(((ContentInfo.Builder) this.value).build()));
   }

   @Override
   public void setLinkUri(Uri linkUri) {
      ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.value, linkUri);
   }

   @Override
   public ResponseHandler createFetcher(TypeRegistry registry) {
      switch(this.type) {
         case 26 -> {
            return new AssetLoader(0, (AssetManager) this.value, this);
         }
         default -> {
            return new ResourceFactory(this);
         }
      }
   }

   @Override
   public Object createSet() {
      ReadCallback readCallback = (ReadCallback)this.value;
      DelegatingExecutorService diskIOExecutor = (DelegatingExecutorService)readCallback.diskIOExecutor;
      CacheParams memoryCacheParams = (CacheParams)readCallback.memoryCacheParams;
      CacheParams smallMemoryCacheParams = (CacheParams)readCallback.smallMemoryCacheParams;
      DelegatingExecutorService frescoExecutor = (DelegatingExecutorService)readCallback.frescoExecutor;
      DelegatingExecutorService backgroundExecutor = (DelegatingExecutorService)readCallback.backgroundExecutor;
      DelegatingExecutorService fastLocalFrescoExecutor = (DelegatingExecutorService)readCallback.fastLocalFrescoExecutor;
      TaskScheduler executor = (TaskScheduler)readCallback.executor;
      PipelineConfig produceSequenceState = new PipelineConfig(
         diskIOExecutor, frescoExecutor, backgroundExecutor, fastLocalFrescoExecutor, memoryCacheParams, smallMemoryCacheParams, executor
      );
      return produceSequenceState;
   }

   @Override
   public void f(Object pair) {
      LocationListener fileCallback = (LocationListener) pair;
      ((LocationCallbackHolder)this.value).callback.release();
   }

   @Override
   public Object loadProvider() throws NoSuchAlgorithmException, NoSuchPaddingException {
      String[] PROVIDERS_TO_TRY_FIRST = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
      Exception toThrow = null;
      List<Provider> providers = new ArrayList<>();

      // The loop bound is tied to the two names in the array above.
      for (int i = 0; i < 2; ++i) {
         String providerName = PROVIDERS_TO_TRY_FIRST[i];
         Provider provider1 = Security.getProvider(providerName);
         if (provider1 != null) {
            providers.add((Provider) provider1);
         }
      }

      for (Object providerObj : providers) {
         Provider provider = (Provider) providerObj;

         try {
            return ((CipherFactory)this.value).getInstance((Provider) provider);
         } catch (Exception e) {
            if (toThrow == null) {
               toThrow = e;
            }
         }
      }

      return ((CipherFactory)this.value).getInstance((Provider) null);
   }

   @Override
   public void logEvent(String appId, String name, Bundle params) {
      if (TextUtils.isEmpty(appId)) {
         LoggerHolder loggerHolder = ((AnalyticsService)this.value).loggerHolder;
         if (loggerHolder != null) {
            Logger logger = loggerHolder.logger;
            LoggerHolder.checkInitialized(logger);
            logger.warning.log(name, "AppId not known when logging event");
         }

      } else {
         ((AnalyticsService)this.value).getScheduler().execute(new DeferredCall(this, appId, name, params, 9));
      }
   }

   @Override
   public void setFlags(int flags) {
      ContentInfoHelper.setFlags((ContentInfo.Builder) this.value, flags);
   }

   @Override
   public Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
      return new PathOutline((Path) this.value);
   }

   @Override
   public ResourceRequest openFont(AssetManager assets, String fileName) {
      return new AssetPathFetcher(assets, fileName, 0);
   }

   @Override
   public ResourceRequest openFile(Uri uri) {
      return new UriFetcher((ContentResolver) this.value, uri, 1);
   }

   /**
    * Only attached nodes may enter the depth-sorted set; an unattached one is reported through
    * InlineChecks.throwIllegalState before the add.
    */
   public void addNode(FocusNode node) {
      if (!node.isAttached()) {
         InlineChecks.throwIllegalState("DepthSortedSet.add called on an unattached node");
      }

      ((NodeTreeSet)this.value).add(node);
   }

   /**
    * Removes only the first weak reference whose referent is this activity, then detaches the
    * shared listener from its window even if no entry matched. The loop breaks right after
    * removing, so the size captured earlier is never used on the shortened list.
    */
   public void unregisterFrameMetrics(Activity activity) {
      FrameMetricsState data = (FrameMetricsState) this.value;
      ArrayList activities = (ArrayList) data.activities;
      int size = activities.size();
      int i = 0;
      while (i < size) {
         Object entry = activities.get(i);
         i++;
         Reference reference = (WeakReference) entry;
         if (reference.get() == activity) {
            activities.remove(reference);
            break;
         }
      }

      activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener)data.listener);
   }

   /**
    * Same attachment rule as addNode; returns whether the set held the node.
    */
   public boolean removeNode(FocusNode node) {
      if (!node.isAttached()) {
         InlineChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node");
      }

      return ((NodeTreeSet)this.value).remove(node);
   }

   @Override
   public void onCanceled() {
      CancelToken token = (CancelToken)this.value;
      try {
         BaseProxy proxy = (CancelTokenProxy)token;
         Parcel parcel = proxy.obtainData();
         try {
            proxy.remote.transact(2, parcel, null, 1);
         } finally {
            parcel.recycle();
         }
      } catch(RemoteException e) {}
   }

   @Override
   public Object then(Task task) {
      TokenRequest request = (TokenRequest) this.value;
      boolean isSuccessful = task.isSuccessful();
      if (isSuccessful) {
         request.response = (TokenResponse)task.getResult();
         return Tasks.forResult(request);
      }
      else {
         request.clear();
         return TaskResults.forFailedTask(task);
      }
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 15 -> {
            return ((NodeTreeSet) this.value).toString();
         }
         default -> {
            return super.toString();
         }
      }
   }

   @Override
   public Object create() {
      switch (this.type) {
         case 4 -> {
            Application application = (Application)((ComponentAdapter) this.value).value;
            return new AppContextProvider(application);
         }
         case 5 -> {
            ProviderBinding binding = ProviderRegistry.binding;
            ProviderChecks.checkNotNull(binding);
            return new BoundProvider((TypeTaggedHolder) this.value, binding);
         }
         default -> {
            return this.value;
         }
      }
   }
}
