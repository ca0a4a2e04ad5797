package z9

import dagger.hilt.internal.GeneratedComponentManager

/** Hilt's GeneratedComponentManager under R8's names: [a] is its generatedComponent(). */
interface b_2 : GeneratedComponentManager<Any?> {
    fun a(): Any?

    override fun generatedComponent(): Any? = a()
}
