package com.google.android.gms.internal.maps;

import android.os.Parcel;
import android.os.RemoteException;

/** Gives code outside this package the binder calls of play services maps' base proxy ({@code zza}). */
public final class ProxyCalls {
    private ProxyCalls() {
    }

    public static Parcel obtainParcel(zza proxy) {
        return proxy.zza();
    }

    public static Parcel transact(zza proxy, Parcel data, int code) throws RemoteException {
        return proxy.zzJ(code, data);
    }
}
