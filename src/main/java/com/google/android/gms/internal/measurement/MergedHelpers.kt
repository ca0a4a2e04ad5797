package com.google.android.gms.internal.measurement

import com.google.common.base.Preconditions

/** App helpers that R8 merged into a play-services class name. */
object MergedHelpers {
    /** Guava's `checkState` with one message argument. */
    @JvmStatic
    fun checkState(expression: Boolean, template: String, arg: Any?) = Preconditions.checkState(expression, template, arg)
}
