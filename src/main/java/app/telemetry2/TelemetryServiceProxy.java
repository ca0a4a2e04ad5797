/*
 * Binder proxy that passes the binder and descriptor to its superclass and ignores its int
 * argument.
 */
package app.telemetry2;

import android.os.IBinder;

public final class TelemetryServiceProxy extends com.google.android.gms.internal.base.zaa {
    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str);
    }
}
