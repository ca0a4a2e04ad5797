package node

/** kotlinx.serialization's JSON tree node. */
typealias ParseNode = kotlinx.serialization.json.JsonElement
