package cache

import java.security.MessageDigest

/** Glide's Option.CacheKeyUpdater, as DelegatingHandler's copy names its call. */
interface DigestKeyWriter {
    fun updateDigest(bytes: ByteArray, value: Any, digest: MessageDigest)
}
