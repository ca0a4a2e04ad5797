package Y

import androidx.compose.runtime.Composer

/** Compose's Composer companion as lowered code names it: [a] is the empty slot. */
object l_2 {
    @JvmField val a: Any = Composer.Empty
}
