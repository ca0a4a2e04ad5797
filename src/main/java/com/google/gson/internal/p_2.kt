package com.google.gson.internal

/** Gson's UnsafeAllocator under its shortened names: [a] creates an instance without a constructor. */
object p_2 {
    @JvmField
    val a = Allocator()

    class Allocator {
        fun a(type: Class<*>): Any = UnsafeAllocator.INSTANCE.newInstance(type)
    }
}
