package app.invalidation

class InvalidationObserver(val observer: N3.d_2, val tableIds: IntArray, val tableNames: Array<String>) {

    /**
     * The one-table case reuses this set, so a notification allocates nothing.
     */
    val tableNameSet: Set<String> = if (tableNames.isEmpty()) {
        emptySet()
    } else {
        setOf(tableNames[0])
    }

    init {
        // Ids and names are parallel arrays; unequal sizes throw IllegalStateException.
        check(tableIds.size == tableNames.size)
    }

    /**
     * Checks if invalidation of tables happened.
     *
     * @param invalidatedTablesIds ids of the tables that changed in the database.
     */
    fun notifyInvalidatedTables(invalidatedTablesIds: Set<Int>) {
        // With ids [3, 7], names [a, b] and {7} invalidated, the result is {b}.
        val invalidatedTables: Set<String> = when (tableIds.size) {
            0 -> emptySet()
            1 -> if (invalidatedTablesIds.contains(tableIds[0])) tableNameSet else emptySet()
            else -> {
                buildSet {
                    tableIds.forEachIndexed { index, tableId ->
                        if (invalidatedTablesIds.contains(tableId)) add(tableNames[index])
                    }
                }
            }
        }
        // Signals the observer's channel when any observed table changed.
        if (invalidatedTables.isNotEmpty()) (observer.c as Y9.e_2<Any?>).o(Unit)
    }
}
