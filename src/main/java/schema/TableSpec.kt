package schema

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** Room's TableInfo.Column, built with the primary-key position and origin first. */
class ColumnSpec(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean) {
    val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}

/** Room's TableInfo.ForeignKey. */
class ForeignKeySpec(table: String, onDelete: String, onUpdate: String, columns: List<String>, referenceColumns: List<String>) {
    val foreignKey = TableInfo.ForeignKey(table, onDelete, onUpdate, columns, referenceColumns)
}

/** Room's TableInfo.Index of a non-unique index. */
class IndexSpec(name: String, columns: List<String>) {
    val index = TableInfo.Index(name, false, columns)
}

/** Room's TableInfo: a table's expected or found layout; equal layouts validate the schema. */
class TableSpec private constructor(val info: TableInfo) {
    constructor(name: String, columns: Map<String, ColumnSpec>, foreignKeys: Set<ForeignKeySpec>, indices: Set<IndexSpec>) : this(
        TableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys.mapTo(HashSet()) { it.foreignKey },
            indices.mapTo(HashSet()) { it.index },
        )
    )

    override fun equals(other: Any?) = other is TableSpec && info == other.info
    override fun hashCode() = info.hashCode()
    override fun toString() = info.toString()

    companion object {
        @JvmStatic
        fun read(db: SupportSQLiteDatabase, tableName: String) = TableSpec(TableInfo.read(db, tableName))
    }
}
