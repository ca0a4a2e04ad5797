package f

import android.os.Bundle

/**
 * androidx.activity's ActivityResultRegistry as the merged lifecycle observer names it: its
 * callbacks by key ([e]), its results parsed ([f_3]) and raw ([g]) while no callback is started,
 * and [f], which unregisters a key. The library keeps these members private.
 */
interface h_2 {
    val e: MutableMap<String, d_2>
    val f_3: MutableMap<String, Any?>
    val g: Bundle

    fun f(key: String)
}

/** A result callback ([b] takes the result). */
fun interface b_2 {
    fun b(result: Any?)
}

/** A registered callback with the contract that parses its results. */
class d_2(val contract: g.a_2, val callback: b_2)
