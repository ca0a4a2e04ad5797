package i3

import androidx.window.core.Version

/** androidx.window's Version under the name R8 gave it: [f] is version 0.1. */
internal object h_2 {
    @JvmField val f: Version = Version.VERSION_0_1
}

/** A version as one number ([Version]'s lazy bigInteger). */
@Suppress("UNCHECKED_CAST")
internal val Version.e: Lazy<Any>
    get() = Version::class.java.getDeclaredField("bigInteger\$delegate").apply { isAccessible = true }.get(this) as Lazy<Any>
