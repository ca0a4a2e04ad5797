package parcels

import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.internal.maps.zzc

object ParcelWriter {
    /** Play services maps' parcel helper: writes [binder]'s binder. */
    @JvmStatic
    fun writeBinder(parcel: Parcel, binder: IInterface) = zzc.zzg(parcel, binder)
}
