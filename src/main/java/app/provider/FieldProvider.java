/*
 * Returns one of four fields of a shared PendingRouteRequest, picked by the kind number fixed at
 * construction; each get call reads the field fresh, casts it to its expected type and passes it
 * through AppUtils.checkProvidesNotNull before returning it.
 */
package app.provider;

import app.config.ConfigEntry;

import app.values.BooleanValue;

import app.firebase.installations.CircleRadiusUpdate;

import app.routing.PendingRouteRequest;

import app.decoding.AppContainer;

import app.ui.shared.AppUtils;

public final class FieldProvider
implements ConfigEntry {
    /**
     * Chooses the field: 0 gives b, 1 gives c, 2 gives d, and any other value, such as 5 or -1,
     * gives e.
     */
    public final int kind;
    public final PendingRouteRequest source;

    public FieldProvider(PendingRouteRequest pendingRouteRequest, int n) {
        this.kind = n;
        this.source = pendingRouteRequest;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Although default is written first, it matches only kinds with no case label of their
            // own.
            default: {
                BooleanValue booleanValue = (BooleanValue) this.source.e;
                AppUtils.checkProvidesNotNull(booleanValue);
                return booleanValue;
            }
            case 2: {
                BooleanValue booleanValue = (BooleanValue) this.source.d;
                AppUtils.checkProvidesNotNull(booleanValue);
                return booleanValue;
            }
            case 1: {
                CircleRadiusUpdate circleRadiusUpdate = (CircleRadiusUpdate) this.source.c;
                AppUtils.checkProvidesNotNull(circleRadiusUpdate);
                return circleRadiusUpdate;
            }
            // Case 0 has no body and breaks out of the switch, so it reaches the b lookup below.
            case 0:
        }
        AppContainer appContainer = (AppContainer) this.source.b;
        AppUtils.checkProvidesNotNull(appContainer);
        return appContainer;
    }
}
