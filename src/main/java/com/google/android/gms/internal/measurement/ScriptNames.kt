package com.google.android.gms.internal.measurement

import script.ScriptScope

// The measurement script engine's values and scopes as MapUiHelpers' `invokeFunctionCall` uses them.

/** A script value; [zzi] is its string form. */
interface o_2 {
    fun zzi(): String

    companion object {
        /** The script's true and false. */
        @JvmField
        val r8: o_2 = BooleanValue(true)

        @JvmField
        val s8: o_2 = BooleanValue(false)
    }
}

private class BooleanValue(private val value: Boolean) : o_2 {
    override fun zzi(): String = value.toString()
}

/** A function value: called with a scope and its arguments. */
interface i_2 {
    fun b(scope: ScriptScope, args: List<o_2>): o_2
}

/** The evaluator: a value's result in a scope. */
interface u_2 {
    fun a(scope: ScriptScope, value: o_2): o_2
}

/** A scope's bindings: [n] whether a name is bound, [a] its value. */
interface k {
    fun n(name: String): Boolean

    fun a(name: String): o_2?
}

/** A function call by name. */
class r_2(@JvmField val a_4: String)
