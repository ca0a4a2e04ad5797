/*
 * Two integer fields. Data-class equality compares both.
 */
package com.zalnorio.fakegps.features.common.data.model

data class Update(
    val version: Int,
    val updatePriority: Int
)
