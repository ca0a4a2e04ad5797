package dynamic

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper

/** Play services' object wrapper binder stub. */
object ObjectWrapperStub {
    @JvmStatic
    fun asInterface(binder: IBinder): IObjectWrapper = IObjectWrapper.Stub.asInterface(binder)
}
