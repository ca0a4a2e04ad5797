/*
 * Supplies default values on demand: each instance keeps one selector, and every invoke call
 * switches on it to return a fixed value, a new object, a lookup map or a route singleton.
 * Selector 0 throws instead of returning, reporting a missing lifecycle owner. Cases 1 and 17
 * first read a static field, and case 14 builds a map from a list. Any selector outside 0 to 24
 * reaches the default branch.
 */
package app.compose.defaults;

import app.map.AddressRecord;

import app.task.MapClickAction;
import app.task.IntValue;
import app.task.LongValue;

import com.google.android.gms.maps.GoogleMapOptions;

import app.task.ComposerKt;

import app.map.CollectionUtils;

import app.lifecycle.LifecycleLocals;
import app.network.NetworkFactory;
import app.network.NetworkHolder;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import app.route.InitialRoute;
import app.route.PendingRouteRequest;
import app.route.EmptyRoute;
import app.route.IdleRoute;
import app.route.NoRoute;

import app.consent.ConsentFlow;
import app.consent.ConsentSession;

import app.handler.DefaultHandler;

public final class CompositionDefaultsFactory implements Function0 {
    /**
     * Fixed at construction, so one instance always yields the same kind of value.
     */
    public final int selector;

    public CompositionDefaultsFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                // read only to load LifecycleLocals
                MapClickAction ownerLocal = LifecycleLocals.ownerLocal;
                // Case 1 yields null, not a value, once the field read has run.
                return null;
            case 2:
                // Cases 2 and 8 call mutableStateOf on every invoke, each starting at false.
                return ComposerKt.mutableStateOf(Boolean.FALSE);
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Cases 7 and 9 build a new wrapper on each call: a long of zero and an int of
                // 1000.
                return new LongValue(0L);
            case 8:
                return ComposerKt.mutableStateOf(Boolean.FALSE);
            case 9:
                return new IntValue(1000);
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                AbstractList list = CharDirectionality.d;
                // The size hint comes from the list, or 10 if it has no size. mapCapacity turns it
                // into a capacity, which is then floored at 16, so a result of 12 becomes 16.
                int capacity = AddressRecord.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                // Each element is stored under its a field in list order. If two elements share a
                // key, the later one replaces the earlier value, while the key keeps its first
                // position.
                for (Object obj : list) {
                    linkedHashMap.put(((CharDirectionality) obj).a, obj);
                }
                return linkedHashMap;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                // read only to load NetworkHolder
                com.android.volley.toolbox.a_2 network = NetworkHolder.network;
                return NetworkFactory.create();
            case 18:
                // Each call gives fresh map options with the library defaults.
                return new GoogleMapOptions();
            case 19:
                // Cases 19 to 23 hand back shared singletons, so every caller sees the same
                // instance.
                return InitialRoute.INSTANCE;
            case 20:
                return IdleRoute.INSTANCE;
            case 21:
                return EmptyRoute.INSTANCE;
            case 22:
                return NoRoute.INSTANCE;
            case 23:
                return PendingRouteRequest.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            default:
                // Every selector not matched above, negative ones included, builds a new consent
                // session whose flow starts with a single DefaultHandler(0).
                ConsentFlow flow = new ConsentFlow();
                flow.handlers.add(new DefaultHandler(0));
                return new ConsentSession(flow);
        }
    }
}
