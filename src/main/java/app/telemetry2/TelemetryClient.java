/*
 * Client for the client-telemetry API. The static CLIENT_TELEMETRY_API pairs the
 * "ClientTelemetry.API" name with a TelemetryFactory and a CircleRadiusUpdate. requestTelemetry
 * turns a UnitTypeCheck into a request, which ApiClientBase runs through execute and returns as a
 * Task.
 */
package app.telemetry2;

import android.content.Context;

import app.delegate.RequestBuilder;
import app.draw.DrawResultHolder;
import app.gms.api.ApiClientBase;
import app.gms.api.ApiSettings;
import app.gms.api.BooleanValue;
import app.gms.api.CircleRadiusUpdate;
import app.gms.base.TelemetryFeatures;
import app.gms.common.ApiFeature;
import app.gms.factory.TelemetryFactory;
import app.gms.internal.UnitTypeCheck;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClientBase {
    public static final com.android.volley.toolbox.a_2 CLIENT_TELEMETRY_API;

    static {
        CircleRadiusUpdate circleUpdate = new CircleRadiusUpdate();
        TelemetryFactory factory = new TelemetryFactory(4);
        CLIENT_TELEMETRY_API = new com.android.volley.toolbox.a_2("ClientTelemetry.API", factory, circleUpdate);
    }

    public final Task requestTelemetry(UnitTypeCheck unitTypeCheck) {
        RequestBuilder builder = RequestBuilder.create();
        builder.features = new ApiFeature[]{TelemetryFeatures.telemetry};
        // The request declares only the telemetry feature and turns autoResolve off. Its call
        // wraps the given UnitTypeCheck in a DrawResultHolder.
        builder.autoResolve = false;
        builder.call = new DrawResultHolder(unitTypeCheck);
        return execute(2, builder.build());
    }

    public TelemetryClient(Context context, com.android.volley.toolbox.a_2 api, BooleanValue options, ApiSettings settings) {
        super(context, api, options, settings);
    }
}
