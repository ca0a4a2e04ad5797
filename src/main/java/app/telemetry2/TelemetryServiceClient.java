/*
 * Binder-based session for the client telemetry service. It extends SessionItem with what binding
 * needs: the service descriptor, the start action, a minimum version, the feature list, dynamic
 * lookup, and an optional api name in the extras Bundle. createInterface turns the returned binder
 * into a TelemetryServiceProxy. It reuses the local interface when it is already that type and
 * creates a new proxy otherwise.
 */
package app.telemetry2;

import V5.o_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.gms.base.TelemetryFeatures;
import app.gms.common.ApiFeature;
import app.gms.internal.ClientOptions;
import app.gms.internal.SessionItem;

import com.google.android.gms.common.api.internal.p_2;

public final class TelemetryServiceClient extends SessionItem {
    public final ClientOptions options;

    public TelemetryServiceClient(Context context, Looper looper, o_2 componentContainer, ClientOptions clientOptions, p_2 unitTypeCheck, p_2 unitTypeCheck2) {
        super(context, looper, 270, componentContainer, unitTypeCheck, unitTypeCheck2);
        // The options are read only by getExtraArgs.
        this.options = clientOptions;
    }

    @Override // app.gms.internal.SessionItem
    public final int getMinVersion() {
        return 203400000;
    }

    @Override // app.gms.internal.SessionItem
    public final IInterface createInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // When the binder's local interface for this descriptor is already a
        // TelemetryServiceProxy, it is returned as is. Otherwise, including when the lookup finds
        // nothing, a new proxy wraps the raw binder.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override // app.gms.internal.SessionItem
    public final ApiFeature[] getFeatures() {
        return TelemetryFeatures.all;
    }

    @Override // app.gms.internal.SessionItem
    public final Bundle getExtraArgs() {
        ClientOptions clientOptions = this.options;
        Bundle bundle = new Bundle();
        String str = clientOptions.api;
        // The api entry is added only when it is set, so a null api gives an empty Bundle.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override // app.gms.internal.SessionItem
    public final String getServiceDescriptor() {
        // Same descriptor string as the one queried in createInterface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // app.gms.internal.SessionItem
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // app.gms.internal.SessionItem
    public final boolean useDynamicLookup() {
        return true;
    }
}
