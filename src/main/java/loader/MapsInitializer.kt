package loader

import android.content.Context
import android.os.Parcel
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf

/** Play services maps' creator (the binder of the maps module), as the map view's factory reaches it. */
object MapsInitializer {
    @JvmStatic
    fun getCreator(context: Context) = Creator(zzcc.zza(context, null))

    class Creator(private val creator: zzf) {
        /** A request parcel headed with the creator's interface. */
        fun obtainParcel(): Parcel = Parcel.obtain().apply { writeInterfaceToken("com.google.android.gms.maps.internal.ICreator") }

        /** Sends [parcel] as call [code], then recycles it. */
        fun transact(parcel: Parcel, code: Int) {
            val reply = Parcel.obtain()
            try {
                creator.asBinder().transact(code, parcel, reply, 0)
                reply.readException()
            } finally {
                reply.recycle()
                parcel.recycle()
            }
        }
    }
}
