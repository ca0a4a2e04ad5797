package mapsremote

import android.os.RemoteException

/** Play services maps' unchecked wrapper of a RemoteException (the Int is an R8 merge tag). */
fun RuntimeRemoteException(cause: RemoteException, id: Int) = com.google.android.gms.maps.model.RuntimeRemoteException(cause)
