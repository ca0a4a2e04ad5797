package maps

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.maps.zzc

object ParcelWriter {
    /** Play services maps' parcel helper: a presence flag, then the parcelable. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, parcelable: Parcelable?) = zzc.zze(parcel, parcelable)
}
