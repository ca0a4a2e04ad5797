package l3

/** androidx.window's window backend under the name R8 gave it. */
internal typealias a_2 = androidx.window.layout.adapter.WindowBackend
