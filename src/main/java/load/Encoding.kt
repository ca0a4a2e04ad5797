package load

import java.io.File

/** Glide's encoder of data into a cache file, as MultiAdapter's copy names it. */
interface DataFetcher {
    fun encode(data: Any, file: File, options: StreamOptions): Boolean
}

/** Glide's options of an encode. */
class StreamOptions
