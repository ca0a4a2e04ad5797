package ea

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines' `Mutex()` factory under the name Glance's state copy uses. */
object e_2 {
    fun a(): Mutex = Mutex()
}
