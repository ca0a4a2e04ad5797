package model

/** An option of a list, by its [key]. */
class OptionModel(val key: Any)

/** A record of a list, by its [id] and [type]. */
class RecordModel(val id: Any?, val type: Any?)
