package wrapper

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper

/** Play services' wrapper that hands an object across its binder. */
fun ObjectHandle(target: Any): IObjectWrapper = ObjectWrapper.wrap(target)
