package writer

import kotlinx.serialization.json.JsonElement

/** kotlinx.serialization's JSON tree encoder, as the merged lambdas name it: its tag stack and its element writes. */
interface NodeWriter {
    val keys: List<String>

    fun write(key: String, node: JsonElement)
}
