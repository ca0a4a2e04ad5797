package com.google.gson

/** Gson under the name R8 gave it. */
typealias j = Gson

/** Gson's `fromJson(json, type)`, with its arguments in the order R8's copy passes them. */
fun <T> Gson.b(type: Class<T>, json: String): T = fromJson(json, type)
