package app.ad.listener;

import app.threading.DispatchExecutor;

import android.content.Context;

import com.applovin.impl.sdk.ad.d_2;

/**
 * Callbacks for ad load and render; render also receives context and executor.
 */
public interface AdEventListener {
   void onAdLoaded(d_2 ad);

   void onAdRendered(Context context, DispatchExecutor executor, d_2 ad);
}
