package mapsbase

import android.os.Parcel
import com.google.android.gms.internal.maps.ProxyCalls

/** Play services maps' base binder proxy (obfuscated `zza`). */
typealias BaseProxy = com.google.android.gms.internal.maps.zza

/** A request parcel with the interface token written. */
fun BaseProxy.obtainParcel(): Parcel = ProxyCalls.obtainParcel(this)

/** Sends [data] as transaction [code] and returns the reply. */
fun BaseProxy.transact(data: Parcel, code: Int): Parcel = ProxyCalls.transact(this, data, code)
