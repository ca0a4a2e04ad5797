/*
 * Static wrappers for platform APIs, each reachable from one call: the Topics request builder,
 * grapheme segment finding, the AudioTrack context, and Measurement source registration.
 */
package app.topics;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

import java.util.concurrent.Executor;

public abstract class PlatformTopicsHelper {
    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Sets a fixed SDK name on the builder and returns the builder, so calls can be chained.
        return builder.setAdsSdkName("AppLovin");
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder asSegmentFinder(Object finder) {
        // A plain cast, so it throws ClassCastException when the argument is not a SegmentFinder.
        return (SegmentFinder) finder;
    }

    public static void noOp() {
        
    }

    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void registerSource(MeasurementManager manager, Uri uri, Executor executor, OutcomeReceiver callback) {
        // Passes null as the input event, so the source is registered without a linked user event.
        // The outcome is delivered to the callback on the given executor.
        manager.registerSource(uri, null, executor, callback);
    }
}
