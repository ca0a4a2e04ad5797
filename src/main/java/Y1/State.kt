package Y1

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized

/** DataStore's internal states of its cached data: read data, a read error, not read yet, closed. */
internal typealias k0_2 = State<*>
internal typealias d_2 = Data<*>
internal typealias b0_2 = ReadException<*>
internal typealias Y_2 = UnInitialized
internal typealias n0_2 = Final<*>

internal val Data<*>.b: Any? get() = value
internal val ReadException<*>.b: Throwable get() = readException
