/*
 * Holds a list of update entries.
 */
package com.zalnorio.fakegps.features.common.data.model

data class InAppUpdateModel(
    val updates: List<Update>
)
