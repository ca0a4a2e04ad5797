package com.google.gson.internal

/** Gson's ObjectConstructor, as DelegatingHandler's copy names its call (construct). */
interface k {
    fun q(): Any
}
