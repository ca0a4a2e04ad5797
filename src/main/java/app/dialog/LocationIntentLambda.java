/*
 * Runs one of two actions, picked by its class id, on four untyped slots whose meaning depends on
 * that id. Id 0 opens a map search for a Location. It uses the Context in slot two and the
 * callback in slot three, and on failure it sets the state in slot four to true. Any other id
 * reads text, holder and color from a FlowConfig and builds a FlowContent from them and the other
 * three slots.
 */
package app.dialog;

import style.ContentColor;

import Y.c0_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalnorio.fakegps.features.common.data.model.Location;

import flow.FlowConfig;
import flow.FlowContent;
import flow.FlowHolder;

import route.PendingRouteRequest;

import reporting.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationIntentLambda implements Function0 {
    public final int $$classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LocationIntentLambda(Object first, Object second, Object third, Object fourth, int classId) {
        this.$$classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch ($$classId) {
            case 0:
                // For id 0 the slots are Location, Context, Function0 and c0_2, in that order; the
                // casts below throw if they were built otherwise.
                Location location = (Location) this.first;
                try {
                    // The search path is the latitude and longitude joined by a comma, for example
                    // 48.85,2.35.
                    Uri uri = Uri.parse("https://maps.google.com/maps/search/" + location.getLatitude() + "," + location.getLongitude());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((Context) this.second).startActivity(intent);
                    ((Function0) this.third).invoke();
                } catch (Exception e) {
                    // Any exception is reported instead of rethrown. Because startActivity comes
                    // first, a failure there skips the slot-three callback and only sets the
                    // slot-four flag.
                    ErrorReporter.getInstance().report(e);
                    ((c0_2) this.fourth).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // For the default id, slot one must be a FlowConfig, and slots two to four must be
                // a PendingRouteRequest, a g1.c_2 and a g1.m_2.
                FlowConfig config = (FlowConfig) this.first;
                // Each value is read from its state at call time, so the FlowContent takes
                // whatever values are current when this runs.
                String text = (String) config.text.getValue();
                FlowHolder holder = (FlowHolder) config.holder.getValue();
                ContentColor color = (ContentColor) config.color.getValue();
                return new FlowContent((PendingRouteRequest) this.second, holder, text, (g1.c_2) this.third, (g1.m_2) this.fourth, color);
        }
    }
}
