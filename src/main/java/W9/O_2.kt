package W9

/** kotlinx.coroutines' delay, under the name R8 gave its holder. */
object O_2 {
    @JvmStatic
    suspend fun b(millis: Long) = kotlinx.coroutines.delay(millis)
}
